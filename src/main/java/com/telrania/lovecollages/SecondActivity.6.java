package com.telrania.lovecollages;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Activity that also handles clicks. The LinearLayout fields are the collage cells whose margins
 * launchborder changes.
 */
public class SecondActivity extends Activity implements View.OnClickListener {
    /**
     * The cell fields must be assigned before launchborder runs. A case that reaches a field still
     * holding null throws NullPointerException.
     */
    public LinearLayout one;
    public LinearLayout
            two;
    public LinearLayout three;
    public LinearLayout four;
    public LinearLayout five;
    public LinearLayout six;
    public LinearLayout seven;
    public LinearLayout
            eight;
    public LinearLayout nine;

    public LinearLayout
            eleven;
    public LinearLayout ten;
    public LinearLayout
            twelve;

    public LinearLayout
            stickerView;
    /**
     * head_paramsSticker and the head_params fields hold the last params object each branch handed
     * to setLayoutParams. Every call overwrites them, and launchborder never reads a value left
     * from an earlier call.
     */
    public LinearLayout.LayoutParams head_paramsSticker;
    /**
     * Selects which branch of launchborder runs. As an int field it starts at 0, so calling
     * launchborder before it is assigned applies the case 0 layout.
     */
    public int postionxml;
    public LinearLayout.LayoutParams  head_params2, head_params3, head_params4, head_params5, head_params6, head_params7, head_params8, head_params9, head_params10,
            head_params11, head_params12;

    public LinearLayout.LayoutParams head_params;

    /*
     * Applies the given margin to the cells of the collage layout selected by the
     * postionxml field; the parameter holds the margin, not a position.
     */
    public void launchborder(int postionxml) {
        // Every value from 0 to 19 has a branch. Negative values and values from 20 up fall to
        // default and change nothing.
        switch (this.postionxml) {

            case 0:
                // The cast only works when the view's parent is a LinearLayout, because a view's
                // params type comes from its parent. Any other parent throws ClassCastException. A
                // view with no params yet returns null, and the next line then throws
                // NullPointerException.
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                // Changing the margin fields alone does not trigger a new layout. setLayoutParams
                // does, so each cell's block ends with it. Margins are raw pixels with no density
                // scaling, so 8 means 8 px on every screen.
                one.setLayoutParams(head_params);

                // two gets no topMargin here, so its top keeps whatever value it already had, and
                // only the other three sides follow the argument. If two sits directly below one
                // in the same vertical LinearLayout, the gap between them is then one's
                // bottomMargin alone. For example 8 px, instead of 8 + 8 = 16, since LinearLayout
                // adds neighbouring margins rather than merging them.
                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                break;
            // 1 and 19 share this block. one and two get all four sides, and three keeps its
            // existing topMargin.
            case 1:
            case 19:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.rightMargin = postionxml;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                break;
            // 2 and 10 set the same cells and sides as 1 and 19.
            case 2:
            case 10:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);
                break;

            // Two-cell layouts, where both cells get all four sides.
            case 3:
            case 6:
            case 8:
            case 16:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;
                two.setLayoutParams(head_params2);
                break;
            // Single-cell layouts, where only one is adjusted.
            case 4:
            case 7:
            case 14:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);
                break;
            // Same cells as case 0, but here two also gets a topMargin, so all three cells get all
            // four sides.
            case 5:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);
                break;

            // Four cells. two and four keep their existing topMargin, and one and three get all
            // four sides.
            case 9:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                // No topMargin is set for two in this layout.
                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;

                three.setLayoutParams(head_params3);

                // four keeps its existing topMargin, like two above.
                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.leftMargin = postionxml;
                head_params4.bottomMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                break;
            // Layout with more than four cells. one to four get all four sides.
            case 11:

                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.bottomMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params5.topMargin = postionxml;
                head_params5.leftMargin = postionxml;
                head_params5.bottomMargin = postionxml;
                head_params5.rightMargin = postionxml;
                five.setLayoutParams(head_params5);
                break;
            // Five cells, each with all four sides.
            case 12:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = postionxml;
                head_params4.bottomMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.topMargin = postionxml;
                head_params5.bottomMargin = postionxml;
                head_params5.leftMargin = postionxml;
                head_params5.rightMargin = postionxml;
                five.setLayoutParams(head_params5);
                break;
            // The largest layout: twelve cells plus stickerView. seven and eight keep their
            // existing topMargin, and every other view gets all four sides.
            case 13:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = postionxml;
                head_params4.bottomMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.topMargin = postionxml;
                head_params5.bottomMargin = postionxml;
                head_params5.leftMargin = postionxml;
                head_params5.rightMargin = postionxml;
                five.setLayoutParams(head_params5);

                head_params6 = (LinearLayout.LayoutParams) six.getLayoutParams();
                head_params6.topMargin = postionxml;
                head_params6.leftMargin = postionxml;
                head_params6.bottomMargin = postionxml;
                head_params6.rightMargin = postionxml;
                six.setLayoutParams(head_params6);

                // seven and eight get only bottom, left and right.
                head_params7 = (LinearLayout.LayoutParams) seven.getLayoutParams();
                head_params7.bottomMargin = postionxml;
                head_params7.leftMargin = postionxml;
                head_params7.rightMargin = postionxml;
                seven.setLayoutParams(head_params7);

                head_params8 = (LinearLayout.LayoutParams) eight.getLayoutParams();
                head_params8.bottomMargin = postionxml;
                head_params8.leftMargin = postionxml;
                head_params8.rightMargin = postionxml;

                eight.setLayoutParams(head_params8);

                head_params9 = (LinearLayout.LayoutParams) nine.getLayoutParams();
                head_params9.topMargin = postionxml;
                head_params9.leftMargin = postionxml;
                head_params9.bottomMargin = postionxml;
                head_params9.rightMargin = postionxml;
                nine.setLayoutParams(head_params9);

                head_params10 = (LinearLayout.LayoutParams) ten.getLayoutParams();
                head_params10.topMargin = postionxml;
                head_params10.bottomMargin = postionxml;
                head_params10.leftMargin = postionxml;
                head_params10.rightMargin = postionxml;
                ten.setLayoutParams(head_params10);


                head_params11 = (LinearLayout.LayoutParams) eleven.getLayoutParams();
                head_params11.topMargin = postionxml;
                head_params11.bottomMargin = postionxml;
                head_params11.leftMargin = postionxml;
                head_params11.rightMargin = postionxml;
                eleven.setLayoutParams(head_params11);

                head_params12 = (LinearLayout.LayoutParams) twelve.getLayoutParams();
                head_params12.topMargin = postionxml;
                head_params12.leftMargin = postionxml;
                head_params12.bottomMargin = postionxml;
                head_params12.rightMargin = postionxml;
                twelve.setLayoutParams(head_params12);

                // This is the only branch that touches stickerView. Every other value leaves its
                // margins as they were.
                head_paramsSticker = (LinearLayout.LayoutParams) stickerView.getLayoutParams();
                head_paramsSticker.topMargin = postionxml;
                head_paramsSticker.leftMargin = postionxml;
                head_paramsSticker.rightMargin = postionxml;
                head_paramsSticker.bottomMargin = postionxml;
                stickerView.setLayoutParams(head_paramsSticker);

                break;

            // Four cells. one and two get all four sides, while three and four keep their existing
            // topMargin.
            case 15:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.bottomMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);
                break;
            // Four cells, each with all four sides.
            case 17:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = postionxml;
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = postionxml;
                head_params4.bottomMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                break;

            // Same as case 15 plus a fifth cell, which also keeps its existing topMargin.
            case 18:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = postionxml;
                head_params.bottomMargin = postionxml;
                head_params.leftMargin = postionxml;
                head_params.rightMargin = postionxml;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = postionxml;
                head_params2.bottomMargin = postionxml;
                head_params2.leftMargin = postionxml;
                head_params2.rightMargin = postionxml;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = postionxml;
                head_params3.bottomMargin = postionxml;
                head_params3.rightMargin = postionxml;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.bottomMargin = postionxml;
                head_params4.leftMargin = postionxml;
                head_params4.rightMargin = postionxml;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.bottomMargin = postionxml;
                head_params5.leftMargin = postionxml;
                head_params5.rightMargin = postionxml;
                five.setLayoutParams(head_params5);

                break;
            // No layout pass is requested for an unlisted value, because no setLayoutParams call
            // is made.
            default:
                break;
        }

    }


}
