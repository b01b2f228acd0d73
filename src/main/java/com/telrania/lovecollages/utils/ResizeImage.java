package com.telrania.lovecollages.utils;

import android.content.Context;

/**
 * MainActivity makes one in onActivityResult; no member of it is called anywhere, so it holds
 * only the context it is made with.
 */
public class ResizeImage {

    private final Context context;

    public ResizeImage(Context context) {
        this.context = context;
    }
}
