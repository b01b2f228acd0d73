package com.telrania.lovecollages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import java.util.ArrayList;

/**
 * Activity that shows one collage frame at a time inside screen. inletImage swaps in the frame for
 * a mode and position and binds each photo slot to one entry of tempBitmap.
 */
public class SecondActivity extends Activity implements OnClickListener {

	/**
	 * Reference bitmap for empty slots. In mode 2 position 10, a slot whose bitmap matches it
	 * under Bitmap.sameAs (same size, config and pixels, not only the same object) is shown at
	 * zoom 1 with CENTER_CROP. It is static, so it is shared by every instance.
	 */
	public static Bitmap bits;
	/**
	 * Background for screen_child in mode 1 frames. It is applied only when non-null, so a null
	 * value leaves the background the layout defines.
	 */
	public Drawable name;
	/**
	 * Background for border, applied by every mode 1 frame whenever border is non-null. Mode 2
	 * frames never touch it.
	 */
	public Drawable second;
	/**
	 * Index into tempBitmap of the slot tapped last. The click handlers set it just before
	 * launchReuseDialog.
	 */
	public int currentImg;

	/**
	 * Number of photo slots in the current frame. In every case it equals the number of tempBitmap
	 * entries that case reads, for example 12 for mode 1 position 13 and 9 for mode 2 position 12.
	 */
	public int noimage;
	/**
	 * Most click handlers set this to 0 before launchReuseDialog.
	 */
	public int newmode;
	/**
	 * Identifier of the frame now shown. Mode 1 uses the position itself, 0 to 19. Mode 2
	 * positions 9 to 19 map to position + 11, so position 10 gives 21.
	 */
	public int postionxml;

	/**
	 * Must be set before inletImage runs, since every XML frame is inflated through it.
	 */
	public LayoutInflater inflater;
	/**
	 * Holds exactly one frame at a time, because every building case clears it first.
	 */
	public RelativeLayout screen;
	public RelativeLayout layout;

	/**
	 * Root views of the inflated XML frames. Each is reassigned on every inflate, and only the one
	 * just added is attached to screen.
	 */
	public RelativeLayout one_layout, two_layout, three_layout, four_layout,
			five_layout, six_layout, seven_layout, eight_layout,
			nine_layout, ten_layout, eleven_layout, twelve_layout,
			thirteen_layout, fourteen_layout, fifteen_layout,
			sixteen_layout, seventeen_layout, eighteen_layout,
			ninteen_layout, fourty_layout, twenty_layout,
			twentyone_layout, twentytwo_layout, twentythree_layout,
			twentyfour_layout, twentyfive_layout, twentysix_layout,
			twentyseven_layout, twentyeight_layout, twentynine_layout,
			thirty_layout, thirtyone_layout, thirtytwo_layout,
			thirtythree_layout, thirtyfour_layout, thirtyfive_layout,
			thirtysix_layout, thirtyseven_layout, thirtyeight_layout,
			thirtynine_layout;

	/**
	 * Optional. When it is non-null, every mode 1 frame sets its background to second.
	 */
	public RelativeLayout border;

	/**
	 * Background target inside mode 1 frames. Mode 2 cases never reassign it, so after a mode 2
	 * frame it still points at the view from the last mode 1 frame.
	 */
	public RelativeLayout screen_child;

	/**
	 * Slot containers of the current frame, found by id. Each case looks up only as many as its
	 * layout has. Higher-numbered fields keep whatever an earlier frame left in them.
	 */
	public LinearLayout one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve;
	public LinearLayout stickerView;
	public ImageView image;
	/**
	 * Source photos for the slots, read by index: slot i always shows get(i). The list must hold
	 * at least noimage entries for the requested frame, or get throws IndexOutOfBoundsException,
	 * which the catch blocks below do not handle. It is static, so it is shared by every instance
	 * of the activity.
	 */
	public static ArrayList<Bitmap> tempBitmap;

	/**
	 * Photo slots of the current frame. touchImageViewN always shows tempBitmap.get(N - 1) and
	 * sets currentImg to N - 1 when tapped. Fields above the current frame's slot count still
	 * point at views from an earlier frame.
	 */
	public TouchImageView touchImageView1, touchImageView2, touchImageView3,
			touchImageView4, touchImageView5, touchImageView6,
			touchImageView7, touchImageView8, touchImageView9,
			touchImageView10, touchImageView11, touchImageView12;

	/**
	 * Inflates or builds the collage frame for the given mode and position,
	 * fills its image views from tempBitmap and wires their click handlers.
	 */
	public void inletImage(int mode, int position) {
		// Only InflateException and OutOfMemoryError are caught. A null tempBitmap, a list shorter
		// than the frame's slot count, or an id that finds nothing or a different view type throws
		// out of this method.
		try {
			// Mode 1 frames are XML layouts with background and border handling. Mode 2 frames
			// skip that handling, and mode 2 positions 20 to 30 are built in code over an overlay
			// drawable. Any other mode returns at once and leaves screen as it was.
			switch (mode) {
				case 1:
					switch (position) {
						case 0:
							// noimage and postionxml are set before the frame is built. If
							// inflation then fails, both already describe the new frame while
							// screen has been emptied.
							noimage = 2;
							postionxml = 0;
							// Clearing screen first does more than change the look. findViewById
							// searches the whole window and returns the first match, so a frame
							// still attached could answer the lookups below. Mode 1 position 13
							// and mode 2 position 12, for example, both look up the twentythree_*
							// ids.
							screen.removeAllViews();

							// Passing screen as the parent with attachToRoot false lets the
							// inflater build screen's layout params from the XML root without
							// attaching it. addView on the next line does the attaching. The root
							// must be a RelativeLayout, or the cast throws an uncaught
							// ClassCastException.
							one_layout = (RelativeLayout) inflater.inflate(
									R.layout.one, screen, false);
							screen.addView(one_layout);
							// These lookups go through the activity, so they only find the frame
							// once it is attached. They must stay after addView.
							screen_child = (RelativeLayout) findViewById(R.id.one1);
							one = (LinearLayout) findViewById(R.id.one_one);
							two = (LinearLayout) findViewById(R.id.one_two);
							three = (LinearLayout) findViewById(R.id.one_three);
							// A null name keeps whatever background the layout itself defines.
							if (name != null) {
								screen_child.setBackground(name);
							}
							// This runs even when second is null, and View.setBackground(null)
							// removes border's current background.
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView1);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView2);

							// Bitmaps are set before checkBitmap is called, so checkBitmap
							// receives views that already show this frame's photos.
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));

							// The views are passed in slot order, 0 first.
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							// Each listener fixes its slot index as a constant, so currentImg
							// always names the tempBitmap entry this view was filled from.
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}

							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}

									});
							break;

						case 1:
							noimage = 3;
							postionxml = 1;
							screen.removeAllViews();

							two_layout = (RelativeLayout) inflater.inflate(
									R.layout.two, screen, false);
							screen.addView(two_layout);
							screen_child = (RelativeLayout) findViewById(R.id.two1);
							one = (LinearLayout) findViewById(R.id.two_one);
							two = (LinearLayout) findViewById(R.id.two_two);
							three = (LinearLayout) findViewById(R.id.two_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							// In this layout the slots are touchImageView3 to 5. The fields are
							// renumbered from 1, so the slot index, not the layout id, selects the
							// tempBitmap entry and the currentImg value.
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView3);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView4);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView5);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 1;
									launchReuseDialog();
								}
							});
							touchImageView3.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 2;
									launchReuseDialog();
								}
							});
							break;

						case 2:
							noimage = 3;

							postionxml = 2;
							screen.removeAllViews();
							three_layout = (RelativeLayout) inflater.inflate(
									R.layout.three, screen, false);
							screen.addView(three_layout);
							screen_child = (RelativeLayout) findViewById(R.id.three1);
							one = (LinearLayout) findViewById(R.id.three_one);
							two = (LinearLayout) findViewById(R.id.three_two);
							three = (LinearLayout) findViewById(R.id.three_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView6);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView7);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView8);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 1;
									launchReuseDialog();
								}
							});
							touchImageView3.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 2;
									launchReuseDialog();
								}
							});
							break;

						case 3:
							noimage = 2;
							postionxml = 3;
							screen.removeAllViews();
							four_layout = (RelativeLayout) inflater.inflate(
									R.layout.four, screen, false);
							screen.addView(four_layout);
							screen_child = (RelativeLayout) findViewById(R.id.four1);
							one = (LinearLayout) findViewById(R.id.four_one);
							two = (LinearLayout) findViewById(R.id.four_two);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView9);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView10);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}

							});
							touchImageView2.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 1;
									launchReuseDialog();
								}
							});

							break;

						case 4:
							// Single-slot frame: only tempBitmap.get(0) is read and only
							// touchImageView1 is rebound.
							noimage = 1;
							postionxml = 4;
							screen.removeAllViews();
							five_layout = (RelativeLayout) inflater.inflate(
									R.layout.five, screen, false);
							screen.addView(five_layout);
							screen_child = (RelativeLayout) findViewById(R.id.five1);
							one = (LinearLayout) findViewById(R.id.five_one);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView11);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}

							});

							break;

						case 5:
							noimage = 2;
							postionxml = 5;
							screen.removeAllViews();
							six_layout = (RelativeLayout) inflater.inflate(
									R.layout.six, screen, false);
							screen.addView(six_layout);
							screen_child = (RelativeLayout) findViewById(R.id.six1);
							one = (LinearLayout) findViewById(R.id.six_one);
							two = (LinearLayout) findViewById(R.id.six_two);
							// Three containers but two photo slots; noimage follows the slot
							// count.
							three = (LinearLayout) findViewById(R.id.six_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView12);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView13);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 1;
									launchReuseDialog();
								}
							});
							break;

						case 6:
							noimage = 2;
							postionxml = 6;
							screen.removeAllViews();
							seven_layout = (RelativeLayout) inflater.inflate(
									R.layout.seven, screen, false);
							screen.addView(seven_layout);
							screen_child = (RelativeLayout) findViewById(R.id.seven1);
							one = (LinearLayout) findViewById(R.id.seven_one);
							two = (LinearLayout) findViewById(R.id.seven_two);
							three = (LinearLayout) findViewById(R.id.seven_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView14);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView15);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 7:
							noimage = 1;
							postionxml = 7;
							screen.removeAllViews();
							eight_layout = (RelativeLayout) inflater.inflate(
									R.layout.eight, screen, false);
							screen.addView(eight_layout);
							screen_child = (RelativeLayout) findViewById(R.id.eight1);
							one = (LinearLayout) findViewById(R.id.eight_one);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView16);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 8:
							noimage = 2;
							postionxml = 8;
							screen.removeAllViews();
							nine_layout = (RelativeLayout) inflater.inflate(
									R.layout.nine, screen, false);
							screen.addView(nine_layout);
							screen_child = (RelativeLayout) findViewById(R.id.nine1);
							one = (LinearLayout) findViewById(R.id.nine_one);
							two = (LinearLayout) findViewById(R.id.nine_two);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView17);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView18);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 9:
							noimage = 4;
							postionxml = 9;
							screen.removeAllViews();
							ten_layout = (RelativeLayout) inflater.inflate(
									R.layout.ten, screen, false);
							screen.addView(ten_layout);
							screen_child = (RelativeLayout) findViewById(R.id.ten1);
							one = (LinearLayout) findViewById(R.id.ten_one);
							two = (LinearLayout) findViewById(R.id.ten_two);
							three = (LinearLayout) findViewById(R.id.ten_three);
							// Four containers and four slots, ids 19 to 22, filled from entries 0
							// to 3.
							four = (LinearLayout) findViewById(R.id.ten_four);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView19);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView20);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView21);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView22);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});

							break;

						case 10:
							noimage = 3;
							postionxml = 10;
							screen.removeAllViews();
							eleven_layout = (RelativeLayout) inflater.inflate(
									R.layout.eleven, screen, false);
							screen.addView(eleven_layout);
							screen_child = (RelativeLayout) findViewById(R.id.eleven1);
							one = (LinearLayout) findViewById(R.id.eleven_one);
							two = (LinearLayout) findViewById(R.id.eleven_two);
							three = (LinearLayout) findViewById(R.id.eleven_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView23);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView24);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView25);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 11:
							noimage = 5;
							postionxml = 11;
							screen.removeAllViews();
							twelve_layout = (RelativeLayout) inflater.inflate(
									R.layout.twelve, screen, false);
							screen.addView(twelve_layout);
							screen_child = (RelativeLayout) findViewById(R.id.twelve1);
							one = (LinearLayout) findViewById(R.id.twelve_one);
							two = (LinearLayout) findViewById(R.id.twelve_two);
							three = (LinearLayout) findViewById(R.id.twelve_three);
							four = (LinearLayout) findViewById(R.id.twelve_four);
							// Five containers and five slots; tempBitmap needs at least five
							// entries here.
							five = (LinearLayout) findViewById(R.id.twelve_five);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView26);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView27);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView28);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView29);
							touchImageView5 = (TouchImageView) findViewById(R.id.touchImageView30);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView5.setImageBitmap(tempBitmap.get(4));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4,
									touchImageView5);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							touchImageView5
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 4;
											launchReuseDialog();
										}
									});
							break;

						case 12:
							noimage = 4;
							postionxml = 12;
							screen.removeAllViews();
							thirteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirteen, screen, false);
							screen.addView(thirteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.thirteen1);
							one = (LinearLayout) findViewById(R.id.thirteen_one);
							two = (LinearLayout) findViewById(R.id.thirteen_two);
							three = (LinearLayout) findViewById(R.id.thirteen_three);
							four = (LinearLayout) findViewById(R.id.thirteen_four);
							// Five containers but four photo slots; noimage follows the slots.
							five = (LinearLayout) findViewById(R.id.thirteen_five);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView31);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView32);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView33);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView34);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							break;

						case 13:
							// This is the largest frame, with twelve slots, so tempBitmap needs at
							// least 12 entries. The layout is fourteen, but its containers are
							// looked up by the twentythree_* ids, so that layout must define them.
							noimage = 12;
							postionxml = 13;
							screen.removeAllViews();
							fourteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.fourteen, screen, false);
							screen.addView(fourteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.fourteen1);
							one = (LinearLayout) findViewById(R.id.twentythree_one);
							two = (LinearLayout) findViewById(R.id.twentythree_two);
							three = (LinearLayout) findViewById(R.id.twentythree_three);
							four = (LinearLayout) findViewById(R.id.twentythree_four);
							five = (LinearLayout) findViewById(R.id.twentythree_five);
							six = (LinearLayout) findViewById(R.id.twentythree_six);
							seven = (LinearLayout) findViewById(R.id.twentythree_seven);
							eight = (LinearLayout) findViewById(R.id.twentythree_eight);
							nine = (LinearLayout) findViewById(R.id.twentythree_nine);
							ten = (LinearLayout) findViewById(R.id.twentythree_ten);
							eleven = (LinearLayout) findViewById(R.id.twentythree_eleven);
							twelve = (LinearLayout) findViewById(R.id.twentythree_twelve);
							// stickerView is looked up only in this frame. Elsewhere it keeps its
							// last value, or null if this frame was never shown.
							stickerView = (LinearLayout) findViewById(R.id.stickerView);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							// Twelve slots, ids 35 to 46, filled in order from entries 0 to 11.
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView35);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView36);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView37);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView38);
							touchImageView5 = (TouchImageView) findViewById(R.id.touchImageView39);
							touchImageView6 = (TouchImageView) findViewById(R.id.touchImageView40);
							touchImageView7 = (TouchImageView) findViewById(R.id.touchImageView41);
							touchImageView8 = (TouchImageView) findViewById(R.id.touchImageView42);
							touchImageView9 = (TouchImageView) findViewById(R.id.touchImageView43);
							touchImageView10 = (TouchImageView) findViewById(R.id.touchImageView44);
							touchImageView11 = (TouchImageView) findViewById(R.id.touchImageView45);
							touchImageView12 = (TouchImageView) findViewById(R.id.touchImageView46);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView5.setImageBitmap(tempBitmap.get(4));
							touchImageView6.setImageBitmap(tempBitmap.get(5));
							touchImageView7.setImageBitmap(tempBitmap.get(6));
							touchImageView8.setImageBitmap(tempBitmap.get(7));
							touchImageView9.setImageBitmap(tempBitmap.get(8));
							touchImageView10.setImageBitmap(tempBitmap.get(9));
							touchImageView11.setImageBitmap(tempBitmap.get(10));
							touchImageView12.setImageBitmap(tempBitmap.get(11));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4,
									touchImageView5, touchImageView6, touchImageView7,
									touchImageView8, touchImageView9, touchImageView10,
									touchImageView11, touchImageView12);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 1;
									launchReuseDialog();
								}
							});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							touchImageView5
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 4;
											launchReuseDialog();
										}
									});
							touchImageView6
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 5;
											launchReuseDialog();
										}
									});
							touchImageView7
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 6;
											launchReuseDialog();
										}
									});
							touchImageView8
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 7;
											launchReuseDialog();
										}
									});
							touchImageView9
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 8;
											launchReuseDialog();
										}
									});
							touchImageView10
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 9;
											launchReuseDialog();
										}
									});
							touchImageView11
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 10;
											launchReuseDialog();
										}
									});
							touchImageView12
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 11;
											launchReuseDialog();
										}
									});
							break;

						case 14:
							noimage = 1;
							postionxml = 14;
							screen.removeAllViews();
							fifteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.fifteen, screen, false);
							screen.addView(fifteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.fifteen1);
							one = (LinearLayout) findViewById(R.id.fifteen_one);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView47);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							// The only mode 1 frame that sets a starting zoom. The other mode 1
							// frames leave TouchImageView's default.
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 15:
							noimage = 3;

							postionxml = 15;
							screen.removeAllViews();
							sixteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.sixteen, screen, false);
							screen.addView(sixteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.sixteen1);
							one = (LinearLayout) findViewById(R.id.sixteen_one);
							two = (LinearLayout) findViewById(R.id.sixteen_two);
							three = (LinearLayout) findViewById(R.id.sixteen_three);
							// Four containers but three photo slots; noimage follows the slots.
							four = (LinearLayout) findViewById(R.id.sixteen_four);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView48);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView49);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView50);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 16:
							noimage = 2;
							postionxml = 16;
							screen.removeAllViews();

							seventeen_layout = (RelativeLayout) inflater.inflate(
									R.layout.seventeen, screen, false);
							screen.addView(seventeen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.seventeen1);
							one = (LinearLayout) findViewById(R.id.seventeen_one);
							two = (LinearLayout) findViewById(R.id.seventeen_two);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView51);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView52);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 17:
							noimage = 4;

							postionxml = 17;
							screen.removeAllViews();

							eighteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.eighteen, screen, false);
							screen.addView(eighteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.eighteen1);
							one = (LinearLayout) findViewById(R.id.eighteen_one);
							two = (LinearLayout) findViewById(R.id.eighteen_two);
							three = (LinearLayout) findViewById(R.id.eighteen_three);
							four = (LinearLayout) findViewById(R.id.eighteen_four);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView53);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView54);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView55);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView56);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							break;

						case 18:
							noimage = 4;
							postionxml = 18;
							screen.removeAllViews();
							ninteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.ninteen, screen, false);
							screen.addView(ninteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.ninteen1);
							one = (LinearLayout) findViewById(R.id.ninteen_one);
							two = (LinearLayout) findViewById(R.id.ninteen_two);
							three = (LinearLayout) findViewById(R.id.ninteen_three);
							four = (LinearLayout) findViewById(R.id.ninteen_four);
							// Five containers but four photo slots; noimage follows the slots.
							five = (LinearLayout) findViewById(R.id.ninteen_five);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView57);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView58);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView59);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView60);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							break;

						case 19:
							// Position 19 inflates layout twentyfour, not one named after the
							// position. postionxml still equals the position.
							noimage = 3;
							postionxml = 19;
							screen.removeAllViews();
							twentyfour_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentyfour, screen, false);
							screen.addView(twentyfour_layout);
							screen_child = (RelativeLayout) findViewById(R.id.twentyfour1);
							one = (LinearLayout) findViewById(R.id.twentyfour_one);
							two = (LinearLayout) findViewById(R.id.twentyfour_two);
							three = (LinearLayout) findViewById(R.id.twentyfour_three);
							if (name != null) {
								screen_child.setBackground(name);
							}
							if (border != null) {
								border.setBackground(second);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView79);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView80);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView81);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						// An unknown mode 1 position returns before screen is cleared, so the
						// current frame stays and System.gc is skipped.
						default:
							return;
					}
					// Leaves the outer switch so the System.gc call at the end runs.
					break;
				case 2:
					switch (position) {

						case 0:
							noimage = 1;
							// Mode 2 frames never touch screen_child, name, border or second.
							postionxml = 32;
							screen.removeAllViews();
							thirtytwo_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtytwo, screen, false);
							screen.addView(thirtytwo_layout);
							one = (LinearLayout) findViewById(R.id.thirtytwo_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView109);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							// Single-photo mode 2 frames start their one slot at zoom 3.
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 1:
							noimage = 1;
							postionxml = 33;
							screen.removeAllViews();
							thirtythree_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtythree, screen, false);
							screen.addView(thirtythree_layout);
							one = (LinearLayout) findViewById(R.id.thirtythree_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView110);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 2:
							noimage = 1;
							postionxml = 34;
							screen.removeAllViews();
							thirtyfour_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtyfour, screen, false);
							screen.addView(thirtyfour_layout);
							one = (LinearLayout) findViewById(R.id.thirtyfour_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView111);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 3:
							noimage = 1;
							postionxml = 35;
							screen.removeAllViews();
							thirtyfive_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtyfive, screen, false);
							screen.addView(thirtyfive_layout);
							one = (LinearLayout) findViewById(R.id.thirtyfive_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView112);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 4:
							noimage = 1;
							postionxml = 36;
							screen.removeAllViews();
							thirtysix_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtysix, screen, false);
							screen.addView(thirtysix_layout);
							one = (LinearLayout) findViewById(R.id.thirtysix_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView113);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 5:
							noimage = 1;
							postionxml = 37;
							screen.removeAllViews();
							thirtyseven_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtyseven, screen, false);
							screen.addView(thirtyseven_layout);
							one = (LinearLayout) findViewById(R.id.thirtyseven_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView114);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 6:
							noimage = 1;
							postionxml = 32;
							screen.removeAllViews();
							thirtyeight_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtyeight, screen, false);
							screen.addView(thirtyeight_layout);
							one = (LinearLayout) findViewById(R.id.thirtyeight_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView115);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 7:
							noimage = 1;
							postionxml = 32;
							screen.removeAllViews();
							thirtynine_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtynine, screen, false);
							screen.addView(thirtynine_layout);
							one = (LinearLayout) findViewById(R.id.thirtynine_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView116);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 8:
							noimage = 1;
							postionxml = 32;
							screen.removeAllViews();
							fourty_layout = (RelativeLayout) inflater.inflate(
									R.layout.fourty, screen, false);
							screen.addView(fourty_layout);
							one = (LinearLayout) findViewById(R.id.fourty_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView117);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView1.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							break;

						case 9:
							noimage = 2;
							// Positions 9 to 19 map to postionxml position + 11; here 9 gives 20.
							postionxml = 20;
							screen.removeAllViews();

							twenty_layout = (RelativeLayout) inflater.inflate(
									R.layout.twenty, screen, false);
							screen.addView(twenty_layout);

							one = (LinearLayout) findViewById(R.id.twenty_one);
							two = (LinearLayout) findViewById(R.id.twenty_two);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView61);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView62);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							// Both slots start at zoom 3. Zoom is set after the bitmap in every
							// mode 2 frame.
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;

											launchReuseDialog();
										}
									});
							break;

						case 10:
							Log.e("ten", "coming");

							// Four slots, filled from entries 0 to 3.
							noimage = 4;
							postionxml = 21;
							screen.removeAllViews();
							twentyone_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentyone, screen, false);
							screen.addView(twentyone_layout);

							one = (LinearLayout) findViewById(R.id.twentyone_one);
							two = (LinearLayout) findViewById(R.id.twentyone_two);
							three = (LinearLayout) findViewById(R.id.twentyone_three);
							four = (LinearLayout) findViewById(R.id.twentyone_four);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView63);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView64);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView65);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView66);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));

							// Placeholder images are shown unzoomed and cropped
							if (tempBitmap.get(0).sameAs(bits)) {

								touchImageView1.setZoom(1);
								// CENTER_CROP scales the image to cover the view while keeping its
								// aspect ratio and trims the overflow.
								touchImageView1.setScaleType(ScaleType.CENTER_CROP);
							} else {
								// Real photos start at zoom 3 like the other mode 2 frames; their
								// scale type is left unchanged.
								touchImageView1.setZoom(3);
							}
							// Each slot is tested on its own, so one frame can mix placeholders
							// and real photos.
							if (tempBitmap.get(1).sameAs(bits)) {

								touchImageView2.setZoom(1);
								touchImageView2.setScaleType(ScaleType.CENTER_CROP);
							} else {
								touchImageView2.setZoom(3);
							}
							if (tempBitmap.get(2).sameAs(bits)) {

								touchImageView3.setZoom(1);
								touchImageView3.setScaleType(ScaleType.CENTER_CROP);
							} else {
								touchImageView3.setZoom(3);
							}
							if (tempBitmap.get(3).sameAs(bits)) {

								touchImageView4.setZoom(1);
								touchImageView4.setScaleType(ScaleType.CENTER_CROP);
							} else {
								touchImageView4.setZoom(3);
							}

							// This frame does not pass its slots to checkBitmap. The sameAs tests
							// above are its only per-slot adjustment.
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											currentImg = 2;
											newmode = 0;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							break;

						case 11:
							noimage = 3;
							postionxml = 22;
							screen.removeAllViews();
							twentytwo_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentytwo, screen, false);
							screen.addView(twentytwo_layout);
							one = (LinearLayout) findViewById(R.id.twentytwo_one);
							two = (LinearLayout) findViewById(R.id.twentytwo_two);
							three = (LinearLayout) findViewById(R.id.twentytwo_three);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView67);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView68);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView69);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 12:
							// Nine slots, so tempBitmap needs at least nine entries.
							noimage = 9;

							postionxml = 23;
							screen.removeAllViews();
							twentythree_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentythree, screen, false);
							screen.addView(twentythree_layout);
							one = (LinearLayout) findViewById(R.id.twentythree_one);
							two = (LinearLayout) findViewById(R.id.twentythree_two);
							three = (LinearLayout) findViewById(R.id.twentythree_three);
							four = (LinearLayout) findViewById(R.id.twentythree_four);
							five = (LinearLayout) findViewById(R.id.twentythree_five);
							six = (LinearLayout) findViewById(R.id.twentythree_six);
							seven = (LinearLayout) findViewById(R.id.twentythree_seven);
							eight = (LinearLayout) findViewById(R.id.twentythree_eight);
							nine = (LinearLayout) findViewById(R.id.twentythree_nine);
							// Slot 0 is touchImageView74, which is not first in numeric order. Ids
							// 70 to 73 fill slots 1 to 4, and 75 to 78 fill slots 5 to 8.
							// Reordering these lookups changes which photo lands in which cell.
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView74);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView70);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView71);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView72);
							touchImageView5 = (TouchImageView) findViewById(R.id.touchImageView73);
							touchImageView6 = (TouchImageView) findViewById(R.id.touchImageView75);
							touchImageView7 = (TouchImageView) findViewById(R.id.touchImageView76);
							touchImageView8 = (TouchImageView) findViewById(R.id.touchImageView77);
							touchImageView9 = (TouchImageView) findViewById(R.id.touchImageView78);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView5.setImageBitmap(tempBitmap.get(4));
							touchImageView6.setImageBitmap(tempBitmap.get(5));
							touchImageView7.setImageBitmap(tempBitmap.get(6));
							touchImageView8.setImageBitmap(tempBitmap.get(7));
							touchImageView9.setImageBitmap(tempBitmap.get(8));
							touchImageView1.setZoom(3);
							// Only slot 0 of this frame is given a max zoom, 5; the other eight
							// keep the default.
							touchImageView1.setMaxZoom(5);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							touchImageView4.setZoom(3);
							touchImageView5.setZoom(3);
							touchImageView6.setZoom(3);
							touchImageView7.setZoom(3);
							touchImageView8.setZoom(3);
							touchImageView9.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4,
									touchImageView5, touchImageView6, touchImageView7,
									touchImageView8, touchImageView9);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							touchImageView5
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 4;
											launchReuseDialog();
										}
									});
							touchImageView6
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 5;
											launchReuseDialog();
										}
									});
							touchImageView7
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 6;
											launchReuseDialog();
										}
									});
							touchImageView8
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 7;
											launchReuseDialog();
										}
									});
							touchImageView9
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 8;
											launchReuseDialog();
										}
									});
							break;

						case 13:
							noimage = 3;
							postionxml = 24;
							screen.removeAllViews();
							twentyfive_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentyfive, screen, false);
							screen.addView(twentyfive_layout);
							one = (LinearLayout) findViewById(R.id.twentyfive_one);
							two = (LinearLayout) findViewById(R.id.twentyfive_two);
							three = (LinearLayout) findViewById(R.id.twentyfive_three);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView82);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView83);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView84);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(new TouchImageView[]{
									touchImageView1, touchImageView1, touchImageView2});
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 14:
							noimage = 3;
							postionxml = 25;
							screen.removeAllViews();
							twentysix_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentysix, screen, false);
							screen.addView(twentysix_layout);
							one = (LinearLayout) findViewById(R.id.twentysix_one);
							two = (LinearLayout) findViewById(R.id.twentysix_two);
							three = (LinearLayout) findViewById(R.id.twentysix_three);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView85);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView86);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView87);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(new TouchImageView[]{
									touchImageView1, touchImageView1, touchImageView3});
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 15:
							noimage = 2;
							postionxml = 26;
							screen.removeAllViews();
							twentyseven_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentyseven, screen, false);
							screen.addView(twentyseven_layout);
							one = (LinearLayout) findViewById(R.id.twentyseven_one);
							two = (LinearLayout) findViewById(R.id.twentyseven_two);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView88);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView89);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 16:
							// Five slots, filled from entries 0 to 4.
							noimage = 5;

							postionxml = 27;
							screen.removeAllViews();
							twentyeight_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentyeight, screen, false);
							screen.addView(twentyeight_layout);
							one = (LinearLayout) findViewById(R.id.twentyeight_one);
							two = (LinearLayout) findViewById(R.id.twentyeight_two);
							three = (LinearLayout) findViewById(R.id.twentyeight_three);
							four = (LinearLayout) findViewById(R.id.twentyeight_four);
							five = (LinearLayout) findViewById(R.id.twentyeight_five);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView90);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView91);
							// The ids skip 92: slots 2 to 4 are touchImageView93 to 95.
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView93);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView94);
							touchImageView5 = (TouchImageView) findViewById(R.id.touchImageView95);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView5.setImageBitmap(tempBitmap.get(4));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							// Slot 1 is the only slot in this frame given a max zoom, and its
							// value, 3, is the same as its starting zoom.
							touchImageView2.setMaxZoom(3);
							touchImageView3.setZoom(3);
							touchImageView4.setZoom(3);
							touchImageView5.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4,
									touchImageView5);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							touchImageView5
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 4;
											launchReuseDialog();
										}
									});
							break;

						case 17:
							noimage = 3;

							postionxml = 28;
							screen.removeAllViews();

							twentynine_layout = (RelativeLayout) inflater.inflate(
									R.layout.twentynine, screen, false);
							screen.addView(twentynine_layout);
							one = (LinearLayout) findViewById(R.id.twentynine_one);
							two = (LinearLayout) findViewById(R.id.twentynine_two);
							three = (LinearLayout) findViewById(R.id.twentynine_three);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView96);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView97);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView98);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(new TouchImageView[]{
									touchImageView1, touchImageView2, touchImageView3});
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									currentImg = 0;
									newmode = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 18:
							// Six slots, ids 99 to 104, filled from entries 0 to 5.
							noimage = 6;
							postionxml = 29;
							screen.removeAllViews();
							thirty_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirty, screen, false);
							screen.addView(thirty_layout);
							one = (LinearLayout) findViewById(R.id.thirty_one);
							two = (LinearLayout) findViewById(R.id.thirty_two);
							three = (LinearLayout) findViewById(R.id.thirty_three);
							four = (LinearLayout) findViewById(R.id.thirty_four);
							five = (LinearLayout) findViewById(R.id.thirty_five);
							six = (LinearLayout) findViewById(R.id.thirty_six);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView99);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView100);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView101);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView102);
							touchImageView5 = (TouchImageView) findViewById(R.id.touchImageView103);
							touchImageView6 = (TouchImageView) findViewById(R.id.touchImageView104);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView5.setImageBitmap(tempBitmap.get(4));
							touchImageView6.setImageBitmap(tempBitmap.get(5));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							touchImageView4.setZoom(3);
							touchImageView5.setZoom(3);
							touchImageView6.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4,
									touchImageView5, touchImageView6);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							touchImageView5
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 4;
											launchReuseDialog();
										}
									});
							touchImageView6
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 5;
											launchReuseDialog();
										}
									});
							break;

						case 19:
							noimage = 4;
							postionxml = 30;
							screen.removeAllViews();
							thirtyone_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtyone, screen, false);
							screen.addView(thirtyone_layout);
							one = (LinearLayout) findViewById(R.id.thirtyone_one);
							two = (LinearLayout) findViewById(R.id.thirtyone_two);
							three = (LinearLayout) findViewById(R.id.thirtyone_three);
							four = (LinearLayout) findViewById(R.id.thirtyone_four);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView105);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView106);
							touchImageView3 = (TouchImageView) findViewById(R.id.touchImageView107);
							touchImageView4 = (TouchImageView) findViewById(R.id.touchImageView108);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView4.setImageBitmap(tempBitmap.get(3));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							touchImageView4.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3, touchImageView4);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							touchImageView4
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 3;
											launchReuseDialog();
										}
									});
							break;

						case 20:
							noimage = 2;
							postionxml = 31;
							screen.removeAllViews();

							// Positions 20 to 30 have no XML layout. Their slots are created here
							// with the activity as context, have no ids, and are reachable only
							// through these fields.
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							// Slots are placed only after their bitmaps and starting zoom are set.
							// Slot 1 is placed before slot 0.
							addimages2(55, 258, 238, 311, touchImageView2);
							addimages2(347, 196, 222, 372, touchImageView1);
							// The overlay is added to screen after the addimages2 calls, so it is
							// screen's last child and draws above everything added to screen
							// before it.
							image = new ImageView(SecondActivity.this);

							// LayoutParams here is RelativeLayout.LayoutParams, from the import.
							// MATCH_PARENT on both axes makes the overlay span the whole of
							// screen.
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf01);

							// The overlay has no click listener, so it stays non-clickable. Taps
							// on it are not consumed and go on to the views beneath it.
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									currentImg = 0;
									newmode = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											currentImg = 1;
											newmode = 0;
											launchReuseDialog();
										}
									});
							break;

						case 21:
							noimage = 2;
							postionxml = 32;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(30, 30, 292, 280, touchImageView2);
							addimages2(303, 301, 279, 275, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf02);

							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 22:
							noimage = 2;

							postionxml = 33;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(297, 270, 259, 288, touchImageView2);
							addimages2(51, 43, 245, 270, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf03);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									currentImg = 0;
									newmode = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 23:
							noimage = 2;
							postionxml = 34;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(261, 305, 211, 204, touchImageView2);
							addimages2(6, 23, 311, 302, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf04);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 24:
							// Three code-built slots; slot 2 is placed last.
							noimage = 3;
							postionxml = 35;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView3 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							addimages2(363, 35, 216, 167, touchImageView2);
							addimages2(16, 35, 279, 237, touchImageView1);
							addimages2(342, 251, 251, 303, touchImageView3);
							image = new ImageView(SecondActivity.this);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf05);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 25:
							noimage = 2;
							postionxml = 36;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(201, 337, 368, 236, touchImageView2);
							addimages2(200, 43, 369, 234, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf06);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 26:
							noimage = 2;

							postionxml = 37;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(283, 185, 302, 291, touchImageView2);
							addimages2(25, 213, 261, 256, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf07);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 27:
							noimage = 2;

							postionxml = 38;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							addimages2(264, 366, 261, 234, touchImageView2);
							addimages2(284, 23, 303, 335, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf08);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 28:
							// Three code-built slots; as in position 24, slot 1 is placed first.
							noimage = 3;

							postionxml = 40;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView3 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView3.setImageBitmap(tempBitmap.get(2));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							touchImageView3.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2, touchImageView3);
							addimages2(133, 176, 233, 213, touchImageView2);
							addimages2(345, 5, 209, 177, touchImageView1);
							addimages2(337, 362, 264, 236, touchImageView3);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf09);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									newmode = 0;
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 1;
											launchReuseDialog();
										}
									});
							touchImageView3
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											newmode = 0;
											currentImg = 2;
											launchReuseDialog();
										}
									});
							break;

						case 29:
							noimage = 2;

							postionxml = 41;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(314, 327, 252, 234, touchImageView2);
							addimages2(74, 58, 266, 256, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf10);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						case 30:
							noimage = 2;
							postionxml = 42;
							screen.removeAllViews();
							touchImageView1 = new TouchImageView(
									SecondActivity.this);
							touchImageView2 = new TouchImageView(
									SecondActivity.this);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));
							touchImageView1.setZoom(3);
							touchImageView2.setZoom(3);
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							addimages2(160, 73, 226, 188, touchImageView2);
							addimages2(141, 263, 335, 300, touchImageView1);
							image = new ImageView(SecondActivity.this);
							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf11);
							screen.addView(image);
							touchImageView1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									currentImg = 0;
									launchReuseDialog();
								}
							});
							touchImageView2
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											currentImg = 1;
											launchReuseDialog();
										}
									});
							break;

						// An unknown mode 2 position returns before screen is cleared, so the
						// current frame stays and System.gc is skipped.
						default:
							return;
					}

					break;

				// An unknown mode returns the same way, leaving screen and every field unchanged.
				default:
					return;
			}
		} catch (InflateException e) {
			// A failed inflation returns without reaching System.gc. By then screen is already
			// empty and noimage and postionxml already hold the new frame's values.
			return;
		} catch (OutOfMemoryError e) {
			// Fall through and ask for a collection below
		}
		// Reached after every frame that completes and after an OutOfMemoryError. Views added
		// before that error stay in screen, so the frame can be left partly built. System.gc is
		// only a request to the runtime.
		System.gc();
	}

}
