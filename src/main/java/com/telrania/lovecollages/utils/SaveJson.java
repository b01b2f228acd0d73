package com.telrania.lovecollages.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The cache of the JSON files the server lists ("overlays", "stickers", "appbanners", "moreapps",
 * "playstoreitems"). Each is kept in internal storage in a file of its name, together with the
 * jsonChangeTag it was downloaded under; a job reads the copy instead of downloading while the
 * server still gives the same tag.
 */
public class SaveJson {

    private static final String KEY_TAG = "jsonChangeTag";
    private static final String KEY_JSON = "jsonFile";

    /**
     * True only when a copy is saved under name and it carries this tag.
     */
    public boolean checkJsonChangeTag(String name, String tag, Context context) {
        JSONObject saved = read(name, context);
        return saved != null && tag != null && tag.equals(saved.optString(KEY_TAG, null));
    }

    /**
     * The copy saved under name, or null when there is none.
     */
    public JSONObject getJsonFromInternalStorage(String name, Context context) {
        JSONObject saved = read(name, context);
        return saved == null ? null : saved.optJSONObject(KEY_JSON);
    }

    /**
     * Saves json under name with its tag, replacing any earlier copy. A failed write leaves the
     * job to download again next time.
     */
    public void saveJsonToInternalStorage(String name, String tag, JSONObject json, Context context) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            JSONObject saved = new JSONObject();
            saved.put(KEY_TAG, tag);
            saved.put(KEY_JSON, json);
            out.write(saved.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject read(String name, Context context) {
        if (!context.getFileStreamPath(name).exists()) {
            return null;
        }
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
