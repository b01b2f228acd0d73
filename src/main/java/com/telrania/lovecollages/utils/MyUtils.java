package com.telrania.lovecollages.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Helpers shared by the screens: the network check, the app's typeface on a whole screen, the
 * capture of a layout into a bitmap and the size a picture takes on screen.
 */
public class MyUtils {

    /** The asset font the app's own screens use for their texts. */
    private static final String FONT_FILE = "Montserrat-Bold.ttf";

    private final Context context;

    private Typeface typeface;

    public MyUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return new ImageUtils(context).isNetworkAvailable();
    }

    /**
     * Sets the app's typeface on every TextView (buttons and edit texts included) under root, at
     * any depth.
     */
    public void setFont(ViewGroup root) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_FILE);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child);
            }
        }
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap of its size.
     */
    public Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The width and height that show the whole bitmap, in its own proportions, as large as the
     * screen allows once margin dp are kept free of its height for the bars.
     */
    public int[] bitmapCalculations(Bitmap bitmap, int margin) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float freeWidth = metrics.widthPixels;
        float freeHeight = metrics.heightPixels - margin * metrics.density;
        float scale = Math.min(freeWidth / bitmap.getWidth(), freeHeight / bitmap.getHeight());
        return new int[]{Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale)};
    }
}
