/*
 * Fetches a frame catalogue JSON in two asynchronous steps. The constructor queries Parse for the
 * first AppXML row with a matching refCode. The row's jsonFile URL is then fetched with a Volley
 * GET, and the parsed object is handed to the JsonListener. A Parse error, a Volley error or an
 * exception while building the request produces no callback, so callers get no signal on failure.
 */
package com.telrania.lovecollages.FrameLoad;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.LoveCollageApplication;
import com.telrania.lovecollages.utils.SaveJson;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FrameLoading {

    private Context mContext;
    private String mUrl;
    private String mFileName;
    private String mJsonChangeTag;
    private JsonListener mJsonListener;
    private SaveJson mSaveJson;
    private int mRefcode ;


    /**
     * The fetch starts from the constructor; mFileName is set to null and not read in this class.
     */
    public FrameLoading(Context context, int refCode, JsonListener listener){
        mContext = context;
        mJsonListener = listener;
        mRefcode = refCode;
        mFileName = null;
        fetchJsonObject();
    }

    /**
     * Runs on the Parse callback and continues only when the query returned no exception.
     */
    private void onAppXmlFetched(ParseObject object, ParseException e){
        if(e == null){
            try{
                // String.valueOf turns a missing tag into the text "null" instead of throwing.
                mJsonChangeTag = String.valueOf(object.get("jsonChangeTag"));
                // A missing jsonFile makes this throw, and the catch below then logs the exception
                // instead of queuing a request.
                mUrl = ((ParseFile) object.get("jsonFile")).getUrl();
                Log.i("serverUrl"," +"+mUrl);
                // The null body makes this a plain GET; success goes to deliverJson, and the error
                // handler does nothing.
                JsonObjectRequest request = new JsonObjectRequest(
                        Request.Method.GET,
                        mUrl,
                        null,
                        (JSONObject response) -> deliverJson(response),
                        (VolleyError error) -> {}
                );
                // The request goes on the application-wide Volley queue, so it runs asynchronously
                // after this method returns.
                LoveCollageApplication.getInstance().addToRequestQueue(request);
            }catch (Exception ex){

                Log.e("Error l1", ex.getMessage());
            }
        }
    }

    private void deliverJson(JSONObject jsonObject){
        mJsonListener.onJsonFetched(jsonObject);
    }

    public void fetchJsonObject(){
        mSaveJson = new SaveJson();
        try{
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            // Limits the fetched fields to the two that onAppXmlFetched reads.
            List<String> keylist = Arrays.asList("jsonFile", "jsonChangeTag");
            query.selectKeys(keylist);
            // getFirstInBackground returns only one row, even if several rows share this refCode.
            query.whereEqualTo("refCode", mRefcode);
            query.getFirstInBackground((ParseObject object, ParseException e) ->
                    onAppXmlFetched(object, e));
        }catch (Exception e){
            Log.e("Error l2", e.getMessage());
        }
    }

}
