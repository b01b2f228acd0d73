/*
 * Callback that receives the JSON object FrameLoading downloads after a successful fetch.
 */
package com.telrania.lovecollages.FrameLoad;

import org.json.JSONObject;

public interface JsonListener {
    public void onJsonFetched(JSONObject jsonObject);
}
