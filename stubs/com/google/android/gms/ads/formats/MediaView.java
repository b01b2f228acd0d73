// Stand-in for Google Mobile Ads' formats.MediaView (play-services-ads cannot be had here): an
// empty view that ad layouts can hold; no video or image is ever played in it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
