// Stand-in for the AdMob Facebook mediation adapter (com.google.ads.mediation:facebook cannot be
// had here): the class names the network in AdRequest.Builder.addNetworkExtrasBundle, and its
// builder makes the extras bundle. No ad network is reached.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public final class FacebookAdapter {

    private FacebookAdapter() {
    }

    public static class FacebookExtrasBundleBuilder {

        private boolean nativeBanner;

        /** true asks for the native banner format, false for the regular native ad. */
        public FacebookExtrasBundleBuilder setNativeBanner(boolean nativeBanner) {
            this.nativeBanner = nativeBanner;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean("native_banner", nativeBanner);
            return extras;
        }
    }
}
