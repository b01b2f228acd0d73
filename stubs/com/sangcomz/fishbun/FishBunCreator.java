// Stand-in for FishBun's FishBunCreator (com.sangcomz.fishbun; the library cannot be had here):
// holds the picker's settings; startAlbum() opens PickerActivity for the activity given to
// FishBun.with, request code 27. The picker hands back the picked images as ArrayList<Uri> extra
// "intent_path" and also puts them in place into the list given to setSelectedImages.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

import java.util.ArrayList;

public final class FishBunCreator {

    static final int ALBUM_REQUEST_CODE = 27;
    static final String INTENT_PATH = "intent_path";

    /** The creator whose album was started last; PickerActivity reads its settings. */
    static FishBunCreator started;

    private final Activity activity;
    final ImageAdapter imageAdapter;
    int maxCount = 10;
    int pickerSpanCount = 4;
    int actionBarColor;
    int statusBarColor;
    boolean statusBarLight;
    int actionBarTitleColor;
    ArrayList<Uri> selectedImages = new ArrayList<>();
    boolean reachLimitAutomaticClose;
    Drawable homeAsUpIndicatorDrawable;
    Drawable okButtonDrawable;
    String allViewTitle;
    String actionBarTitle;
    String textOnImagesSelectionLimitReached;
    String textOnNothingSelected;

    FishBunCreator(Activity activity, ImageAdapter imageAdapter) {
        this.activity = activity;
        this.imageAdapter = imageAdapter;
    }

    public FishBunCreator setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public FishBunCreator setPickerSpanCount(int spanCount) {
        pickerSpanCount = spanCount;
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        this.actionBarColor = actionBarColor;
        this.statusBarColor = statusBarColor;
        statusBarLight = isStatusBarLight;
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int actionBarTitleColor) {
        this.actionBarTitleColor = actionBarTitleColor;
        return this;
    }

    /** These are shown as picked when the picker opens; on Done the list holds the picks. */
    public FishBunCreator setSelectedImages(ArrayList<Uri> selectedImages) {
        this.selectedImages = selectedImages;
        return this;
    }

    /** The stand-in has no album list screen (all images are in one grid): nothing to set. */
    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    /** The stand-in has no album list screen, so no button for it: nothing to set. */
    public FishBunCreator setButtonInAlbumActivity(boolean isButton) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean isAutomaticClose) {
        reachLimitAutomaticClose = isAutomaticClose;
        return this;
    }

    public FishBunCreator setHomeAsUpIndicatorDrawable(Drawable icon) {
        homeAsUpIndicatorDrawable = icon;
        return this;
    }

    public FishBunCreator setOkButtonDrawable(Drawable icon) {
        okButtonDrawable = icon;
        return this;
    }

    public FishBunCreator setAllViewTitle(String allViewTitle) {
        this.allViewTitle = allViewTitle;
        return this;
    }

    public FishBunCreator setActionBarTitle(String actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        textOnImagesSelectionLimitReached = text;
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        textOnNothingSelected = text;
        return this;
    }

    public void startAlbum() {
        started = this;
        activity.startActivityForResult(new Intent(activity, PickerActivity.class), ALBUM_REQUEST_CODE);
    }
}
