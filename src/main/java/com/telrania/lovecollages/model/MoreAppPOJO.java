/*
 * Holder for one promoted app, filled by LoadMoreApps: a display name, an icon URL and a link.
 */
package com.telrania.lovecollages.model;

import com.parse.ParseClassName;

@ParseClassName("AppSettings")
public class MoreAppPOJO {

    /**
     * LoadMoreApps stores the full app link here, appUrl plus the package id, rather than the bare
     * id.
     */
    private String appId;

    private String appName;

    private String appiconImage;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppiconImage() {
        return appiconImage;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }

    public void setAppiconImage(final String appiconImage) {
        this.appiconImage = appiconImage;
    }
}
