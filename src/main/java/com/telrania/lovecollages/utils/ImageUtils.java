package com.telrania.lovecollages.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check that gates every online job (stickers, overlays, frames, banners, more apps).
 */
public class ImageUtils {

    private final Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }

    /**
     * True only when there is an active network and it reports connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
