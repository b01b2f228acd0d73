// Stand-in for Google Mobile Ads' MobileAds (play-services-ads cannot be had here): plain, no ad
// service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: the stand-in never talks to an ad service. */
    public static void initialize(Context context, String applicationCode) {
    }
}
