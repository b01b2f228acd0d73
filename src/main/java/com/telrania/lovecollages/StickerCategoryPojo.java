package com.telrania.lovecollages;

/**
 * One sticker or overlay category, filled by the LoadingSticker classes of the four sticker
 * packages and shown by their StrickerGridViewAdapter. image is the full icon URL, packageId the
 * folder the category is downloaded into, id the refCode of its sub-items.
 */
public class StickerCategoryPojo {

    private String name;

    private String version;

    private String image;

    private String packageId;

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

    public String getPackageId() {
        return packageId;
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

    public void setPackageId(final String packageId) {
        this.packageId = packageId;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
