package com.telrania.lovecollages.FrameLoad;

import java.util.ArrayList;

/**
 * One frame of the frame lists: its thumbnail URL, its foreground picture URL ("" for the
 * built-in frames, whose pictures are resources), the tap point and size given by the server,
 * and its photo slots. Not the same as model.FrameModel.
 */
public class FrameModel {

    private final String thumbnail;

    private final String image;

    private final int tapX;

    private final int tapY;

    private final int width;

    private final int height;

    private final ArrayList<SubFrameModel> model;

    public FrameModel(String thumbnail, String image, int tapX, int tapY, int width, int height,
                      ArrayList<SubFrameModel> model) {
        this.thumbnail = thumbnail;
        this.image = image;
        this.tapX = tapX;
        this.tapY = tapY;
        this.width = width;
        this.height = height;
        this.model = model;
    }

    public String getThumnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<SubFrameModel> getModel() {
        return model;
    }
}
