/*
 * Connects CollageActivtyNew's view fields and click handlers to the views in its layout, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor finds each required view by id, checks its type, stores it in a
 * field of the target, attaches debounced click listeners that call the target's handler methods,
 * and resolves three colours. unbind must run once, after binding; it clears the fields and
 * listeners, and a second call throws.
 */
package com.telrania.lovecollages;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import com.telrania.lovecollages.TextSticker.TextImageSticker;

public class CollageActivtyNew_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings were already cleared.
     */
    private CollageActivtyNew target;

    /**
     * The six clickable views are kept so unbind can detach their listeners.
     */
    private View viewBackgrounds;
    private View viewOverlays;
    private View viewStickers;
    private View viewText;
    private View viewSave;
    private View viewCloseSb;

    public CollageActivtyNew_ViewBinding(CollageActivtyNew target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found; the layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CollageActivtyNew_ViewBinding(final CollageActivtyNew target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.mHideIb = Utils.findRequiredViewAsType(source, R.id.ib_hide_bg, "field 'mHideIb'", ImageButton.class);
        target.mRlContainerCollage = Utils.findRequiredViewAsType(source, R.id.rl_container_collage, "field 'mRlContainerCollage'", RelativeLayout.class);
        target.mTextStickerView = Utils.findRequiredViewAsType(source, R.id.tsv_collage, "field 'mTextStickerView'", TextImageSticker.class);
        target.mMainImage = Utils.findRequiredViewAsType(source, R.id.image_main_bg, "field 'mMainImage'", ImageView.class);
        target.mSbShadowText = Utils.findRequiredViewAsType(source, R.id.sb_shadow_text, "field 'mSbShadowText'", SeekBar.class);
        target.mSbOpacityText = Utils.findRequiredViewAsType(source, R.id.sb_opacity_text, "field 'mSbOpacityText'", SeekBar.class);
        target.mSbSizeText = Utils.findRequiredViewAsType(source, R.id.sb_size_text, "field 'mSbSizeText'", SeekBar.class);
        target.mLlSizeText = Utils.findRequiredViewAsType(source, R.id.ll_size_text, "field 'mLlSizeText'", LinearLayout.class);
        target.mLlShadowText = Utils.findRequiredViewAsType(source, R.id.ll_shadow_text, "field 'mLlShadowText'", LinearLayout.class);
        target.mLlOpacityText = Utils.findRequiredViewAsType(source, R.id.ll_opacity_text, "field 'mLlOpacityText'", LinearLayout.class);
        target.mRvMainSticker = Utils.findRequiredViewAsType(source, R.id.rv_main_sticker, "field 'mRvMainSticker'", RecyclerView.class);
        target.mRVSubSticker = Utils.findRequiredViewAsType(source, R.id.rv_sub_sticker, "field 'mRVSubSticker'", RecyclerView.class);
        target.mLlBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container_collage, "field 'mLlBannerAdContainer'", LinearLayout.class);
        target.mScrollText = Utils.findRequiredViewAsType(source, R.id.hscroll_text, "field 'mScrollText'", HorizontalScrollView.class);
        target.mRlRootBg = Utils.findRequiredViewAsType(source, R.id.rl_root_bg, "field 'mRlRootBg'", RelativeLayout.class);
        target.mFlStickers = Utils.findRequiredViewAsType(source, R.id.flStickers, "field 'mFlStickers'", FrameLayout.class);
        target.mLlStkSeekbar = Utils.findRequiredViewAsType(source, R.id.llSbStickers, "field 'mLlStkSeekbar'", LinearLayout.class);
        target.mSbSticker = Utils.findRequiredViewAsType(source, R.id.sbStickers, "field 'mSbSticker'", SeekBar.class);
        target.mLlBgServer = Utils.findRequiredViewAsType(source, R.id.ll_bg_server, "field 'mLlBgServer'", LinearLayout.class);
        target.mRvBgMain = Utils.findRequiredViewAsType(source, R.id.rv_tvbg_main, "field 'mRvBgMain'", RecyclerView.class);
        target.mRvBgSub = Utils.findRequiredViewAsType(source, R.id.rv_bgimages_sub, "field 'mRvBgSub'", RecyclerView.class);
        // The shared local view is reused for each clickable view, so each one is copied into its
        // own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_backgrounds, "method 'backroundsclick'");
        viewBackgrounds = view;
        // ButterKnife's debouncing listener drops a click that comes in while an earlier click
        // from any of these listeners is still within the same main-loop pass, so a fast double
        // tap runs only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backroundsclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_overlays, "method 'overlayclick'");
        viewOverlays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.overlayclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stickers, "method 'stickerclick'");
        viewStickers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stickerclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_text, "method 'textclick'");
        viewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'saveclick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveclick();
            }
        });
        // Unlike the five tool buttons above, this closes the sticker seek bar panel.
        view = Utils.findRequiredView(source, R.id.ibCloseSbStickers, "method 'closeSbClick'");
        viewCloseSb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeSbClick();
            }
        });

        // Colours are resolved once, at bind time, from the root view's context, so theme or
        // configuration changes after binding are not picked up.
        Context context = source.getContext();
        // ContextCompat.getColor turns the colour resource into an ARGB int on all API levels.
        target.mActiveColor = ContextCompat.getColor(context, R.color.blue);
        target.mDeactiveColor = ContextCompat.getColor(context, R.color.black);
        target.mActivePinkColor = ContextCompat.getColor(context, R.color.pink);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the old activity is still reachable
        // for the clean-up below.
        CollageActivtyNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the clean-up makes any later call hit the guard above.
        this.target = null;

        // Dropping these references lets the views be freed with the activity. The colour ints are
        // left alone because they hold no object references.
        target.mHideIb = null;
        target.mRlContainerCollage = null;
        target.mTextStickerView = null;
        target.mMainImage = null;
        target.mSbShadowText = null;
        target.mSbOpacityText = null;
        target.mSbSizeText = null;
        target.mLlSizeText = null;
        target.mLlShadowText = null;
        target.mLlOpacityText = null;
        target.mRvMainSticker = null;
        target.mRVSubSticker = null;
        target.mLlBannerAdContainer = null;
        target.mScrollText = null;
        target.mRlRootBg = null;
        target.mFlStickers = null;
        target.mLlStkSeekbar = null;
        target.mSbSticker = null;
        target.mLlBgServer = null;
        target.mRvBgMain = null;
        target.mRvBgSub = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners hold the activity.
        viewBackgrounds.setOnClickListener(null);
        viewBackgrounds = null;
        viewOverlays.setOnClickListener(null);
        viewOverlays = null;
        viewStickers.setOnClickListener(null);
        viewStickers = null;
        viewText.setOnClickListener(null);
        viewText = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCloseSb.setOnClickListener(null);
        viewCloseSb = null;
    }
}
