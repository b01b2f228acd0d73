// Stand-in for FishBun's ImageAdapter (com.sangcomz.fishbun.adapter.image; the library cannot be
// had here): how the picker loads a thumbnail into its grid.
package com.sangcomz.fishbun.adapter.image;

import android.widget.ImageView;

import java.io.File;

public interface ImageAdapter {

    void loadImage(ImageView target, File image);
}
