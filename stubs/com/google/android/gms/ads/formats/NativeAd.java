// Stand-in for Google Mobile Ads' formats.NativeAd (play-services-ads cannot be had here). The
// stand-in AdLoader never loads one, so no instance is ever made.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
