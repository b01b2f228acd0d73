package com.telrania.lovecollages.model;

/**
 * One sticker or overlay category of CollageActivtyNew. image is the full icon URL, packageid the
 * folder its items are saved into, id the refCode (a number as text) of its items.
 */
public class StickerPOJO {

    private String name;

    private String image;

    private String packageid;

    private String id;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPackageid(final String packageid) {
        this.packageid = packageid;
    }
}
