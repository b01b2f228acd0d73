// Stand-in for FishBun's GlideAdapter (com.sangcomz.fishbun.adapter.image.impl; the library cannot
// be had here): the picker's thumbnails through Glide.
package com.sangcomz.fishbun.adapter.image.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sangcomz.fishbun.adapter.image.ImageAdapter;

import java.io.File;

public class GlideAdapter implements ImageAdapter {

    @Override
    public void loadImage(ImageView target, File image) {
        Glide.with(target.getContext()).load(image).into(target);
    }
}
