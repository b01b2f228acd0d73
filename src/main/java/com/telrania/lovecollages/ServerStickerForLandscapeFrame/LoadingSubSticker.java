/*
 * Loads the stickers of one category and shows them in the sub-sticker grid. loadSubCategory looks
 * up the first AppXML row in Parse whose refCode matches the caller's value and reads the URL of
 * its jsonFile. With the network up, makeJsonRequestSubCategory fetches that JSON through the
 * application's Volley queue, builds a SubBannerPojo for each element of its stickers array and
 * hands the new list to settingAdapterSubSticker, which attaches a StickerSubGridAdapter. The
 * other two methods are private, so loadSubCategory is the only way in from outside.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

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

public class LoadingSubSticker {
    public String TAG = "SUB CATAEGORY", urlJson;

    public ArrayList<SubBannerPojo> subbannerGridData = new ArrayList<SubBannerPojo>();
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    public Context context;
    public String[] fileNames1;

    public LoadingSubSticker(Context context) {
        this.context = context;
    }

    /**
     * Expects an imageUrl string and a stickers array in the response. A JSONException raised
     * before settingAdapterSubSticker is reached shows a toast and leaves the grid unchanged.
     */
    private void makeJsonRequestSubCategory(String url, final GridView subGridView, final ImageButton hideButton) {
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        try {
                            String imageRes = response.getString("imageUrl");
                            String resobject = response.getString("stickers");

                            System.out.println("ICONURLLLL" + imageRes);
                            System.out.println("APPURLLLL" + resobject);
                            JSONArray array = response.getJSONArray("stickers");
                            subbannerGridData = new ArrayList<SubBannerPojo>();
                            for (int i = 0; i < array.length(); i++) {
                                SubBannerPojo subBannerPojo = new SubBannerPojo();
                                JSONObject object = array.getJSONObject(i);

                                // Each key is optional, and a missing key leaves that field of the
                                // pojo unset.
                                if (object.has("name")) {
                                    subBannerPojo.setName(object.getString("name"));
                                }
                                if (object.has("changeTag")) {
                                    subBannerPojo.setChangeTag(object.getString("changeTag"));
                                }
                                // The image path is appended directly to imageUrl. For imageUrl
                                // base/ and image s1.png, the cell loads base/s1.png.
                                if (object.has("image")) {
                                    subBannerPojo.setImage(imageRes + object.getString("image"));
                                }
                                if (object.has("productId")) {
                                    subBannerPojo.setProductId(object.getString("productId"));
                                }
                                // Appends to the list made fresh above for this load.
                                subbannerGridData.add(subBannerPojo);


                            }

                            // Unlike the category loader, this sets the adapter even for an empty
                            // stickers array, which leaves the grid with no items.
                            settingAdapterSubSticker(subbannerGridData, subGridView, hideButton);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context,
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and HTTP errors arrive here and show no message, so the grid keeps its
            // current adapter.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Adding request to request queue
        LoveCollageApplication.getInstance().addToRequestQueue(jsonReq);
    }

    /**
     * Calls setGridData before attaching the adapter because the adapter's tap handler hides the
     * grid and button that are set there.
     */
    private void settingAdapterSubSticker(ArrayList<SubBannerPojo> subbannerGridData, GridView subGridsticker, ImageButton hideButton) {
        this.subbannerGridData = subbannerGridData;
        StickerSubGridAdapter stickerSubGridAdapter = new StickerSubGridAdapter(context, R.layout.sub_banner_row_layout, this.subbannerGridData);
        stickerSubGridAdapter.setGridData(this.subbannerGridData, subGridsticker, hideButton);
        subGridsticker.setAdapter(stickerSubGridAdapter);
    }


    /**
     * refCode selects which AppXML row, and so which category's JSON, is loaded. The query runs in
     * the background and reports through done.
     */
    public void loadSubCategory(final GridView subStickerGrid, final ImageButton hideButton, int refCode) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", refCode);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject parseObject, ParseException e) {

                // A query error does nothing, and the grid keeps its current content.
                if (e == null) {
                    try {
                        System.out.println("XML FILE:" + parseObject.get("jsonFile"));
                        System.out.println("changeTag:" + parseObject.get("jsonChangeTag"));
                        // If jsonFile cannot be read, a toast is shown and nothing is requested.
                        try {
                            ParseFile parseFile = (ParseFile) parseObject.get("jsonFile");
                            urlJson = parseFile.getUrl();
                        } catch (Exception e1) {
                            Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        System.out.println("PARSEOBJECTURLLL" + urlJson);
                        // With no network, the request is skipped and no message is shown.
                        if (new ImageUtils(context).isNetworkAvailable()) {
                            makeJsonRequestSubCategory(urlJson, subStickerGrid, hideButton);
                        }


                    } catch (Exception e1) {
                        // Any other failure in this callback, including one from building the
                        // request, is only logged.
                        e1.printStackTrace();
                    }
                }
            }
        });
    }


}
