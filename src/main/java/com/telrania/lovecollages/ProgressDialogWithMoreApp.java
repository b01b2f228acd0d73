/*
 * Shows a title-less dialog listing other apps in a grid, with Exit and Cancel buttons. Creating
 * the dialog starts loadMoreApp at once: a Parse query finds a JSON file URL,
 * makeJsonObjectRequest downloads and parses it with Volley, and settingAdapter fills the grid.
 * context is used for toasts and the adapter, while activity is used only to post the grid update
 * to its UI thread. Exit finishes context as an Activity; Cancel only dismisses the dialog.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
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

public class ProgressDialogWithMoreApp extends Dialog {

	public Context context;
	public Activity activity;
	public Button exit,cancel;
	private String TAG = "MoreApp";
	public ArrayList<AppSettings> appGridData;
	private String urlJsonObj;
	private GridView iconGridView;

	/**
	 * Both arguments are kept: context must be an Activity for the Exit button to work, and
	 * activity must be non-null for the grid update after loading.
	 */
	public ProgressDialogWithMoreApp(Context context, Activity activity) {
		super(context);
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.moreappcustomdialog);

		iconGridView = (GridView) findViewById(R.id.iconGridView);
		// Grid children appear with the rotating animation built by getLayoutAnimationController.
		iconGridView.setLayoutAnimation(getLayoutAnimationController());
		// Each onCreate starts a fresh empty list, and every parsed entry is appended to it.
		appGridData = new ArrayList<AppSettings>();

		exit = (Button) findViewById(R.id.exit);
		cancel = (Button) findViewById(R.id.cancel);

		// Loading starts before the button listeners are set, but its results arrive later through
		// callbacks.
		loadMoreApp();
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/* Animation Method*/
	private static LayoutAnimationController getLayoutAnimationController() {
		// Each child rotates from -180 to 0 degrees over 500 ms about its top-left corner, and
		// each next child starts 0.1 of that duration, 50 ms, later.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new RotateAnimation(-180, 0);
		animation.setDuration(500);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.0f);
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
			ParseQuery query = ParseQuery.getQuery("AppXML");
			query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
			// Only the first AppXML row with refCode 535 is wanted, and only its jsonFile and
			// jsonChangeTag columns; a query error leaves the grid empty.
			query.whereEqualTo("refCode", 535);


			query.getFirstInBackground(new GetCallback<ParseObject>() {
				@Override
				public void done(ParseObject object, ParseException e) {
					if (e == null) {
						try {
							System.out.println("XML FILE:" + object.get("jsonFile"));
							System.out.println("changeTag:" + object.get("jsonChangeTag"));

							try {
								ParseFile jsonFile = (ParseFile) object.get("jsonFile");
								// On failure the toast is shown and urlJsonObj keeps its earlier
								// value, which is still passed to makeJsonObjectRequest.
								urlJsonObj = jsonFile.getUrl();
							} catch (Exception ee) {

								Toast.makeText(context, "No File Avail"
										, Toast.LENGTH_SHORT).show();

							}
							System.out.println("PARSEOBJECTURLLL" + urlJsonObj);


							makeJsonObjectRequest(urlJsonObj);
						} catch (IllegalStateException ee) {
							Toast.makeText(context, "No File Avail"
									, Toast.LENGTH_SHORT).show();

						}
					}

				}
			});
		} catch (Exception e) {
			// Any exception while building or starting the query is reported to the user as no
			// connection.
			Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

		}

	}

	private void makeJsonObjectRequest(String url) {

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {


			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, response.toString());
				try {
					String iconurl = response.getString("iconUrl");
					String appurl = response.getString("appUrl");
					System.out.println("ICONURLLLL" + iconurl);
					System.out.println("APPURLLLL" + appurl);
					JSONArray jsonArray = response.getJSONArray("promoAds");
					for (int i = 0; i < jsonArray.length(); i++) {
						AppSettings settings = new AppSettings();
						JSONObject innerObj = jsonArray.getJSONObject(i);

						String name = innerObj.getString("name");
						String icon = innerObj.getString("icon");
						String appId = innerObj.getString("appId");

						System.out.println("NAMEEEEE" + name);
						System.out.println("ICONNNNN" + icon);
						System.out.println("APPIDDDD" + appId);

						// The entry for this app's own package is left out. The others join prefix
						// and value; for example, appUrl "store/" plus appId "x.y" gives
						// "store/x.y".
						if (!appId.equals("com.telrania.lovecollages")) {

							settings.setAppName(name);
							settings.setAppiconImage(iconurl + icon);
							settings.setAppId(appurl + appId);
							appGridData.add(settings);
						}

						System.out.println("LISTTTTAPPSETTING" + appGridData);
					}
					// If a key is missing, JSONException stops the loop; entries added so far stay
					// in appGridData, and the grid is not set.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							settingAdapter(appGridData);
						}
					});

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(context,
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());
				Toast.makeText(context,
						error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});

		LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
	}

	/* Setting MoreApp Image in Grid View*/
	public void settingAdapter(ArrayList<AppSettings> appGridData)
	{
		// Replaces appGridData with the given list, and every call builds a new adapter.
		this.appGridData = appGridData;
		AppGridViewAdapter adapter = new AppGridViewAdapter(context,R.layout.app_row_layout,this.appGridData);
		adapter.setGridData(this.appGridData);
		iconGridView.setAdapter(adapter);
	}
}
