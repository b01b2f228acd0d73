/*
 * Connects MainActivity to its layout. The constructors look up six views by id under the given
 * root view (the window's decor view by default) and store them in the activity's fields. They
 * then load two animation resources using that view's context. unbind clears the six view fields
 * and the stored target, and it may run only once.
 */
package com.telrania.lovecollages;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView_main, "field 'mRootView'", NestedScrollView.class);
    target.mTxtMoreApps = Utils.findRequiredViewAsType(source, R.id.txt_moreapps_main, "field 'mTxtMoreApps'", TextView.class);
    target.mNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container_main, "field 'mNativeAdContainer'", RelativeLayout.class);
    target.mSplashImage = Utils.findRequiredViewAsType(source, R.id.img_splash_main, "field 'mSplashImage'", ImageView.class);
    target.mPromoBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_promo1_main, "field 'mPromoBtn1'", ImageView.class);
    target.mPromoBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_promo2_main, "field 'mPromoBtn2'", ImageView.class);
    Context context = source.getContext();
    target.mAnimScale = AnimationUtils.loadAnimation(context, R.anim.scale);
    target.mAnimSlideRight = AnimationUtils.loadAnimation(context, R.anim.slide_right);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so each binding object supports exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are reset; mAnimScale and mAnimSlideRight keep their loaded
    // animations.
    target.mRootView = null;
    target.mTxtMoreApps = null;
    target.mNativeAdContainer = null;
    target.mSplashImage = null;
    target.mPromoBtn1 = null;
    target.mPromoBtn2 = null;
  }
}
