/*
 * Loads the list of sticker categories and puts it in the main grid. getDetail asks Parse for the
 * first AppXML row whose refCode is 201 and takes the URL of its jsonFile. If the network is up,
 * it sends a Volley GET for that JSON. Each entry in the response's categories array becomes a
 * StickerCategoryPojo, whose image URL is the response's imageUrl prefix plus the entry's image. A
 * non-empty list is handed to a new StrickerGridViewAdapter together with the sub grid and hide
 * button, so tapping a category can open its stickers.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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
    public String TAG = "LOADING STICKERS";
    public String urlJsonObj;
    public Context context;
    /**
     * Filled from the JSON response and then handed to the adapter.
     */
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory = new ArrayList<StickerCategoryPojo>();

    public LoadingSticker(Context context) {
        this.context = context;
    }

    /**
     * Returns at once; the grid is filled later, first from the Parse callback and then from the
     * Volley response.
     */
    public void getDetail(final GridView mainGridView, final GridView subGridView, final ImageButton hideButton) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        // Only these two fields are fetched, so other fields of the row are not available on the
        // returned object.
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", 201);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject object, ParseException e) {
                // On a Parse error nothing happens. An IllegalStateException from reading the
                // file, or a row without one, is handled below.
                if (e == null) {
                    System.out.println("json" + object.get("jsonFile"));
                    System.out.println("changetag" + object.get("jsonChangeTag"));
                    try {
                        ParseFile parseFile = (ParseFile) object.get("jsonFile");
                        urlJsonObj = parseFile.getUrl();
                        System.out.println("PARSEOBJECTURLLL" + urlJsonObj);

                        ImageUtils imageUtils = new ImageUtils(context);
                        // With no network, nothing is requested and no message is shown.
                        if (imageUtils.isNetworkAvailable()) {
                            makeJsonObjectRequest(urlJsonObj, mainGridView, subGridView, hideButton);
                        }
                    } catch (IllegalStateException | NullPointerException e1) {
                        Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Volley delivers the listener on the main thread, so the toast and setAdapter calls there run
     * on the UI thread.
     */
    public void makeJsonObjectRequest(String urlJsonObj, final GridView mainGridView, final GridView subGridView, final ImageButton hideButton) {

        // Creating volley request obj
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                urlJsonObj, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // getString throws JSONException if imageUrl or categories is absent,
                            // and the catch below shows it as a toast. The categories string is
                            // used only for logging.
                            String Url = response.getString("imageUrl");
                            String App = response.getString("categories");
                            System.out.println("ICONURLLLL" + Url);
                            System.out.println("APPURLLLL" + App);
                            JSONArray jsonArray = response.getJSONArray("categories");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                final StickerCategoryPojo stickerCategoryPojo = new StickerCategoryPojo();
                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                // Each field is set only when its key is present; missing keys
                                // leave that field of the pojo unset.
                                if (jsonObj.has("name")) {
                                    String value = jsonObj.getString("name");
                                    stickerCategoryPojo.setName(value);
                                }
                                if (jsonObj.has("version")) {
                                    String value = jsonObj.getString("version");
                                    stickerCategoryPojo.setVersion(value);
                                }
                                if (jsonObj.has("image")) {
                                    // The prefix and file name are joined directly; for example,
                                    // base/ plus a.png gives base/a.png.
                                    String value = Url + jsonObj.getString("image");
                                    stickerCategoryPojo.setImage(value);
                                }
                                if (jsonObj.has("packageId")) {
                                    String value = jsonObj.getString("packageId");
                                    stickerCategoryPojo.setPackageId(value);
                                }
                                if (jsonObj.has("id")) {
                                    // The id stays a string here; StrickerGridViewAdapter parses
                                    // it as an int when the category is tapped.
                                    String value = jsonObj.getString("id");
                                    stickerCategoryPojo.setId(value);
                                }
                                stickerGridDataCategory.add(stickerCategoryPojo);
                                System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
                            }
                            // An empty array leaves the main grid's current adapter in place.
                            if (stickerGridDataCategory.size() != 0) {
                                settingAdapterCategory(stickerGridDataCategory, mainGridView, subGridView, hideButton);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and HTTP errors are dropped, so the grid stays as it was and no message
            // appears.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Adding request to request queue
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a fresh adapter and passes it the grids and button through setGridData, which is the
     * step that lets category taps open the sub grid.
     */
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> stickerGridDataCategory, GridView mainGridView, GridView subGridView, ImageButton hideButton) {
        this.stickerGridDataCategory = stickerGridDataCategory;
        StrickerGridViewAdapter strickergridviewadapter = new StrickerGridViewAdapter(context, R.layout.category_sticker_layout, this.stickerGridDataCategory);
        strickergridviewadapter.setGridData(this.stickerGridDataCategory, mainGridView, subGridView, hideButton);
        mainGridView.setAdapter(strickergridviewadapter);
    }
}
