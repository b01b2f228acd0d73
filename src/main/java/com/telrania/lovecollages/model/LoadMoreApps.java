/*
 * Fetches the list of promoted apps and passes it to a MoreAppsListener, starting from the
 * constructor. A Parse query on AppXML by refCode yields a change tag and a JSON file. If the tag
 * stored under "moreapps" is unchanged, SaveJson's cached copy is parsed; otherwise Volley
 * downloads the file, which is cached with the tag and then parsed. The parser builds MoreAppPOJO
 * entries, skipping this app's own package, and calls the listener. Query, download or JSON
 * failures end the load without a callback.
 */
package com.telrania.lovecollages.model;

import android.content.Context;
import android.util.Log;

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

public class LoadMoreApps {

    private Context mContext;

    private int mRefCode;

    private String mUrl;

    private SaveJson mSaveJson;

    private MoreAppsListener mMoreAppsListener;

    private ArrayList<MoreAppPOJO> mAlMoreApps;

    /**
     * Stored so that the later download callback can save the JSON under the tag that was current
     * at query time.
     */
    private String mJsonChangeTag;

    public LoadMoreApps(final Context context, final int refCode, final MoreAppsListener moreAppsListener) {
        mContext = context;
        mRefCode = refCode;
        mAlMoreApps = new ArrayList<>();
        mSaveJson = new SaveJson();
        mMoreAppsListener=moreAppsListener;
        loadMoreApps();
    }

    private void loadMoreApps() {
        try {
            ParseQuery<ParseObject> configQuery = ParseQuery.getQuery("AppXML");
            configQuery.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            configQuery.whereEqualTo("refCode", mRefCode);
            configQuery.getFirstInBackground(((parseObject, e) -> {
                if (e == null) {
                    try{
                        mJsonChangeTag = String.valueOf(parseObject.get("jsonChangeTag"));
                        System.out.println("jsonnnchangetag moreapps "+ mJsonChangeTag );
                        // A matching stored tag means the cached JSON is reused and no download is
                        // made.
                        if(mSaveJson.checkJsonChangeTag("moreapps",mJsonChangeTag,mContext)){

                            System.out.println("Jsonnn moreapps from memory");
                            JSONObject jObjPromo = mSaveJson.getJsonFromInternalStorage("moreapps",mContext);
                            parseMoreApps(jObjPromo);

                        }else{
                            System.out.println("Jsonnn moreapps from server");
                            ParseFile jsonFile = (ParseFile) parseObject.get("jsonFile");
                            mUrl = jsonFile.getUrl();

                            // A failed download reaches the empty error callback and produces no
                            // listener call.
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                                    Request.Method.GET, mUrl, null,
                                    response -> {
                                        onMoreAppsJsonLoaded(response);
                                    }, error -> {
                            });
                            LoveCollageApplication.getInstance().addToRequestQueue(jsonObjectRequest);
                        }

                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMoreAppsJsonLoaded(JSONObject response){
        // Cached first, so a later load with the same tag skips the network.
        mSaveJson.saveJsonToInternalStorage("moreapps", mJsonChangeTag, response, mContext);
        parseMoreApps(response);
    }

    private void parseMoreApps(JSONObject response) {

        try {

            // get icon url and app url
            String iconUrl = response.getString("iconUrl");
            String appUrl = response.getString("appUrl");
            // Only the icon base has its host rewritten; appUrl is used as given.
            iconUrl= iconUrl.replace("legacy-assets.example","assets.example");

            // get promoted apps
            JSONArray promoAds = response.getJSONArray("promoAds");
            for (int i = 0; i < promoAds.length(); i++) {
                MoreAppPOJO moreAppPOJO = new MoreAppPOJO();
                JSONObject appsObj = promoAds.getJSONObject(i);
                // getString throws if an entry lacks appId, which aborts the whole parse before
                // the listener runs.
                if (!appsObj.getString("appId").equals(mContext.getPackageName())) {
                    //name of app
                    if (appsObj.has("name"))
                        moreAppPOJO.setAppName(appsObj.getString("name"));
                    // Image Url of app
                    if (appsObj.has("icon"))
                            moreAppPOJO.setAppiconImage(iconUrl + appsObj.getString("icon"));

                    // link of app built from its package id
                    if(appsObj.has("appId"))
                        moreAppPOJO.setAppId(appUrl + appsObj.getString("appId"));

                    // Logs the loop index, which counts skipped entries too, rather than the list
                    // size.
                    Log.i("loadmoreapps","malmoreapp size"+i);
                    mAlMoreApps.add(moreAppPOJO);
                }
            }
            // An empty list is passed when every entry is skipped or promoAds is empty.
            mMoreAppsListener.onLoadingMoreAppsFinish(mAlMoreApps);
        } catch (JSONException e) {
            Log.i("loadmoreapps error",""+e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
