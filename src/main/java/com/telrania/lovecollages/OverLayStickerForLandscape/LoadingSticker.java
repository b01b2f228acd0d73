/*
 * Fetches the sticker category list. A Parse query finds the AppXML row whose refCode is 270 and
 * reads the URL of its jsonFile. When the network is available, Volley GETs that JSON. Each entry
 * in its "categories" array becomes a StickerCategoryPojo, and a non-empty list goes to a
 * StrickerGridViewAdapter on the main grid, along with the sub grid and hide button. The query and
 * the request both complete asynchronously, so the grid fills only after both callbacks have run.
 */
package com.telrania.lovecollages.OverLayStickerForLandscape;

import android.content.Context;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.telrania.lovecollages.LoveCollageApplication;
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.StickerCategoryPojo;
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
import org.json.JSONObject;

public class LoadingSticker {
	
	public String TAG= "LOADING STICKERS";
	/**
	 * Each response appends to this list, and nothing in the class clears it, so repeated requests
	 * on one instance add their categories after the earlier ones.
	 */
	public ArrayList<StickerCategoryPojo> stickerGridDataCategory= new ArrayList<StickerCategoryPojo>();
	public Context context;
	public String urlJsonObj;

	
	public LoadingSticker(Context ctx){
		this.context=ctx;
	}
	
	public void getDetail(final GridView mainGridView,final GridView subGridView,final ImageButton hideButton){
		ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
		// Only these two keys are fetched, and jsonChangeTag is only printed.
		query.selectKeys(Arrays.asList("jsonFile","jsonChangeTag"));
		query.whereEqualTo("refCode", 270);
		query.getFirstInBackground(new GetCallback<ParseObject>() {
			// On a ParseException, which getFirst also raises when no row matches, nothing is
			// shown and no request is made.
			public void done(ParseObject object, ParseException e) {

				if (e == null) {
					System.out.println("json" + object.get("jsonFile"));
					System.out.println("changetag" + object.get("jsonChangeTag"));

					try {

						// A row without jsonFile gives null here, so getUrl throws
						// NullPointerException and the catch below shows "No File Avail".
						ParseFile parseFile = (ParseFile) object.get("jsonFile");
						urlJsonObj = parseFile.getUrl();

						System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
						
						// Without a network the method ends silently and the grid keeps its
						// current adapter.
						if(new ImageUtils(context).isNetworkAvailable()){
							makeJsonObjectRequest(urlJsonObj,mainGridView,subGridView, hideButton);
							
							}
						

					} catch (IllegalStateException | NullPointerException er) {
						Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
}    
    
    
    public void makeJsonObjectRequest(String url, final GridView mainGridView, final GridView subGridView, final ImageButton hideButton) {

        // GET request for the sticker category JSON
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                try {
                    // Parsing json object response
                    // response will be a json object
                    String iconUrl = response.getString("imageUrl");
                    // "categories" is an array, so getString returns its text form, which is only
                    // printed. A missing imageUrl or categories key throws and is reported by the
                    // catch below.
                    String appUrl = response.getString("categories");
                    
                    System.out.println("ICONURLLLL"+iconUrl);
                    System.out.println("APPURLLLL"+appUrl);
                   
                    
                    JSONArray category = response.getJSONArray("categories");
                    
                    for (int i = 0; i < category.length(); i++) {
                    	StickerCategoryPojo stickerCategoryPojo = new StickerCategoryPojo();
						JSONObject appObj = category.getJSONObject(i);
						
						
						// A missing key leaves that field unset on the pojo.
						if (appObj.has("name"))
							stickerCategoryPojo.setName(appObj.getString("name"));

						if (appObj.has("version"))
							stickerCategoryPojo.setVersion(appObj.getString("version"));
						

						// The base and the image name are joined with no separator, so "base/" and
						// "cat1.png" give "base/cat1.png".
						if (appObj.has("image"))
							stickerCategoryPojo.setImage(iconUrl+ appObj.getString("image"));
						
						if (appObj.has("packageId"))
							stickerCategoryPojo.setPackageId(appObj.getString("packageId"));
						
						if (appObj.has("id"))
							stickerCategoryPojo.setId(appObj.getString("id"));
				

						stickerGridDataCategory.add(stickerCategoryPojo);
						System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
						
                    }
                    
                    // With no categories, the main grid's adapter is left unchanged. If parsing
                    // fails partway, the entries already added stay in the list but no adapter is
                    // set.
                    if (stickerGridDataCategory.size() != 0) {

  						settingAdapterCategory(stickerGridDataCategory,mainGridView,subGridView,hideButton);

  					}

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context,
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            // Request errors are dropped, with no message and no change to the grids.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Adding request to request queue
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);

    }
 
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> stickerGridDataCategory,GridView mainGridView,GridView subGridView,ImageButton hideButton) {
		// The field is replaced by the argument, which is the same list in the call from
		// onResponse.
		this.stickerGridDataCategory = stickerGridDataCategory;

		StrickerGridViewAdapter gridAdapter = new StrickerGridViewAdapter(context, R.layout.category_sticker_layout, stickerGridDataCategory);
		gridAdapter.setGridData(stickerGridDataCategory,mainGridView,subGridView,hideButton);
		mainGridView.setAdapter(gridAdapter);
	}
}
