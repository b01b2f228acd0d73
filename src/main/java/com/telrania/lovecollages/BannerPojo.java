/*
 * Holds one promotional banner record as ten public string fields, each with a matching getter and
 * setter, tagged with the Parse class name "AppXML". The getters and setters store and return
 * values exactly as given, with no checks or defaults.
 */
package com.telrania.lovecollages;

import com.parse.ParseClassName;

@ParseClassName("AppXML")
public class BannerPojo {

    /**
     * The fields are public, so code can read or write them directly and skip the setters; each is
     * null until set.
     */
    public String promoApp;
    public String packageId;
    public String version;
    public String packageName;
    public String packageDesc;
    public String cta;
    public String icon;
    public String frameType;
    public String refCode;
    public String imageNew;
    /**
     * Like every getter here, this returns the stored value unchanged, which is null if nothing
     * was assigned.
     */
    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public String getFrameType() {
        return frameType;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageNew() {
        return imageNew;
    }

    public void setImageNew(String imageNew) {
        this.imageNew = imageNew;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPromoApp() {
        return promoApp;
    }

    public void setPromoApp(String promoApp) {
        this.promoApp = promoApp;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
