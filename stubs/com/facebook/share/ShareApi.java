// Stand-in for the Facebook SDK's ShareApi (com.facebook.share; the sign-in service cannot be had
// here): plain. Posting needs a signed-in Facebook user, and with nobody signed in nothing is
// posted. The callback is typed Object: the app passes null, and nothing is ever reported.
package com.facebook.share;

import com.facebook.share.model.SharePhotoContent;

public final class ShareApi {

    private ShareApi() {
    }

    /** Nobody is signed in, so nothing is posted. */
    public static void share(SharePhotoContent shareContent, Object callback) {
    }
}
