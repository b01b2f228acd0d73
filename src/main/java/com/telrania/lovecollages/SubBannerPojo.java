package com.telrania.lovecollages;

/**
 * One sticker or overlay of a category, filled by the LoadingSubSticker classes of the four
 * sticker packages and shown by their StickerSubGridAdapter. image is the full image URL.
 */
public class SubBannerPojo {

    private String name;

    private String changeTag;

    private String image;

    private String productId;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public void setChangeTag(final String changeTag) {
        this.changeTag = changeTag;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }
}
