// Stand-in for darsh MultipleImageSelect's picker (com.darsh.multipleimageselect; the library
// cannot be had here): the shared image grid of standin.ImagePickerActivity, up to the intent's
// extra "limit" images. Done returns RESULT_OK with the picks as ArrayList<Image> extra "images".
package com.darsh.multipleimageselect.activities;

import android.content.Intent;
import android.net.Uri;

import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

import standin.ImagePickerActivity;

public class AlbumSelectActivity extends ImagePickerActivity {

    @Override
    protected void configure() {
        maxCount = getIntent().getIntExtra("limit", 10);
    }

    @Override
    protected void deliver(ArrayList<Uri> chosenUris, ArrayList<String> chosenPaths) {
        ArrayList<Image> images = new ArrayList<>();
        for (String path : chosenPaths) {
            images.add(new Image(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        finish();
    }
}
