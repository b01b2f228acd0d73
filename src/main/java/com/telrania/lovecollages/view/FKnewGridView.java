package com.telrania.lovecollages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The "more apps" grid, which sits inside a scroll view. Expanded, it measures tall enough for all
 * its rows, so the scroll view scrolls them instead of the grid.
 */
public class FKnewGridView extends GridView {

    private boolean expanded;

    public FKnewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height a MeasureSpec holds: the grid takes the height of all its rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
