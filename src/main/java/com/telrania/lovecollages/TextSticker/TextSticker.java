package com.telrania.lovecollages.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text drawn over a drawable. The drawable's size is the sticker's size, and the text is laid out
 * in lines across its width, centred vertically.
 */
public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE = 8;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float maxTextSize = 64;
    private int alpha = 255;
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint.setTextSize(maxTextSize);
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        buildLayout();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        buildLayout();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        textPaint.setAlpha(alpha);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        buildLayout();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        buildLayout();
    }

    /**
     * Sets the size the text is drawn at, and the largest size resizeText starts from.
     */
    public void setTextsize(float size) {
        maxTextSize = size;
        textPaint.setTextSize(size);
        buildLayout();
    }

    /**
     * A radius of 0 removes the shadow.
     */
    public void setShadow(int radius) {
        textPaint.setShadowLayer(radius, 2, 2, Color.DKGRAY);
    }

    public void setBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
        buildLayout();
    }

    /**
     * Slants the text by the given skew, e.g. -0.25 for italic.
     */
    public void setStyle(float skewX) {
        textPaint.setTextSkewX(skewX);
    }

    public void setUnderline(boolean underline) {
        textPaint.setUnderlineText(underline);
    }

    /**
     * Shrinks the text from the largest size until its lines fit the drawable's height.
     */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        buildLayout();
        while (layout != null && layout.getHeight() > getHeight() && size > MIN_TEXT_SIZE) {
            size -= 2;
            textPaint.setTextSize(size);
            buildLayout();
        }
    }

    private void buildLayout() {
        if (drawable != null) {
            layout = new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
        }
    }

    @Override
    void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
            canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
            layout.draw(canvas);
        }
    }
}
