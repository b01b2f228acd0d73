package com.telrania.lovecollages.model;

/**
 * One sticker of a category in CollageActivtyNew: its name (also its file name when saved) and
 * the full image URL.
 */
public class StickerSubPOJO {

    private String name;

    private String image;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
