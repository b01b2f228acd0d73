package com.telrania.lovecollages;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.telrania.lovecollages.Ads.LoadNativeAds;
import com.telrania.lovecollages.Ads.NativeListener;

/**
 * "Downloading" dialog shown while server content is saved: a spinner with a progress text and,
 * below it, a native ad loaded through LoadNativeAds. The ad container stays hidden until an ad
 * has loaded.
 */
public class ProgressDialogWithNativeAd extends Dialog implements NativeListener {

	public Context context;
	private RelativeLayout nativeAdContainer;

	/**
	 * Kept cheap: callers make one per download task, whether or not it is shown. The ad is
	 * requested in onCreate, when the dialog is first shown.
	 */
	public ProgressDialogWithNativeAd(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.progress_dialog_native_ad);

		nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container_dialog);
		new LoadNativeAds(context, nativeAdContainer, context.getString(R.string.admob_share_native_id), this);
	}

	@Override
	public void onNativeAdLoaded() {
		nativeAdContainer.setVisibility(View.VISIBLE);
	}
}
