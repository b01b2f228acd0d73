/*
 * Fetches a list of overlay stickers and shows it in a grid. loadSubCategory finds the Parse
 * "AppXML" record whose refCode matches and reads the URL of its jsonFile. If ImageUtils reports a
 * network, it asks Volley for that JSON. The response listener turns the "overlays" array into
 * SubBannerPojo items and passes them to settingAdapterSubSticker, which binds them to the
 * GridView. urlJson and subbannerGridData are instance state written from these asynchronous
 * callbacks. Failures either show a toast or are printed and dropped.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.LoveCollageApplication;
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SubBannerPojo;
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

public class LoadingSubSticker {

    public String urlJson;

    /**
     * Handed by reference to the adapter, so the adapter reads whatever list this field held at
     * binding time.
     */
    public ArrayList<SubBannerPojo> subbannerGridData = new ArrayList<SubBannerPojo>();
    public String TAG = "SUB CATAEGORY";
    public Context context;
    public  ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();

    public String fileNames1[];

    public LoadingSubSticker(Context context)
    {
        this.context = context;
    }

    /**
     * Queues a GET on the application's shared Volley queue and returns at once; parsing and
     * binding happen later, in the listener.
     */
    private void makeJsonRequestSubCategory(String urlJson, final GridView subGridView, final ImageButton hideButton) {

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
                urlJson, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        try
                        {
                            // Parsing json object response
                            // response will be a json object
                            String ImageUrl = response.getString("imageUrl");
                            String OverlayAppUrl = response.getString("overlays");
                            System.out.println("ICONURLLLL"+ImageUrl);
                            System.out.println("APPURLLLL"+OverlayAppUrl);

                            // Now store the categroy in ArrayList
                            JSONArray IconArray = response.getJSONArray("overlays");

                            // Items are appended to a fresh list, so a second response on the
                            // same instance replaces the first.
                            subbannerGridData = new ArrayList<SubBannerPojo>();
                            for (int i = 0; i < IconArray.length(); i++)
                            {
                                SubBannerPojo appPojo = new SubBannerPojo();
                                JSONObject IconObject = IconArray.getJSONObject(i);

                                // Every key is optional; a missing key leaves that SubBannerPojo
                                // field unset rather than failing the whole item.
                                if(IconObject.has("name"))
                                {
                                    appPojo.setName(IconObject.getString("name"));
                                }

                                if(IconObject.has("changeTag"))
                                {
                                    appPojo.setChangeTag(IconObject.getString("changeTag"));
                                }

                                if(IconObject.has("image")) {
                                    appPojo.setImage(ImageUrl + IconObject.getString("image"));
                                }

                                if(IconObject.has("productId")) {
                                    appPojo.setProductId(IconObject.getString("productId"));
                                }


                                subbannerGridData.add(appPojo);
                            }

                            // Binding sits inside the try, so a JSONException on any item shows no
                            // grid at all rather than a partial one.
                            settingAdapterSubSticker(subbannerGridData,subGridView,hideButton);



                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            // Shows the parser's message to the user; nothing is retried.
                            Toast.makeText(context,
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so the grid keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        // Adding request to request queue
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * refCodee is compared as an integer against the refCode column.
     */
    public void loadSubCategory(final GridView subGridView, final ImageButton hideButton, int refCodee) {

        ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");

        // Only these two columns are fetched; jsonChangeTag is printed but not otherwise used
        // here.
        query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
        query.whereEqualTo("refCode", refCodee);

        // Takes the first matching record; when there is no match, Parse reports an error in e.
        query.getFirstInBackground(new GetCallback<ParseObject>() {

            @Override
            public void done(ParseObject object, ParseException e) {
                // When e is set, nothing is shown and the grid stays as it was.
                if (e == null) {

                    try {

                        System.out.println("XML FILE:"+object.get("jsonFile"));
                        System.out.println("changeTag:"+object.get("jsonChangeTag"));

                        // A missing or non-file jsonFile throws here, and nothing is requested.
                        try {
                            ParseFile parseFile = (ParseFile) object.get("jsonFile");
                            urlJson = parseFile.getUrl();

                        } catch (Exception e2) {
                            Toast.makeText(context, "No File Avail",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        System.out.println("PARSEOBJECTURLLL"+urlJson);

                        // Check for Network
                        ImageUtils imageUtils = new ImageUtils(context);


                        // Without a network, no request is made and the user gets no message.
                        if(imageUtils.isNetworkAvailable())
                        {
                            makeJsonRequestSubCategory(urlJson, subGridView, hideButton);
                        }

                    } catch (Exception ex) {

                        // Any other failure in the callback is only printed.
                        ex.printStackTrace();
                    }

                }
            }

        });
    }

    /**
     * Builds a new adapter on every call. setGridData gives that adapter the grid and hide button
     * its tap handler needs, and it runs before setAdapter so the views are in place before rows
     * can be tapped.
     */
    public void settingAdapterSubSticker(final ArrayList<SubBannerPojo> subbannerGridData, final GridView subGridView, final ImageButton hideButton) {
        this.subbannerGridData = subbannerGridData;
        StickerSubGridAdapter adapter = new StickerSubGridAdapter(context, R.layout.sub_banner_row_layout, this.subbannerGridData);
        adapter.setGridData(this.subbannerGridData, subGridView, hideButton);
        subGridView.setAdapter(adapter);

    }



}
