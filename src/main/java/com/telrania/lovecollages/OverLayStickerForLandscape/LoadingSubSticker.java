package com.telrania.lovecollages.OverLayStickerForLandscape;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.telrania.lovecollages.LoveCollageApplication;
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SubBannerPojo;
import com.telrania.lovecollages.utils.ImageUtils;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the overlay list for one sticker category. The AppXML row with the given refCode gives a
 * JSON file, and each entry of its "overlays" array fills the sub grid.
 */
public class LoadingSubSticker {
	public String TAG="SUB CATAEGORY";
	public Context context;
	public ArrayList<SubBannerPojo> subbannerGridData = new ArrayList<SubBannerPojo>();
	public String urlJson;
	public String[] fileNames1;
	public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
	
	public LoadingSubSticker(Context mcontext){
		this.context=mcontext;
	}
	
	
	public void loadSubCategory(final GridView SubGridView,final ImageButton hideButton, int refCode){
		ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
		query.selectKeys(Arrays.asList("jsonFile","jsonChangeTag"));
		query.whereEqualTo("refCode", refCode);
		query.getFirstInBackground(new GetCallback<ParseObject>() {
			public void done(ParseObject object, ParseException e) {

				if (e == null) {
					try {
						System.out.println("XML FILE:" + object.get("jsonFile"));
						System.out.println("changeTag:" + object.get("jsonChangeTag"));

						try {

							ParseFile parseFile = (ParseFile) object.get("jsonFile");
							urlJson = parseFile.getUrl();

					
						} catch (Exception er) {
							Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
							return;
						}
						// If reading the file URL failed, nothing is requested.
						System.out.println("PARSEOBJECTURLLL"+urlJson);
						// With no network nothing is requested, and the sub grid keeps its old
						// adapter.
						if(new ImageUtils(context).isNetworkAvailable()){
	                    	makeJsonRequestSubCategory(urlJson, SubGridView, hideButton);}

					} catch (Exception ed) {
						ed.printStackTrace();
					}
				}

			}
		});

	}
	
	private void makeJsonRequestSubCategory(String url, final GridView SubGridView, final ImageButton hideButton) {

		// GET request for the overlay list JSON
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
				url, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.d(TAG, response.toString());

						try {
							// Parsing json object response
							// response will be a json object
							String imageUrl = response.getString("imageUrl");
							String appUrl = response.getString("overlays");

							System.out.println("ICONURLLLL"+imageUrl);
							System.out.println("APPURLLLL"+appUrl);


							JSONArray applications= response.getJSONArray("overlays");

							subbannerGridData = new ArrayList<SubBannerPojo>();
							// A missing key leaves that field unset. The image URL is imageUrl
							// plus the entry's image with no separator added between them.
							for (int i = 0; i < applications.length(); i++) {  
								SubBannerPojo subBannerPojo = new SubBannerPojo();
								JSONObject appObj = applications.getJSONObject(i);


								if (appObj.has("name"))
									subBannerPojo.setName(appObj.getString("name"));

								if (appObj.has("changeTag"))
									subBannerPojo.setChangeTag(appObj.getString("changeTag"));


								if (appObj.has("image"))
									subBannerPojo.setImage(imageUrl + appObj.getString("image"));

								if (appObj.has("productId"))
									subBannerPojo.setProductId(appObj.getString("productId"));


								// Entries are appended to the list made fresh above for this load.
								subbannerGridData.add(subBannerPojo);

							}

							// The adapter is set even when "overlays" is empty, which clears the
							// sub grid.
							settingAdapterSubSticker(subbannerGridData,SubGridView, hideButton);

						}catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(context,
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}

					}
				}, new Response.ErrorListener() {

					// Request errors are ignored.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		// Adding request to request queue
		LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);

	}
	


	public void settingAdapterSubSticker(ArrayList<SubBannerPojo> subbannerGridData,GridView subGridView, ImageButton hideButton) {
		this.subbannerGridData = subbannerGridData;
		StickerSubGridAdapter gridAdapter = new StickerSubGridAdapter(context, R.layout.sub_banner_row_layout, subbannerGridData);
		gridAdapter.setGridData(subbannerGridData, subGridView, hideButton);
		subGridView.setAdapter(gridAdapter);
	}
	
}
