/*
 * Callback that LoadNativeAds invokes after a native ad loads successfully.
 */
package com.telrania.lovecollages.Ads;

public interface NativeListener {

    public void onNativeAdLoaded();

}
