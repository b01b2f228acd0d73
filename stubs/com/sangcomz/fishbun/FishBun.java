// Stand-in for the FishBun image picker library (com.sangcomz.fishbun; it cannot be had here):
// the entry point, FishBun.with(activity).setImageAdapter(adapter) gives the creator to set up and
// start the picker.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public final class FishBun {

    final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(ImageAdapter imageAdapter) {
        return new FishBunCreator(activity, imageAdapter);
    }
}
