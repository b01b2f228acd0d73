package com.telrania.lovecollages;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * The launch methods read border, screen_child, pattern_scroll and extfrm without null checks, so
 * these must be assigned before any of them is called.
 */
public class SecondActivity extends Activity implements View.OnClickListener {

	public RelativeLayout border;
	public LinearLayout pattern_scroll;
	public RelativeLayout screen_child;
	public int progress;
	public int[] extfrm;

	/**
	 * Builds one tappable thumbnail in overlay1 for each entry of extfrm, and the tap sets the
	 * border background by that index. Nothing clears overlay1 first, so each call appends another
	 * full set of thumbnails. extfrm must be assigned before this runs, and an empty array adds
	 * nothing.
	 */
	public void launchexterior() {

		LinearLayout frames = (LinearLayout) findViewById(R.id.overlay1);
		for (int i = 0; i < extfrm.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv.setImageResource(extfrm[i]);
			frames.addView(iv);
			// The listener needs a final copy of the loop index. It fixes which border this
			// thumbnail applies.
			final int finalI = i;
			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					switch (finalI) {
					// Index 0 clears the border and returns early, so System.gc() is skipped for
					// it.
					case 0:
						border.setBackgroundColor(Color.TRANSPARENT);
						return;
					case 1:
						border.setBackgroundResource(R.drawable.border1);
						break;
					case 2:
						border.setBackgroundResource(R.drawable.border2);
						break;
					case 3:
						border.setBackgroundResource(R.drawable.border3);
						break;
					case 4:
						border.setBackgroundResource(R.drawable.border4);
						break;
					case 5:
						border.setBackgroundResource(R.drawable.border5);
						break;
					case 6:
						border.setBackgroundResource(R.drawable.border6);
						break;
					case 7:
						border.setBackgroundResource(R.drawable.border7);
						break;
					case 8:
						border.setBackgroundResource(R.drawable.border8);
						break;
					case 9:
						border.setBackgroundResource(R.drawable.border9);
						break;
					case 10:
						border.setBackgroundResource(R.drawable.border10);
						break;
					case 11:
						border.setBackgroundResource(R.drawable.border11);
						break;
					case 12:
						border.setBackgroundResource(R.drawable.border12);
						break;
					case 13:
						border.setBackgroundResource(R.drawable.border13);
						break;
					case 14:
						border.setBackgroundResource(R.drawable.border14);
						break;
					case 15:
						border.setBackgroundResource(R.drawable.border15);
						break;
					case 16:
						border.setBackgroundResource(R.drawable.border16);
						break;
					case 17:
						border.setBackgroundResource(R.drawable.border17);
						break;
					// Indices 18, 19 and 20 map to border19, border20 and border18 in that order.
					// The thumbnails in extfrm must be listed in the same order, or a tap will
					// apply a different border than it shows.
					case 18:
						border.setBackgroundResource(R.drawable.border19);
						break;
					case 19:
						border.setBackgroundResource(R.drawable.border20);
						break;
					case 20:
						border.setBackgroundResource(R.drawable.border18);
						break;

					// An index above 20 changes nothing, so extfrm entries past the twenty-first
					// show a thumbnail that does nothing when tapped.
					default:
						return;
					}
					// Only reached after one of the border drawables has been set.
					System.gc();

				}
			});
		}
	}

	/**
	 * Shows the pattern strip and binds buttons p1 to p33 to the drawables pettern1 to pettern33,
	 * one to one. setOnClickListener replaces any earlier listener, so calling this again only
	 * rebinds the same actions.
	 */
	public void launchpatterns() {

		pattern_scroll.setVisibility(View.VISIBLE);
		Button but;
		but = (Button) findViewById(R.id.rem_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Removing a pattern sets plain white rather than transparent.
				screen_child.setBackgroundColor(Color.WHITE);
			}
		});
		// Each pattern button refreshes the drawable state before swapping the background. The
		// remove button above does not.
		but = (Button) findViewById(R.id.p1_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern1);
			}
		});
		but = (Button) findViewById(R.id.p2_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern2);
			}
		});
		but = (Button) findViewById(R.id.p3_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern3);
			}
		});

		but = (Button) findViewById(R.id.p4_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern4);
			}
		});

		but = (Button) findViewById(R.id.p5_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern5);
			}
		});

		but = (Button) findViewById(R.id.p6_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern6);
			}
		});

		but = (Button) findViewById(R.id.p7_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern7);
			}
		});

		but = (Button) findViewById(R.id.p8_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern8);
			}
		});

		but = (Button) findViewById(R.id.p9_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern9);
			}
		});

		but = (Button) findViewById(R.id.p10_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern10);
			}
		});

		but = (Button) findViewById(R.id.p11_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern11);
			}
		});

		but = (Button) findViewById(R.id.p12_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern12);
			}
		});

		but = (Button) findViewById(R.id.p13_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern13);
			}
		});

		but = (Button) findViewById(R.id.p14_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern14);
			}
		});

		but = (Button) findViewById(R.id.p15_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern15);
			}
		});

		but = (Button) findViewById(R.id.p16_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern16);
			}
		});

		but = (Button) findViewById(R.id.p17_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern17);
			}
		});

		but = (Button) findViewById(R.id.p18_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern18);
			}
		});

		but = (Button) findViewById(R.id.p19_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern19);
			}
		});

		but = (Button) findViewById(R.id.p20_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern20);
			}
		});

		but = (Button) findViewById(R.id.p21_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern21);
			}
		});

		but = (Button) findViewById(R.id.p22_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern22);
			}
		});

		but = (Button) findViewById(R.id.p23_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern23);
			}
		});

		but = (Button) findViewById(R.id.p24_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern24);
			}
		});

		but = (Button) findViewById(R.id.p25_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern25);
			}
		});

		but = (Button) findViewById(R.id.p26_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern26);
			}
		});

		but = (Button) findViewById(R.id.p27_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern27);
			}
		});

		but = (Button) findViewById(R.id.p28_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern28);
			}
		});

		but = (Button) findViewById(R.id.p29_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern29);
			}
		});

		but = (Button) findViewById(R.id.p30_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern30);
			}
		});

		but = (Button) findViewById(R.id.p31_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern31);
			}
		});

		but = (Button) findViewById(R.id.p32_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern32);
			}
		});

		but = (Button) findViewById(R.id.p33_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				screen_child.refreshDrawableState();
				screen_child.setBackgroundResource(R.drawable.pettern33);
			}
		});
	}

	/**
	 * Restores the slider to the stored progress and keeps that field in step with every change,
	 * including changes set from code.
	 */
	public void launchseekbar() {
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar1);
		// The bar starts from the stored field. After a drag to 0, a later call places the bar at
		// 3, not 0.
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The parameter shadows the field of the same name, so the field has to be written
				// through SecondActivity.this.
				SecondActivity.this.progress = progress;
				// The value is set back to the one just reported, so the bar position is not
				// changed by this call.
				seekBar.setProgress(progress);
				// the stored progress never stays at zero
				if (SecondActivity.this.progress == 0)
					SecondActivity.this.progress = 3;
				// This passes the raw slider value, which can be 0. Only the stored field is
				// raised to 3, so a drag to 0 sends 0 here but leaves progress at 3.
				launchborder(progress);
			}
		});
	}

}
