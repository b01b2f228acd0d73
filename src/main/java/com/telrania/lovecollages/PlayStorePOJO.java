package com.telrania.lovecollages;

/**
 * One promo app from the "playstoreitems" JSON, filled by MainActivity. icon holds the full icon
 * URL, appId the full store link (app URL plus id) and packageAp the bare package id used to
 * launch the app when it is installed.
 */
public class PlayStorePOJO {

    private String name;

    private String icon;

    private String appId;

    private String packageAp;

    public String getAppId() {
        return appId;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageAp() {
        return packageAp;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPackageAp(final String packageAp) {
        this.packageAp = packageAp;
    }
}
