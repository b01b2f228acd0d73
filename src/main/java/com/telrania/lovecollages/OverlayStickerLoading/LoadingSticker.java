/*
 * Loads the sticker category list and installs it as the main grid's adapter. getDetail asks the
 * Parse backend for the first AppXML object whose refCode is 270 and reads the url of its attached
 * JSON file; if the network is available, makeJsonObjectRequest fetches that file through the
 * application's Volley queue. Each entry of the file's categories array becomes a
 * StickerCategoryPojo, and a non-empty result goes to settingAdapterCategory, which wraps it in a
 * StrickerGridViewAdapter wired to both grids and the hide button. Failures end quietly or with a
 * toast, leaving the grid as it was.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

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
    public Context context;
    public String TAG = "LOADING STICKERS";

    public String urlJsonObj;

    /**
     * Parsed categories are appended here and the list is not cleared, so a second response on the
     * same instance adds to the first.
     */
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory = new ArrayList<>();

    public LoadingSticker(Context context) {
        this.context = context;
    }

    public void getDetail(final GridView mainGridView, final GridView subGridView, final ImageButton hideButton) {

        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        // Only these two fields are fetched from the matching object.
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", 270);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject object, ParseException e) {
                // When the query fails, including when no object matches, e is non-null and
                // nothing further happens.
                if (e == null) {
                    System.out.println("json" + object.get("jsonFile"));
                    System.out.println("changetag" + object.get("jsonChangeTag"));

                    try {
                        // A missing jsonFile yields null, and the NullPointerException from getUrl
                        // is caught below and shown as a toast.
                        ParseFile parseJsonFile = (ParseFile) object.get("jsonFile");
                        urlJsonObj = parseJsonFile.getUrl();
                        System.out.println("PARSEOBJECTURLLL" + urlJsonObj);

                        ImageUtils imageUtils = new ImageUtils(context);

                        // With no network the request is skipped without any message.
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

    public void makeJsonObjectRequest(String url, final GridView mainGridView, final GridView subGridView, final ImageButton hideButton) {

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d(TAG, response.toString());

                        try {

                            // Both keys are required; a missing one throws JSONException, caught
                            // below with an error toast. imageUrl is a prefix joined to each
                            // category's image by plain concatenation, so base/ and a.png give
                            // base/a.png.
                            String iconUrl = response.getString("imageUrl");
                            String APPURL = response.getString("categories");

                            System.out.println("ICONURLLLL" + iconUrl);
                            System.out.println("APPURLLLL" + APPURL);

                            JSONArray feedArray = response.getJSONArray("categories");


                            // Each field is copied only when its key is present, so a missing key
                            // leaves that field unset on the pojo.
                            for (int i = 0; i < feedArray.length(); i++) {


                                StickerCategoryPojo stickerCategoryPojo = new StickerCategoryPojo();
                                JSONObject feedObj = feedArray.getJSONObject(i);

                                if (feedObj.has("name")) {
                                    stickerCategoryPojo.setName(feedObj.getString("name"));
                                }

                                if (feedObj.has("version")) {
                                    stickerCategoryPojo.setVersion(feedObj.getString("version"));
                                }

                                if (feedObj.has("image")) {
                                    stickerCategoryPojo.setImage(iconUrl + feedObj.getString("image"));
                                }

                                if (feedObj.has("packageId")) {
                                    stickerCategoryPojo.setPackageId(feedObj.getString("packageId"));
                                }

                                if (feedObj.has("id")) {
                                    stickerCategoryPojo.setId(feedObj.getString("id"));
                                }

                                stickerGridDataCategory.add(stickerCategoryPojo);
                                System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
                            }


                            // The adapter is installed only after the whole array parses; a bad
                            // entry throws to the catch and nothing from this response is shown.
                            if (stickerGridDataCategory.size() != 0) {

                                settingAdapterCategory(stickerGridDataCategory, mainGridView, subGridView, hideButton);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });


        // Volley sends the request off the main thread and delivers onResponse on it, so the
        // toasts and adapter changes run on the UI thread.
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);

    }

    /**
     * The same list goes to the constructor and to setGridData, so ArrayAdapter's list and the one
     * getView reads are the same; setGridData also supplies the grids and button that category
     * taps need.
     */
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> stickerGridDataCategory, GridView mainGridView, GridView subGridView, ImageButton hideButton) {
        this.stickerGridDataCategory = stickerGridDataCategory;
        StrickerGridViewAdapter strickerGridViewAdapter = new StrickerGridViewAdapter(context, R.layout.category_sticker_layout, this.stickerGridDataCategory);

        strickerGridViewAdapter.setGridData(this.stickerGridDataCategory, mainGridView, subGridView, hideButton);

        mainGridView.setAdapter(strickerGridViewAdapter);

    }
}
