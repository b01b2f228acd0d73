// Stand-in for the ironSource mediation SDK's IronSource (not to be had here): the per-activity
// lifecycle calls of the ad mediation; plain, no ad service is reached.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {

    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
