/*
 * Fetches the promoted-app banner list and hands it to a BannerListener, starting as soon as the
 * object is constructed. A Parse query on AppXML by refCode returns a change tag and a JSON file.
 * If SaveJson reports that the tag stored under "appbanners" is unchanged, the cached JSON is
 * parsed; otherwise Volley downloads the file, which is cached with the new tag and then parsed.
 * Parsing fills mAlBanner and calls the listener once. If the query, the download or the JSON
 * parsing fails, the listener is not called.
 */
package com.telrania.lovecollages.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.LoveCollageApplication;
import com.telrania.lovecollages.utils.SaveJson;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadBanners {

    private Context mContext;

    private int mRefCode;

    private String mUrl;

    private SaveJson mSaveJson;

    private ArrayList<BannerPOJO> mAlBanner;

    private BannerListener mBannerListener;

    /**
     * Kept in a field because the download callback runs later and needs the tag to store
     * alongside the JSON.
     */
    private String mJsonChangeTag;

    public LoadBanners(final Context context, final int refCode,final BannerListener bannerListener) {
        mContext = context;
        mRefCode = refCode;
        mSaveJson = new SaveJson();
        mAlBanner = new ArrayList<>();
        mBannerListener=bannerListener;
        // Loading begins here, so the listener should be ready to receive a callback as soon as
        // the object exists.
        loadBanners();
    }

    private void loadBanners() {
        try {

            ParseQuery<ParseObject> configQuery = ParseQuery.getQuery("AppXML");
            configQuery.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            configQuery.whereEqualTo("refCode", mRefCode);
            // When no row matches refCode, e is non-null and nothing further happens.
            configQuery.getFirstInBackground((parseObject, e) -> {
                if (e == null) {
                    try {
                        // String.valueOf turns a missing tag into the text "null", which is then
                        // compared and stored like any other tag.
                        mJsonChangeTag = String.valueOf(parseObject.get("jsonChangeTag"));
                        System.out.println("jsonnnchangetag banners "  + mJsonChangeTag);

                        if (mSaveJson.checkJsonChangeTag("appbanners", mJsonChangeTag, mContext)) {
                            System.out.println("Jsonnn banners from memory");
                            JSONObject jObjPromo = mSaveJson.getJsonFromInternalStorage("appbanners", mContext);
                            parseBanners(jObjPromo);

                        } else {
                            System.out.println("Jsonnn banners from server");
                            ParseFile jsonFile = (ParseFile) parseObject.get("jsonFile");
                            mUrl = jsonFile.getUrl();

                            // The error callback is empty, so a failed download ends the load
                            // without calling the listener.
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null, response -> {

                                onBannerJsonLoaded(response);

                            }, error -> {
                            });
                            LoveCollageApplication.getInstance().addToRequestQueue(jsonObjectRequest);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onBannerJsonLoaded(JSONObject response) {
        // Saving before parsing means the next load with the same tag reads this copy instead of
        // going to the network.
        mSaveJson.saveJsonToInternalStorage("appbanners", mJsonChangeTag, response, mContext);
        parseBanners(response);
    }

    private void parseBanners(JSONObject response) {

        try {
            // get image url and point it at the current host
            String imageUrl = response.getString("imageUrl");
            // The rewritten base URL is prefixed to each image and icon file name. For example,
            // base ".../img/" plus "a.png" gives ".../img/a.png".
            String imageBaseUrl = imageUrl.replace("legacy-assets.example", "assets.example");

            // get available packages
            JSONObject packages = response.getJSONObject("promoPackages");
            JSONArray packagesArray = packages.getJSONArray("packages");
            for (int i = 0; i < packagesArray.length(); i++) {
                BannerPOJO bannerPOJO = new BannerPOJO();
                JSONObject packageObj = packagesArray.getJSONObject(i);

                //Skip entries without a package id and this app itself
                if (packageObj.has("packageId") && !packageObj.getString("packageId").equals("com.telrania.lovecollages")) {
                    if (packageObj.has("imageNew"))
                        bannerPOJO.setImageNew(imageBaseUrl + packageObj.getString("imageNew"));
                    if (packageObj.has("packageDesc"))
                        bannerPOJO.setPackageDesc(packageObj.getString("packageDesc"));
                    if (packageObj.has("packageId"))
                        bannerPOJO.setPackageId(packageObj.getString("packageId"));
                    if (packageObj.has("promoApp"))
                        bannerPOJO.setPromoApp(packageObj.getString("promoApp"));
                    if (packageObj.has("icon"))
                        bannerPOJO.setIcon(imageBaseUrl + packageObj.getString("icon"));

                    mAlBanner.add(bannerPOJO);
                }
            }
            // Called with an empty list when no entries qualify. A JSONException, such as one from
            // a missing promoPackages key, skips this call.
            mBannerListener.onLoadingFinish(mAlBanner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
