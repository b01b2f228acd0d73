package com.telrania.lovecollages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JSON cache as the loaders use it: check the server's tag, read the copy when it matches,
 * else download and save the new copy under the new tag.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveJsonTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noSavedCopyIsNeverCurrent() {
        SaveJson saveJson = new SaveJson();
        assertFalse(saveJson.checkJsonChangeTag("appbanners", "1", context));
        assertNull(saveJson.getJsonFromInternalStorage("appbanners", context));
    }

    @Test
    public void theCopyIsReadOnlyUnderItsOwnNameAndTag() throws Exception {
        JSONObject json = new JSONObject("{\"imageUrl\":\"http://host/\",\"banners\":[{\"image\":\"a.png\"}]}");
        new SaveJson().saveJsonToInternalStorage("appbanners", "2", json, context);

        // A later run makes its own SaveJson, as LoadBanners does.
        SaveJson saveJson = new SaveJson();
        assertTrue(saveJson.checkJsonChangeTag("appbanners", "2", context));
        assertEquals(json.toString(), saveJson.getJsonFromInternalStorage("appbanners", context).toString());
        assertFalse(saveJson.checkJsonChangeTag("appbanners", "3", context));
        assertFalse(saveJson.checkJsonChangeTag("moreapps", "2", context));

        // The download under the new tag replaces the copy.
        saveJson.saveJsonToInternalStorage("appbanners", "3", new JSONObject("{\"banners\":[]}"), context);
        assertFalse(saveJson.checkJsonChangeTag("appbanners", "2", context));
        assertTrue(saveJson.checkJsonChangeTag("appbanners", "3", context));
        assertEquals(0, saveJson.getJsonFromInternalStorage("appbanners", context).getJSONArray("banners").length());
    }
}
