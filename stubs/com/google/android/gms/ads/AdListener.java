// Stand-in for Google Mobile Ads' AdListener (play-services-ads cannot be had here). The stand-in
// ads never call it: no ad loads, and no failure is reported either (callers reload on failure,
// which would loop).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
