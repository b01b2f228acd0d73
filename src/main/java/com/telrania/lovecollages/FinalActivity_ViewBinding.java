/*
 * Connects FinalActivity to its layout. It finds each view by id, stores the required ones in the
 * activity's fields, attaches click listeners that call the matching handlers, and loads the shake
 * animation. unbind reverses the field and listener assignments and may run only once.
 */
package com.telrania.lovecollages;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

public class FinalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private FinalActivity target;

    /**
     * Each clicked view is kept so that unbind can remove its listener.
     */
    private View view7f080179;
    private View view7f080171;
    private View view7f08022b;
    private View view7f080175;
    private View view7f080165;

    public FinalActivity_ViewBinding(FinalActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content view set
        // in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public FinalActivity_ViewBinding(final FinalActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw with the quoted description when an id is missing or has
        // another view type, so layout changes must keep these ids and types.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView_final, "field 'mRootView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_playStore, "field 'mPlayStoreLl' and method 'playStoreClick'");
        target.mPlayStoreLl = Utils.castView(view, R.id.ll_playStore, "field 'mPlayStoreLl'", LinearLayout.class);
        view7f080179 = view;
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // quick double tap calls playStoreClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playStoreClick();
            }
        });
        target.mNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container_final, "field 'mNativeAdContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fb_final, "method 'fbClick'");
        view7f080171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fbClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_insta_final, "method 'instaClick'");
        view7f080175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.instaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Share_final, "method 'shareClick'");
        view7f080165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });

        Context context = source.getContext();
        // Loaded from the view's context, so the animation is ready when onCreate sets it on
        // mPlayStoreLl.
        target.mAnimShake = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    @Override
    public void unbind() {
        FinalActivity target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mPlayStoreLl = null;
        target.mNativeAdContainer = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view7f080179.setOnClickListener(null);
        view7f080179 = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
        view7f080175.setOnClickListener(null);
        view7f080175 = null;
        view7f080165.setOnClickListener(null);
        view7f080165 = null;
    }
}
