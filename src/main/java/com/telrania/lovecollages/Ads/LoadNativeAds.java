/*
 * Loads one AdMob native ad as soon as an instance is built, then shows it inside the given
 * RelativeLayout, replacing whatever the layout held. The constructor stores the context,
 * container, builder and listener, then calls loadAdMobNativeAd. That method registers handlers
 * for both the app-install and content formats, adds Facebook mediation extras to the request,
 * attaches an AdListener and starts the load. When an ad arrives, the SDK calls showAppInstallAd
 * or showContentAd, which inflate a matching layout and fill it through the populate methods, and
 * onAdLoaded notifies the NativeListener. An exception during construction is logged and
 * swallowed, so the container is left untouched.
 */
package com.telrania.lovecollages.Ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrania.lovecollages.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class LoadNativeAds {

    private Context mContext;
    /**
     * Parent for the inflated ad view; its children are cleared each time an ad is shown, so it
     * holds at most one ad.
     */
    private RelativeLayout mRlAd;
    /**
     * Created once per instance with the ad unit id, then configured and built in
     * loadAdMobNativeAd; destroyAds only drops this reference.
     */
    private AdLoader.Builder mAdMobBuilder;
    private NativeListener mNativeListener;

    /**
     * Loading starts here, so callers have no separate load method to call, and the listener must
     * already be usable when the constructor runs.
     */
    public LoadNativeAds(Context context, RelativeLayout relativeLayout, String adUnitId, NativeListener listener){
        try{
            mContext = context;
            mRlAd = relativeLayout;
            // The builder must exist before loadAdMobNativeAd runs, because that method registers
            // the format handlers on it.
            mAdMobBuilder = new AdLoader.Builder(mContext, adUnitId);
            mNativeListener = listener;
            // Called last because it reads every field assigned above.
            loadAdMobNativeAd();
        }catch (Exception e){
            // The empty-string concatenation keeps the log call valid even when the exception has
            // no message.
            Log.e("Error", ""+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView
     *            the view to be populated
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // The video controller is fetched first because its hasVideoContent result decides below
        // whether the media view or the plain image view is used.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                // Only the superclass behaviour runs when a video ends; nothing else reacts to it
                // here.
                super.onVideoEnd();
            }
        });

        // Each asset view is registered with the ad view before it is filled, because the getters
        // used below return these registered views, and the SDK tracks clicks on them.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            // Video ads register the media view and remove the static image from layout; the
            // aspect ratio is read but not kept.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            vc.getAspectRatio();
        } else {
            // Non-video ads show the first image, so getImages is expected to hold at least one
            // entry here.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


        // Missing optional assets are hidden with INVISIBLE rather than GONE, so the layout keeps
        // their space and the other views don't shift.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // The rating arrives as a Double and is converted to float for the RatingBar; without a
        // rating, the bar is hidden but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {

            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);

        }


        // setNativeAd runs only after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Follows the same register-then-fill order as the app-install case, but has no video branch;
     * only the logo uses the hide-when-missing rule.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // With no images, the image view keeps whatever the layout gives it instead of failing on
        // an empty list.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Inflates with no parent, then swaps the result into mRlAd.
     */
    private void showAppInstallAd(NativeAppInstallAd nativeAppInstallAd){
        // Inflate a layout and add it to the parent ViewGroup.

        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(mContext)
                .inflate(R.layout.ad_app_install, null);

        // Populate the NativeAppInstallAdView with the app install ad's assets.
        populateAppInstallAdView(nativeAppInstallAd, adView);
        // Clearing first means repeated loads replace the ad instead of stacking views.
        mRlAd.removeAllViews();
        mRlAd.addView(adView);
    }

    private void showContentAd(NativeContentAd nativeContentAd){
        // Show the content ad.
        // Inflate a layout and add it to the parent ViewGroup.
        NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(mContext)
                .inflate(R.layout.ad_content, null);

        // Populate the NativeContentAdView with the content ad's assets.
        populateContentAdView(nativeContentAd, adView);
        mRlAd.removeAllViews();
        mRlAd.addView(adView);
    }


    /**
     * Registering both formats lets the SDK return either type, and each type goes to its own show
     * method.
     */
    @SuppressLint("InflateParams")
    private void loadAdMobNativeAd(){

        mAdMobBuilder.forAppInstallAd(nativeAppInstallAd -> showAppInstallAd(nativeAppInstallAd));

        mAdMobBuilder.forContentAd(nativeContentAd -> showContentAd(nativeContentAd));

        // setNativeBanner(false) asks the Facebook mediation adapter for the full native format
        // rather than the banner variant.
        FacebookAdapter.FacebookExtrasBundleBuilder extrasBuilder = new FacebookAdapter.FacebookExtrasBundleBuilder();
        extrasBuilder.setNativeBanner(false);
        Bundle extras = extrasBuilder.build();

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                .build();

        // A failed load is only logged with its error code, so the NativeListener is called only
        // on success.
        mAdMobBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Log the failure.
                Log.e("ad error", ""+errorCode);
            }

            @Override
            public void onAdLoaded() {
                // The listener is notified before the log line and the superclass call.
                mNativeListener.onNativeAdLoaded();
                Log.e("ad", "loaded");
                super.onAdLoaded();
            }
        }).build().loadAd(adRequest);
    }

    /**
     * Only the builder reference is cleared; any ad view already in mRlAd stays where it is.
     */
    public void destroyAds(){

        if(mAdMobBuilder != null) {
            mAdMobBuilder = null;
        }
    }

}
