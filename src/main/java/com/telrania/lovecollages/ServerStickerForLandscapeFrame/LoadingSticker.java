/*
 * Fetches the sticker category list for the landscape frame and puts it in a grid. getDetail asks
 * Parse for the first AppXML row with refCode 201 and reads the URL of its jsonFile. If the
 * network is up, makeJsonObjectRequest fetches that JSON through the application's Volley queue,
 * turns each entry of its categories array into a StickerCategoryPojo and passes the list to
 * settingAdapterCategory. The category grid, the sub-sticker grid and the hide button are passed
 * down through these calls so that the category adapter can later drive the sub grid.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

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
    public String TAG = "LOADING STICKERS", urlJsonObj;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory = new ArrayList<StickerCategoryPojo>();
    public Context context;

    public LoadingSticker(Context context) {
        this.context = context;
    }

    public void getDetail(final GridView stickerGrid, final GridView subStickerGrid, final ImageButton hideButton) {

        // Only jsonFile and jsonChangeTag are fetched from the row. getFirstInBackground runs the
        // query off the calling thread and reports its result through done.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", 201);
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject parseObject, ParseException e) {
                // On any query error, done does nothing and the grid stays as it was.
                if (e == null) {
                    System.out.println("json" + parseObject.get("jsonFile"));
                    System.out.println("changetag" + parseObject.get("jsonChangeTag"));

                    try {
                        // An IllegalStateException here becomes a toast, as does a row without
                        // jsonFile, which leaves parseFile null.
                        ParseFile parseFile = (ParseFile) parseObject.get("jsonFile");
                        urlJsonObj = parseFile.getUrl();
                        System.out.println("PARSEOBJECTURLLL" + urlJsonObj);

                        // Without a network, no request is made and no message is shown.
                        if (new ImageUtils(context).isNetworkAvailable()) {
                            makeJsonObjectRequest(urlJsonObj, stickerGrid, subStickerGrid, hideButton);
                        }
                    } catch (IllegalStateException | NullPointerException e1) {
                        Toast.makeText(context, "No File Avail", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
    }


    /**
     * Expects a JSON object that holds an imageUrl string and a categories array.
     */
    public void makeJsonObjectRequest(String urlJsonObj, final GridView stickerGrid, final GridView subStickerGrid, final ImageButton hideButton) {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                urlJsonObj, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        try {
                            String imageRes = response.getString("imageUrl");
                            String resObject = response.getString("categories");

                            System.out.println("ICONURLLLL" + imageRes);
                            System.out.println("APPURLLLL" + resObject);

                            JSONArray array = response.getJSONArray("categories");
                            for (int i = 0; i < array.length(); i++) {
                                StickerCategoryPojo stickerCategoryPojo = new StickerCategoryPojo();
                                JSONObject object = array.getJSONObject(i);

                                // Every key is optional. A missing key leaves that field of the
                                // pojo unset, and an entry with none of the keys still adds an
                                // empty pojo.
                                if (object.has("name")) {
                                    stickerCategoryPojo.setName(object.getString("name"));
                                }
                                if (object.has("version")) {
                                    stickerCategoryPojo.setVersion(object.getString("version"));
                                }
                                if (object.has("image")) {
                                    // The image path is joined to imageUrl by plain concatenation,
                                    // so imageUrl must end with its own separator. For example,
                                    // imageUrl base/ and image a.png give base/a.png.
                                    stickerCategoryPojo.setImage(imageRes + object.getString("image"));
                                }
                                if (object.has("packageId")) {
                                    stickerCategoryPojo.setPackageId(object.getString("packageId"));
                                }
                                if (object.has("id")) {
                                    stickerCategoryPojo.setId(object.getString("id"));
                                }

                                stickerGridDataCategory.add(stickerCategoryPojo);
                                System.out.println("LISTTTTAPPSETTING" + stickerGridDataCategory);
                            }
                            // The adapter is installed only when at least one category was parsed,
                            // so an empty array leaves the grid untouched.
                            if (stickerGridDataCategory.size() != 0) {
                                settingAdapterCategory(stickerGridDataCategory, stickerGrid, subStickerGrid, hideButton);
                            }


                        } catch (Exception e) {
                            // Any exception, whether from reading the JSON or from building the
                            // adapter, ends up here and is shown as a toast with its message.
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
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a StrickerGridViewAdapter on category_sticker_layout and passes it both grids and the
     * hide button through setGridData before attaching it, so the adapter already holds them when
     * it draws its first view.
     */
    public void settingAdapterCategory(ArrayList<StickerCategoryPojo> stickerGridDataCategory, GridView stickerGridview, final GridView subGridView, ImageButton hideButton) {
        this.stickerGridDataCategory = stickerGridDataCategory;
        StrickerGridViewAdapter strickerGridViewAdapter = new StrickerGridViewAdapter(context, R.layout.category_sticker_layout, this.stickerGridDataCategory);
        strickerGridViewAdapter.setGridData(this.stickerGridDataCategory, stickerGridview, subGridView, hideButton);
        stickerGridview.setAdapter(strickerGridViewAdapter);
    }


}
