/*
 * Runs a full-screen menu with three image buttons: two open FrameSelectActivity with the boolean
 * extra "isOldFrame", and one opens TemplateSelectActivity. A LoadNativeAds object fills the ad
 * container and reports back through onNativeAdLoaded, which hides the splash image. loadMoreApp
 * fetches a promotion list in two steps: a Parse query yields a JSON file URL, and
 * makeJsonObjectRequest downloads that file with Volley. settingAdapter then shows the parsed
 * AppSettings entries in a grid.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.Ads.LoadNativeAds;
import com.telrania.lovecollages.Ads.NativeListener;
import com.telrania.lovecollages.utils.ImageUtils;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewActivity extends Activity implements Animation.AnimationListener, NativeListener {

	public Animation slideLeft, slideRight, slideTop, cameraMoveAnimation;
	public Context context;
	public ImageView frame,template,newFrames;
	public TextView slide_left, slide_right;
	public static final String TAG = "StartActivity";
	public ImageUtils imageUtils;

	@BindView(R.id.native_ad_container_main)
	public RelativeLayout mNativeAdContainer;
	@BindView(R.id.img_splash_main)
	public ImageView mSplashImage;

	private AppGridViewAdapter appGridViewAdapter;

	private GridView iconGridView;

	public ArrayList<AppSettings> appGridData;

	private String urlJsonObj;

	private LoadNativeAds mNativeAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws, so this order is fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_preview);
		// Binding after setContentView lets ButterKnife find mNativeAdContainer and mSplashImage
		// in the inflated layout.
		ButterKnife.bind(this);

		// Any exception during setup shows a toast and finishes the activity.
		try {
			// The activity is both the context and the NativeListener, so onNativeAdLoaded below
			// is this loader's callback.
			mNativeAds = new LoadNativeAds(this,(RelativeLayout) findViewById(R.id.native_ad_container_main),
					getString(R.string.admob_share_native_id),this);
			context = this;
			imageUtils = new ImageUtils(this);
			frame = (ImageView) findViewById(R.id.framesdata);
			newFrames = (ImageView) findViewById(R.id.newFrame);
			template = (ImageView) findViewById(R.id.templates);
			cameraMoveAnimation = AnimationUtils.loadAnimation(this,
					R.anim.scale);

			frame.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							PreviewActivity.this,
							FrameSelectActivity.class);
					// The two frame buttons differ only in this extra: frame sends true, newFrames
					// sends false.
					intent.putExtra("isOldFrame",true);
					startActivity(intent);
				}
			});

			newFrames.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							PreviewActivity.this,
							FrameSelectActivity.class);
					intent.putExtra("isOldFrame",false);
					startActivity(intent);
				}
			});

			template.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							PreviewActivity.this,
							TemplateSelectActivity.class);
					startActivity(intent);
				}
			});

		} catch (Exception e) {
			Toast.makeText(this, "Something Went Wrong,Try Again!!!",Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Builds a layout animation in which each child turns from -180 to 0 degrees over 500 ms
	 * around its top-left corner. The delay of 0.1 starts each next child 10% of the duration, 50
	 * ms, after the previous one.
	 */
	private static LayoutAnimationController getLayoutAnimationController() {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new RotateAnimation(-180, 0);
		animation.setDuration(500);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.0f);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		controller.setDelay(0.1f);
		controller.willOverlap();
		return controller;
	}


	/*
	   Load More App From Parse and Showing Grid View more App
	 */
	public void loadMoreApp() {

		try {
			// Asks Parse for the first AppXML row whose refCode is 535, fetching only the jsonFile
			// and jsonChangeTag columns. The result arrives later in done, and an error reported
			// through e is ignored.
			ParseQuery query = ParseQuery.getQuery("AppXML");
			query.selectKeys(Arrays.asList("jsonFile","jsonChangeTag"));
			query.whereEqualTo("refCode", 535);


			query.getFirstInBackground(new GetCallback<ParseObject>() {
				@Override
				public void done(ParseObject object, ParseException e) {
					if (e == null) {
						try {
							System.out.println("XML FILE:"+object.get("jsonFile"));
							System.out.println("changeTag:"+object.get("jsonChangeTag"));

							try{
								// If jsonFile is missing or not a ParseFile, the toast is shown
								// and urlJsonObj keeps its earlier value, which is still passed on
								// below.
								ParseFile jsonFile = (ParseFile) object.get("jsonFile");
								urlJsonObj=jsonFile.getUrl();
							}catch (Exception ee){

								Toast.makeText(PreviewActivity.this, "No File Avail"
										, Toast.LENGTH_SHORT).show();

							}
							System.out.println("PARSEOBJECTURLLL"+urlJsonObj);


							makeJsonObjectRequest(urlJsonObj);
						} catch (IllegalStateException ee) {
							Toast.makeText(PreviewActivity.this, "No File Avail"
									, Toast.LENGTH_SHORT).show();

						}
					}

				}
			});
		}catch (Exception e){

		}

	}

	private void makeJsonObjectRequest(String url) {

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,url, null, new Response.Listener<JSONObject>() {


			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, response.toString());
				try{
					// The response must hold iconUrl and appUrl prefixes and a promoAds array of
					// objects with name, icon and appId. A missing key throws JSONException, which
					// ends parsing.
					String iconurl = response.getString("iconUrl");
					String appurl = response.getString("appUrl");
					System.out.println("ICONURLLLL"+iconurl);
					System.out.println("APPURLLLL"+appurl);
					JSONArray jsonArray = response.getJSONArray("promoAds");
					for(int i = 0; i < jsonArray.length(); i++){
						AppSettings settings = new AppSettings();
						JSONObject innerObj = jsonArray.getJSONObject(i);

						String name = innerObj.getString("name");
						String icon = innerObj.getString("icon");
						String appId = innerObj.getString("appId");

						// Entries for this app's own package are skipped. The others get full
						// values by joining prefix and value; for example, iconUrl "icons/" plus
						// icon "a.png" gives "icons/a.png".
						if(!appId.equals("com.telrania.lovecollages")){

							settings.setAppName(name);
							settings.setAppiconImage(iconurl + icon);
							settings.setAppId(appurl + appId);
							// Entries are appended, so items from earlier responses stay in
							// appGridData.
							appGridData.add(settings);
						}

						System.out.println("NAMEEEEE"+name);
						System.out.println("ICONNNNN"+icon);
						System.out.println("APPIDDDD"+appId);
						System.out.println("LISTTTTAPPSETTING"+appGridData);
					}
					// The grid is updated only on the UI thread. If parsing fails, entries added
					// before the error stay in appGridData, but the grid is not updated.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							settingAdapter(appGridData);
						}
					});

				}catch(JSONException e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());
				Toast.makeText(getApplicationContext(),
						error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});

		// The request goes on the application's shared Volley queue, and onResponse or
		// onErrorResponse runs when it finishes.
		LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
	}


	/* Setting MoreApp Image in Grid View*/
	public void settingAdapter(ArrayList<AppSettings> appGridData){
		// The passed list replaces appGridData, and every call builds a new adapter rather than
		// updating the old one.
		this.appGridData = appGridData;
		appGridViewAdapter = new AppGridViewAdapter(PreviewActivity.this, R.layout.app_row_layout,this.appGridData);
		appGridViewAdapter.setGridData(this.appGridData);
		iconGridView.setAdapter(appGridViewAdapter);
	}

	@Override
	public void onNativeAdLoaded() {
		try {
			// Any exception while hiding the splash is printed instead of propagating out of the
			// ad callback.
			mSplashImage.setVisibility(View.GONE);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
}
