/*
 * Callback that receives the banner list once LoadBanners finishes parsing it.
 */
package com.telrania.lovecollages.model;

import java.util.ArrayList;

public interface BannerListener {
    void onLoadingFinish(final ArrayList<BannerPOJO> alBanner);
}
