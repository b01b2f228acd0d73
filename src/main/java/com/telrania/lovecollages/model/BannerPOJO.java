/*
 * Plain holder for one promoted-app banner. LoadBanners fills it from a JSON package entry, and
 * RvBannerAdapter reads it for display and click handling.
 */
package com.telrania.lovecollages.model;

import com.parse.ParseClassName;

@ParseClassName("AppXML")
public class BannerPOJO {

    /**
     * LoadBanners sets neither cta nor version, so both stay null after parsing.
     */
    private String cta;

    private String icon;

    /**
     * Holds a full image URL: the rewritten base imageUrl followed by the entry's file name. The
     * icon field is built the same way.
     */
    private String imageNew;

    private String packageDesc;

    private String packageId;

    /**
     * RvBannerAdapter opens a store page only when this equals "1".
     */
    private String promoApp;

    private String version;

    public String getCta() {
        return cta;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageNew() {
        return imageNew;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPromoApp() {
        return promoApp;
    }

    public String getVersion() {
        return version;
    }

    public void setCta(final String cta) {
        this.cta = cta;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setImageNew(final String imageNew) {
        this.imageNew = imageNew;
    }

    public void setPackageDesc(final String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public void setPackageId(final String packageId) {
        this.packageId = packageId;
    }

    public void setPromoApp(final String promoApp) {
        this.promoApp = promoApp;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
