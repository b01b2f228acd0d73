package com.telrania.lovecollages.model;

/**
 * One background of a background category in CollageActivtyNew: the full image URL.
 */
public class BgSubPOJO {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }
}
