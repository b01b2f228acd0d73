/*
 * Loads the sticker list of one category and shows it in the sub grid. loadSubCategory looks up
 * the first AppXML Parse row whose refCode equals the given category code and takes its jsonFile
 * URL. If the network is up, it fetches that JSON with Volley. Each entry of the stickers array
 * becomes a SubBannerPojo with a name, changeTag, productId and an image URL built from the
 * response's imageUrl prefix. The list is then handed to a new StickerSubGridAdapter on the sub
 * grid along with the hide button. Parse and Volley errors are dropped silently; only a missing
 * file or malformed JSON shows a toast.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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
    /**
     * Made anew for every response and then handed to the adapter.
     */
    public ArrayList<SubBannerPojo> subbannerGridData = new ArrayList<SubBannerPojo>();
    public Context context;
    public String TAG = "SUB CATAEGORY";
    public String urlJson;
    public String[] fileNames1;
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    public LoadingSubSticker(Context context) {
        this.context = context;
    }

    /**
     * code is the category id that StrickerGridViewAdapter parsed from the tapped item; the sub
     * grid is filled only after both async steps finish.
     */
    public void loadSubCategory(final GridView subGridView, final ImageButton hideButton, int code) {

        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        // Only these two fields are fetched from the matching row.
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", code);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject object, ParseException e) {

                if (e == null) {
                    try {
                        System.out.println("XML FILE:" + object.get("jsonFile"));

                        System.out.println("changeTag:" + object.get("jsonChangeTag"));
                        // A failure here shows a toast and requests nothing.
                        try {
                            ParseFile parseFile = (ParseFile) object.get("jsonFile");
                            urlJson = parseFile.getUrl();
                        } catch (Exception ex) {
                            Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
                            // Leaves the callback, so no JSON request is sent.
                            return;
                        }

                        System.out.println("PARSEOBJECTURLLL" + urlJson);
                        ImageUtils imageUtils = new ImageUtils(context);
                        // With no network, nothing is requested and the sub grid stays empty.
                        if (imageUtils.isNetworkAvailable()) {
                            makeJsonRequestSubCategory(urlJson, subGridView, hideButton);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Volley runs the listener on the main thread, so the adapter can be set directly from it.
     */
    private void makeJsonRequestSubCategory(String urlJson, final GridView subGridView, final ImageButton hideButton) {

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                urlJson, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // A missing imageUrl or stickers key throws JSONException, caught
                            // below and shown as a toast; the stickers string is used only for
                            // logging.
                            String Url = response.getString("imageUrl");
                            String App = response.getString("stickers");
                            System.out.println("ICONURLLLL" + Url);
                            System.out.println("APPURLLLL" + App);
                            JSONArray jsonArray = response.getJSONArray("stickers");
                            // Because a fresh list is made here, a reused loader shows only the
                            // latest category's stickers.
                            subbannerGridData = new ArrayList<SubBannerPojo>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                final SubBannerPojo subBannerPojo = new SubBannerPojo();
                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                if (jsonObj.has("name")) {
                                    String value = jsonObj.getString("name");
                                    subBannerPojo.setName(value);
                                }
                                if (jsonObj.has("changeTag")) {
                                    String value = jsonObj.getString("changeTag");
                                    subBannerPojo.setChangeTag(value);
                                }
                                if (jsonObj.has("image")) {
                                    // The entry's image name is appended directly to the prefix,
                                    // for example base/ plus s1.png gives base/s1.png.
                                    String value = Url + jsonObj.getString("image");
                                    subBannerPojo.setImage(value);
                                }
                                if (jsonObj.has("productId")) {
                                    String value = jsonObj.getString("productId");
                                    subBannerPojo.setProductId(value);
                                }
                                // Stickers are appended to the list made fresh above for this load.
                                subbannerGridData.add(subBannerPojo);

                            }
                            // Runs even when the array is empty, which replaces the sub grid's
                            // adapter with one that shows no cells.
                            settingAdapterSubSticker(subbannerGridData, subGridView, hideButton);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and HTTP errors are ignored, so the sub grid keeps whatever it showed
            // before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
    /**
     * setGridData passes in the grid and hide button that the new adapter needs for its taps.
     */
    private void settingAdapterSubSticker(ArrayList<SubBannerPojo> subbannerGridData, final GridView subGridView, final ImageButton hideButton) {
        this.subbannerGridData = subbannerGridData;
        StickerSubGridAdapter stickersubGridAdapter = new StickerSubGridAdapter(context, R.layout.sub_banner_row_layout, this.subbannerGridData);
        stickersubGridAdapter.setGridData(this.subbannerGridData, subGridView, hideButton);
        subGridView.setAdapter(stickersubGridAdapter);
    }
}
