/*
 * Callback that receives the list of promoted apps once LoadMoreApps finishes parsing.
 */
package com.telrania.lovecollages.model;

import java.util.ArrayList;

public interface MoreAppsListener {
    void onLoadingMoreAppsFinish(final ArrayList<MoreAppPOJO> alMoreApps);
}
