package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Because this activity is its own View.OnClickListener, every view registered with it reaches the
 * same onClick(View). That method has to tell the views apart by the view it is passed.
 */
public class SecondActivity extends Activity implements View.OnClickListener {
	public ImageView frame;
	
	public ImageButton hide_view;

	public TextView frame_text;

	/**
	 * hideFrame sets this grid to GONE.
	 */
	private GridView framelayGridview;

	/**
	 * colorpicker paints the color chosen in the dialog onto this layout's background.
	 */
	public RelativeLayout screen_child;
	/**
	 * Index of the selected effect thumbnail, read by applyHighlight. Only values 0 to 24 have an
	 * effect there. As an int field it starts at 0, which ticks imageview0.
	 */
	public int count;
	/**
	 * hideFrame tints the frame icon and label with this color. As an int field it is 0 until
	 * assigned.
	 */
	public int deactiveColor;

	/**
	 * Thumbnail at index 0. It is the only one whose selected drawable differs from tickhighlight.
	 */
	public ImageView imageview0;
	/**
	 * Thumbnails for indices 1 to 24, matching count in applyHighlight. imageViewN shows effectN
	 * unless it is the selected one.
	 */
	public ImageView imageView1, imageView2, imageView3, imageView4,
			imageView5, imageView6, imageView7, imageView8, imageView9,
			imageView10, imageView11, imageView12, imageView13, imageView14,
			imageView15, imageView16, imageView17, imageView18, imageView19,
			imageView20, imageView21, imageView22, imageView23, imageView24;

	// Marks the effect thumbnail at index "count" as selected and resets all others
	public void applyHighlight() {
		// Every case rewrites all 25 thumbnails, so the previous selection is cleared without
		// anyone tracking which one it was. A count outside 0 to 24 matches no case and leaves
		// every thumbnail as it was, including an earlier tick. All 25 views must already be
		// assigned, or the first setImageResource on a null one throws a NullPointerException.
		switch (count) {
		// Index 0 is the only one that uses tickhighlight2. In every other case imageview0 goes
		// back to none72r and the chosen thumbnail takes tickhighlight. A 26th effect would need a
		// new field, a new case, and a reset line for the new view in each of the existing 25
		// cases.
		case 0:
			imageview0.setImageResource(R.drawable.tickhighlight2);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		// Cases 1 to 24 all follow one pattern. imageViewN, where N equals count, shows
		// tickhighlight, and every other imageViewK shows effectK. For example, count 7 ticks
		// imageView7 while imageView6 shows effect6 and imageView8 shows effect8.
		case 1:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.tickhighlight);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 2:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.tickhighlight);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 3:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.tickhighlight);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 4:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.tickhighlight);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 5:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.tickhighlight);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 6:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.tickhighlight);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 7:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.tickhighlight);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 8:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.tickhighlight);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 9:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.tickhighlight);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 10:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.tickhighlight);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 11:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.tickhighlight);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 12:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.tickhighlight);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 13:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.tickhighlight);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 14:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.tickhighlight);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 15:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.tickhighlight);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 16:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.tickhighlight);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 17:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.tickhighlight);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 18:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.tickhighlight);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 19:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.tickhighlight);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 20:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.tickhighlight);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;

		case 21:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.tickhighlight);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		case 22:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.tickhighlight);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			break;

		case 23:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.tickhighlight);
			imageView24.setImageResource(R.drawable.effect24);
			break;
		// This is the highest index handled, so the valid range for count ends at 24.
		case 24:
			imageview0.setImageResource(R.drawable.none72r);
			imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.tickhighlight);
			break;
		}

	}

	// Opens the album picker for a single picture
	public void choosePic1() {
		// AlbumSelectActivity comes from the multipleimageselect library. It hands its picks back
		// to this activity's onActivityResult.
		Intent intent = new Intent(this, AlbumSelectActivity.class);
		// The "limit" extra caps how many images the picker accepts. A value of 1 makes it a
		// single-image pick.
		intent.putExtra("limit", 1);
		// The result arrives in onActivityResult with requestCode 2000. Code there must test for
		// this same number to tell this pick apart from other requests.
		startActivityForResult(intent, 2000);

	}

	/**
	 * Opens a color dialog that starts at green. On OK it paints screen_child's background with
	 * the chosen color.
	 */
	public void colorpicker() {

		// The listener is anonymous and keeps a reference to this activity. screen_child is read
		// when OK is pressed, not when the dialog is built, so it only needs to be non-null by
		// then.
		final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
				Color.GREEN, new OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// color is the color selected by the user.

						screen_child.setBackgroundColor(color);

					}

					// Cancel changes nothing, so the background keeps its last color.
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});

		// show() returns at once, and the color is applied later in onOk.
		dialog.show();

	}

	/**
	 * Asks the runtime to run pending finalizers and then collect garbage. These calls are
	 * requests that the VM may delay or ignore, so nothing here guarantees that memory is free
	 * when the method returns.
	 */
	public void freeMemory() {
		// Finalizers run first so that objects already finalized can be reclaimed by the
		// collection requested next.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}

	/**
	 * Collapses the frame grid and dims the frame icon and its label to the inactive color.
	 */
	public void hideFrame() {
		// GONE, unlike INVISIBLE, releases the grid's space in the layout, so neighbouring views
		// can take it.
		framelayGridview.setVisibility(View.GONE);	
		// setColorFilter(int) tints with SRC_ATOP, so the icon keeps its shape and only its color
		// becomes deactiveColor. If deactiveColor is still 0, that value is fully transparent, and
		// the icon and label disappear rather than turning grey.
		frame.setColorFilter(deactiveColor);
		frame_text.setTextColor(deactiveColor);
		// The button is hidden together with the grid and stays GONE until some code makes it
		// visible again.
		hide_view.setVisibility(View.GONE);
	}

}
