package com.telrania.lovecollages;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.google.android.gms.ads.InterstitialAd;

import d.a.k.b;

public class SecondActivity extends Activity implements View.OnClickListener {
    public LinearLayout border_scroll;
    public LinearLayout buttonbar;
    public int currentImg;
    public RelativeLayout edit;
    private View framescroll;
    private InterstitialAd mAdmobInterstitialGal;
    public LinearLayout optionLayout;
    public LinearLayout overlay_scroll;
    public LinearLayout pattern_scroll;
    public LinearLayout sticker_data;
    public LinearLayout sticker_scroll;
    public SeekBar touchImageBlendSeekbar;
    public TouchImageView[] touchImageView;
    public CharSequence[] items;
    public int count;

    public void launchReuseDialog() {
        b.a builder = new b.a(SecondActivity.this);
        builder.m("Add Photo!");
        builder.h(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Close any open panel before acting on the chosen item
                if (framescroll.getVisibility() == View.VISIBLE)
                    slideUpDown(framescroll);
                if (border_scroll.getVisibility() == View.VISIBLE)
                    border_scroll.setVisibility(View.GONE);
                if (sticker_data.getVisibility() == View.VISIBLE)
                    sticker_data.setVisibility(View.GONE);
                if (overlay_scroll.getVisibility() == View.VISIBLE)
                    overlay_scroll.setVisibility(View.GONE);
                if (pattern_scroll.getVisibility() == View.VISIBLE)
                    pattern_scroll.setVisibility(View.GONE);

                // Hiding the edit panel also hides its options and brings the button bar back.
                if (edit.getVisibility() == View.VISIBLE) {
                    edit.setVisibility(View.GONE);
                    optionLayout.setVisibility(View.GONE);
                    if (buttonbar.getVisibility() == View.GONE) buttonbar.setVisibility(View.VISIBLE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE)
                    sticker_scroll.setVisibility(View.GONE);

                // Options are matched by their exact label text, so these strings must stay
                // identical to the entries in items; any other label only closes the panels.
                if (items[which].equals("Open Photo Editor")) {
                    count = 0;
                    photoEditor(currentImg);
                } else if (items[which].equals("Choose Photos")) {
                    // count is reset for the editor and photo choices, but not for Blend or
                    // Cancel.
                    count = 0;
                    // choosePic1 is called here only when no interstitial is loaded; when one is
                    // shown, this handler does nothing else.
                    if (mAdmobInterstitialGal.isLoaded()) {
                        mAdmobInterstitialGal.show();
                    } else {
                        choosePic1();
                    }
                } else if (items[which].equals("Blend")) {
                    if (findViewById(R.id.touchImageBlend).getVisibility() == View.GONE) {
                        findViewById(R.id.touchImageBlend).setVisibility(View.VISIBLE);
                    }
                    // The seekbar and the image are both reset to 255 so the slider position
                    // matches the image's alpha.
                    touchImageBlendSeekbar.setProgress(255);
                    // currentImg must be a valid index into touchImageView.
                    touchImageView[currentImg].setAlpha(255);

                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });

        builder.o();
    }

}
