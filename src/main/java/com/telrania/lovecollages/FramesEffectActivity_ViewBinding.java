/*
 * Connects a FramesEffectActivity to its layout. It looks up each view by id and stores it in the
 * activity's fields, attaches click listeners that call the activity's handler methods, and loads
 * two animations and two colours from resources. Views that receive a listener are also kept in
 * fields here, so that unbind can detach them. unbind clears the activity's fields and listeners,
 * after which this binding is spent and a second unbind throws.
 */
package com.telrania.lovecollages;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FramesEffectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FramesEffectActivity target;

  /**
   * Each of these view fields holds a view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View viewBorder;

  private View viewEffects;

  private View viewBlend;

  private View viewCloseBlend;

  private View viewSpace;

  private View viewBokeh;

  private View viewTemplates;

  private View viewHide;

  private View viewDone;

  private View viewDownload;

  private View viewSave;

  private View viewDeleteFrame;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window hierarchy.
   */
  public FramesEffectActivity_ViewBinding(FramesEffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FramesEffectActivity_ViewBinding(final FramesEffectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.effectsrecycler, "field 'mRvEffect'", RecyclerView.class);
    target.mRvFrame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'mRvFrame'", RecyclerView.class);
    target.mRvServer = Utils.findRequiredViewAsType(source, R.id.serverrecycler, "field 'mRvServer'", RecyclerView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView_frames_effect, "field 'mRootView'", RelativeLayout.class);
    target.llServerLayout = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServerLayout'", LinearLayout.class);
    target.llBlendSeekLayout = Utils.findRequiredViewAsType(source, R.id.ll_seek_bar, "field 'llBlendSeekLayout'", LinearLayout.class);
    target.mSbBlend = Utils.findRequiredViewAsType(source, R.id.sb_blend, "field 'mSbBlend'", SeekBar.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingimg, "field 'mLoadingImage'", ImageView.class);
    target.mLlBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container_frame, "field 'mLlBannerAdContainer'", LinearLayout.class);
    target.mLlEffectLayout = Utils.findRequiredViewAsType(source, R.id.ll_effect_layout, "field 'mLlEffectLayout'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and cast for
    // the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mDeleteFrameIb' and method 'deleteFrameClick'");
    target.mDeleteFrameIb = Utils.castView(view, R.id.ib_delete, "field 'mDeleteFrameIb'", ImageButton.class);
    viewDeleteFrame = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, and
    // does so across every such listener, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_hide, "field 'mHideIb' and method 'hideClick'");
    target.mHideIb = Utils.castView(view, R.id.ib_hide, "field 'mHideIb'", ImageButton.class);
    viewHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_blend, "field 'mBlendIb' and method 'blendClick'");
    target.mBlendIb = Utils.castView(view, R.id.ib_blend, "field 'mBlendIb'", ImageButton.class);
    viewBlend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_save_frames, "field 'mSaveIb' and method 'saveClick'");
    target.mSaveIb = Utils.castView(view, R.id.ib_save_frames, "field 'mSaveIb'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
    // The category button is bound only as a field and gets no listener here.
    target.mCategoryBtn = Utils.findRequiredViewAsType(source, R.id.categorybtn, "field 'mCategoryBtn'", Button.class);
    // These containers are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_effects, "method 'effectClick'");
    viewEffects = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.effectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_done, "method 'doneClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_border, "method 'borderClick'");
    viewBorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.borderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bokeh, "method 'bokehClick'");
    viewBokeh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bokehClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_space, "method 'spaceClick'");
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.spaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_templates, "method 'templateClick'");
    viewTemplates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.templateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_blend, "method 'closeSeekClick'");
    viewCloseBlend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadbtn, "method 'downloadClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadClick();
      }
    });

    // Animations and colours are loaded with the source view's context, and unbind leaves them in
    // place.
    Context context = source.getContext();
    target.bottomup = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
    target.bottomdown = AnimationUtils.loadAnimation(context, R.anim.bottom_down);
    target.mActiveColor = ContextCompat.getColor(context, R.color.blue);
    target.mDeActiveColor = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    FramesEffectActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEffect = null;
    target.mRvFrame = null;
    target.mRvServer = null;
    target.mRlContainer = null;
    target.mRootView = null;
    target.llServerLayout = null;
    target.llBlendSeekLayout = null;
    target.mSbBlend = null;
    target.mLoadingImage = null;
    target.mLlBannerAdContainer = null;
    target.mLlEffectLayout = null;
    target.mDeleteFrameIb = null;
    target.mHideIb = null;
    target.mBlendIb = null;
    target.mSaveIb = null;
    target.mCategoryBtn = null;

    viewDeleteFrame.setOnClickListener(null);
    viewDeleteFrame = null;
    viewHide.setOnClickListener(null);
    viewHide = null;
    viewBlend.setOnClickListener(null);
    viewBlend = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewEffects.setOnClickListener(null);
    viewEffects = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBorder.setOnClickListener(null);
    viewBorder = null;
    viewBokeh.setOnClickListener(null);
    viewBokeh = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewTemplates.setOnClickListener(null);
    viewTemplates = null;
    viewCloseBlend.setOnClickListener(null);
    viewCloseBlend = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
