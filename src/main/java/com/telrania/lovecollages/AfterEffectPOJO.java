package com.telrania.lovecollages;

/**
 * One border, bokeh, lighting or template item of FramesEffectActivity. image, thumbnail and
 * foreground hold full URLs; thumbnail and foreground are set for templates only.
 */
public class AfterEffectPOJO {

    private String name;

    private String changeTag;

    private String image;

    private String productId;

    private String thumbnail;

    private String foreground;

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setChangeTag(final String changeTag) {
        this.changeTag = changeTag;
    }

    public void setForeground(final String foreground) {
        this.foreground = foreground;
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

    public void setThumbnail(final String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
