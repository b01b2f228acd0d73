// Stand-in for FishBun's picker screens (com.sangcomz.fishbun; the library cannot be had here):
// the shared image grid of standin.ImagePickerActivity, set up from the FishBunCreator whose
// startAlbum() opened it. Done returns RESULT_OK with the picks as ArrayList<Uri> extra
// "intent_path" and puts them in place into the creator's selected-images list.
package com.sangcomz.fishbun;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import standin.ImagePickerActivity;

public class PickerActivity extends ImagePickerActivity {

    private FishBunCreator creator;

    @Override
    protected void configure() {
        creator = FishBunCreator.started;
        maxCount = creator.maxCount;
        spanCount = creator.pickerSpanCount;
        closeAtLimit = creator.reachLimitAutomaticClose;
        if (creator.textOnImagesSelectionLimitReached != null) {
            limitReachedText = creator.textOnImagesSelectionLimitReached;
        }
        if (creator.textOnNothingSelected != null) {
            nothingSelectedText = creator.textOnNothingSelected;
        }
        if (creator.allViewTitle != null) {
            albumTitle = creator.allViewTitle;
        }
        if (creator.actionBarTitle != null) {
            title.setText(creator.actionBarTitle);
        }
        if (creator.actionBarColor != 0) {
            bar.setBackgroundColor(creator.actionBarColor);
        }
        if (creator.statusBarColor != 0) {
            getWindow().setStatusBarColor(creator.statusBarColor);
        }
        if (creator.statusBarLight && Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (creator.actionBarTitleColor != 0) {
            title.setTextColor(creator.actionBarTitleColor);
            count.setTextColor(creator.actionBarTitleColor);
        }
        showIcon(back, creator.homeAsUpIndicatorDrawable);
        showIcon(done, creator.okButtonDrawable);
        preselect(creator.selectedImages);
    }

    /** The icon takes the place of the button's word. */
    private static void showIcon(Button button, Drawable icon) {
        if (icon != null) {
            button.setText(null);
            button.setBackground(icon);
        }
    }

    @Override
    protected void loadThumbnail(ImageView target, File image) {
        creator.imageAdapter.loadImage(target, image);
    }

    @Override
    protected void deliver(ArrayList<Uri> chosenUris, ArrayList<String> chosenPaths) {
        creator.selectedImages.clear();
        creator.selectedImages.addAll(chosenUris);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FishBunCreator.INTENT_PATH, chosenUris));
        finish();
    }
}
