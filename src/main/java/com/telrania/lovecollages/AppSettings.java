/*
 * Holds one promoted app's name, its app id (which the grid adapter opens as a URI) and its icon
 * image location (which the adapter hands to Picasso), tagged with the Parse class name
 * "AppSettings".
 */
package com.telrania.lovecollages;

import com.parse.ParseClassName;

@ParseClassName("AppSettings")
public class AppSettings {

    /**
     * Fields are public, so callers can set them without the setters, and each starts as null.
     */
    public String appName;
    public String appId;
    public String appiconImage;



    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppiconImage() {
        return appiconImage;
    }

    public void setAppiconImage(String appiconImage) {
        this.appiconImage = appiconImage;
    }
}
