package com.telrania.lovecollages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import g.g.c.l;

import h.a.a.a.a.a;
import h.a.a.a.a.c0;
import java.util.ArrayList;

public class SecondActivity extends Activity implements View.OnClickListener {

	public static String image_path;
	public static int selected_position;
	public static ArrayList<Bitmap> tempBitmap;
	public static ArrayList<SubFrameModel> model;
	public TouchImageView touchImageView1, touchImageView2, touchImageView3,
			touchImageView4, touchImageView5, touchImageView6,touchImageView7,touchImageView8,touchImageView9
			,touchImageView10,touchImageView11, touchImageView12;
	private View framescroll;
	public TouchImageView[] touchImageView;
	public ImageView image;
	public int currentImg;
	public static Bitmap imageToBeEdited;
	public int postionxml;

	public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	public c0 filter;
	public int count;
	public AdView adView;
	public a mGPUImage;
	public static Bitmap effectImage;
	public static Bitmap bits;

	public LinearLayout removeslide, buttonbar;
	public LinearLayout effectLayout;
	public int currentapiVersion;
	public FrameLayout progressbar;
	public RelativeLayout screen;
	public int newmode;

	public Button size;

	@Override
	public void onPause() {
		super.onPause();
		l.d(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		l.e(this);
	}

	public void photoEditor(int position) {
		// Identity check: a slot still holding the shared bits bitmap counts as unpicked, so it
		// gets the same prompt as a null slot.
		if (tempBitmap.get(position) == bits) {
			Toast.makeText(this, "Please select the image", Toast.LENGTH_LONG)
					.show();
		} else if (tempBitmap.get(position) != null) {
			String vertexShader = "attribute vec4 position;\n"
					+ "attribute vec4 inputTextureCoordinate;\n"
					+ " \n"
					+ "varying vec2 textureCoordinate;\n"
					+ " \n"
					+ "void main()\n"
					+ "{\n"
					+ "    gl_Position = position;\n"
					+ "    textureCoordinate = inputTextureCoordinate.xy;\n"
					+ "}";
			// Samples the texture at the unchanged coordinate, so this filter passes the image
			// through without altering colours.
			String fragmentShader = "varying highp vec2 textureCoordinate;\n"
					+ " \n"
					+ "uniform sampler2D inputImageTexture;\n"
					+ " \n"
					+ "void main()\n"
					+ "{\n"
					+ "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
					+ "}";

			filter = new c0(vertexShader, fragmentShader);
			mGPUImage.n(filter);
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
			// count is reset to 1 before applyHighlight runs.
			count = 1;
			applyHighlight();
			imageToBeEdited = tempBitmap.get(position);
			effectLayout.setVisibility(View.VISIBLE);
			// The filter is set on mGPUImage before the bitmap is handed to it.
			mGPUImage.p(imageToBeEdited);
		} else {
			Toast.makeText(this, "Please select the image", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void setImage() {

		progressbar.setVisibility(View.VISIBLE);
		screen.setVisibility(View.GONE);

		postionxml = 31;

		screen.removeAllViews();

		image = new ImageView(this);
		image.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		// Positions 0 to 4 use bundled frames; any other value loads from image_path.
		if (selected_position == 0) {
			Picasso.with(this).load(R.drawable.lvf01).into(image);

		} else if (selected_position == 1) {
			Picasso.with(this).load(R.drawable.lvf02).into(image);

		} else if (selected_position == 2) {
			Picasso.with(this).load(R.drawable.lvf03).into(image);

		} else if (selected_position == 3) {
			Picasso.with(this).load(R.drawable.lvf04).into(image);

		} else if (selected_position == 4) {
			Picasso.with(this).load(R.drawable.lvf05).into(image);

		} else {
			Picasso.with(this).load(image_path).into(image);
		}
		
	

		// One view per model entry; tempBitmap must hold at least model.size() bitmaps or get(i)
		// throws.
		touchImageView = new TouchImageView[model.size()];

		for (int i = 0; i < model.size(); i++) {

			touchImageView[i] = new TouchImageView(this);
			touchImageView[i].setImageBitmap(tempBitmap.get(i));
			addimages2(model.get(i).getX(), model.get(i).getY(), model.get(i)
					.getWidth(), model.get(i).getHeight(), touchImageView[i]);

			checkBitmap(touchImageView[i]);
			// The tag carries the slot index that the click handler below parses back into
			// currentImg.
			touchImageView[i].setTag(i);
			final int j = i;
			touchImageView[j].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					currentImg = Integer.parseInt(v.getTag().toString());
					newmode = 1;
					launchReuseDialog();
				}
			});
		}


		// Added after the loop, so in this RelativeLayout it stacks above any children the loop
		// placed in screen.
		screen.addView(image);
		// The screen stays hidden behind the progress view for 2000 ms while Picasso loads the
		// frame image.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				screen.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.GONE);
			}
		}, 2000);
	}

	public void setImage(int pos, Bitmap btmp) {
		{
			try {

				// Only positions 0 to 11 map to a view; any other value changes nothing.
				switch (pos) {
				case 0:
					touchImageView1.setImageBitmap(btmp);
					break;
				case 1:
					touchImageView2.setImageBitmap(btmp);
					break;
				case 2:
					touchImageView3.setImageBitmap(btmp);
					break;
				case 3:
					touchImageView4.setImageBitmap(btmp);
					break;
				case 4:
					touchImageView5.setImageBitmap(btmp);
					break;
				case 5:
					touchImageView6.setImageBitmap(effectImage);
					break;
				case 6:
					touchImageView7.setImageBitmap(btmp);
					break;
				case 7:
					touchImageView8.setImageBitmap(btmp);
					break;
				case 8:
					touchImageView9.setImageBitmap(btmp);
					break;
				case 9:
					touchImageView10.setImageBitmap(btmp);
					break;
				case 10:
					touchImageView11.setImageBitmap(btmp);
					break;
				case 11:
					touchImageView12.setImageBitmap(btmp);
					break;	
				
				}
				
			} catch (NullPointerException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void showAdMob() {
		/** banner advertisement **/
		if (currentapiVersion > Build.VERSION_CODES.M) {

			adView = (AdView) findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder()
					.setRequestAgent("android_studio:ad_template").build();
			adView.loadAd(adRequest);

		} else {
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID").build();
			mAdView.loadAd(adRequest);

		}

	}


	public void slideUpDown(View view) {

		Animation animation;
		
		if (!isPanelShown()) {

			animation = AnimationUtils.loadAnimation(this, R.anim.button_up);
			framescroll.startAnimation(animation);
			
			// The listener still gets onAnimationStart though it is set after startAnimation,
			// because the animation begins on the next frame.
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Made visible at start so the panel is seen sliding up.
					framescroll.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					removeslide.setVisibility(View.VISIBLE);
					buttonbar.setVisibility(View.GONE);
				}
			});

		} else {
			animation = AnimationUtils.loadAnimation(this, R.anim.button_down);
			framescroll.startAnimation(animation);
			
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					removeslide.setVisibility(View.INVISIBLE);
					// Hidden only at the end, so the slide-down stays visible while it plays.
					framescroll.setVisibility(View.GONE);
					buttonbar.setVisibility(View.VISIBLE);
				}
			});

		}
	}
}
