package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.telrania.lovecollages.FrameLoad.FrameModel;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.telrania.lovecollages.view.StickerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class SecondActivity extends Activity implements View.OnClickListener {

    public static ArrayList<FrameModel> frame_array;
    public static ArrayList<SubFrameModel> model;
    public static int selected_position;
    public int postionxml;
    public static float Orientation;
    public static String image_path;
    public static Bitmap bits;
    public int imagwidth, imageheight;
    public Button size;
    public TouchImageView touchImageView1, touchImageView2, touchImageView3, touchImageView4, touchImageView5, touchImageView6, touchImageView7, touchImageView8, touchImageView9, touchImageView10, touchImageView11, touchImageView12;
    public TouchImageView[] touchImageView;
    public LinearLayout linearLayoutSeekerSticker, optionLayout, buttonbar;
    public boolean sticker_set;
    public int newmode;
    public LinearLayout border_scroll;
    public TextView edit1;
    public int currentImg;
    public RelativeLayout edit;
    public Context context;
    public RelativeLayout screen;
    private InterstitialAd mAdmobInterstitialGal;
    private InterstitialAd mAdmobInterstitialSticker;
    private InterstitialAd mAdmobInterstitialOverlay;
    private InterstitialAd mAdmobInterstitial;
    private InterstitialAd mAdmobInterstitialFrame;
    public float maxResolution;
    private ArrayList<View> mViews;
    private View framescroll;
    private float scaleX;
    private StickerView mCurrentView;

    /**
     * Same as setData but leaves frame_array as it was.
     */
    public static void NewsetData(ArrayList<SubFrameModel> newimagemodel, String image,
                                  int position) {

        image_path = image;
        model = newimagemodel;
        selected_position = position;


    }


    /**
     * With newmode 1 the slot comes from the touchImageView array. Otherwise it comes from the
     * twelve named fields, and a currentImg outside 0 to 11 changes nothing. Zoom is reset so the
     * new bitmap starts unzoomed.
     */
    private void addingReEditedImagesToLayouts(Bitmap bitmap) {
        if (newmode == 1) {

            TouchImageView empty = touchImageView[currentImg];
            empty.setImageBitmap(bitmap);
            empty.setZoom(1f);


        } else {

            switch (currentImg) {
                case 0:
                    TouchImageView empty = touchImageView1;
                    empty.setImageBitmap(bitmap);
                    empty.setZoom(1f);
                    break;
                case 1:
                    TouchImageView empty1 = touchImageView2;
                    empty1.setImageBitmap(bitmap);
                    empty1.setZoom(1f);
                    break;
                case 2:
                    TouchImageView empty2 = touchImageView3;
                    empty2.setImageBitmap(bitmap);
                    empty2.setZoom(1f);
                    break;
                case 3:
                    TouchImageView empty3 = touchImageView4;
                    empty3.setImageBitmap(bitmap);
                    empty3.setZoom(1f);
                    break;
                case 4:
                    TouchImageView empty4 = touchImageView5;
                    empty4.setImageBitmap(bitmap);
                    empty4.setZoom(1f);
                    break;
                case 5:
                    TouchImageView empty5 = touchImageView6;
                    empty5.setImageBitmap(bitmap);
                    empty5.setZoom(1f);
                    break;
                case 6:
                    TouchImageView empty6 = touchImageView7;
                    empty6.setImageBitmap(bitmap);
                    empty6.setZoom(1f);
                    break;
                case 7:
                    TouchImageView empty7 = touchImageView8;
                    empty7.setImageBitmap(bitmap);
                    empty7.setZoom(1f);
                    break;
                case 8:
                    TouchImageView empty8 = touchImageView9;
                    empty8.setImageBitmap(bitmap);
                    empty8.setZoom(1f);
                    break;
                case 9:
                    TouchImageView empty9 = touchImageView10;
                    empty9.setImageBitmap(bitmap);
                    empty9.setZoom(1f);
                    break;
                case 10:
                    TouchImageView empty10 = touchImageView11;
                    empty10.setImageBitmap(bitmap);
                    empty10.setZoom(1f);
                    break;
                case 11:
                    TouchImageView empty11 = touchImageView12;
                    empty11.setImageBitmap(bitmap);
                    empty11.setZoom(1f);
                    break;

            }
        }

    }

    /**
     * Returns 0 when the file cannot be read and for any EXIF orientation other than the three
     * plain rotations.
     */
    private float getImageOrientation(String filePath) {
        ExifInterface exif;
        float rotate = 0;
        try {

            exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270;
            }
        } catch (IOException e) {

            e.printStackTrace();
        }

        return rotate;
    }


    private boolean isPanelShown() {
        return framescroll.getVisibility() == View.VISIBLE;
    }


    /**
     * Fits the image's aspect ratio into maxResolution and stores the result in imagwidth and imageheight.
     */
    private void getAspectRatio(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        float x, y;

        // The longer side gets maxResolution. With maxResolution 1080, a 4000x3000 image gives
        // 1080x810 and a 3000x4000 image gives 810x1080. A square image takes the else branch, so
        // both sides become maxResolution.
        float ratioBmp = (float) options.outWidth / options.outHeight;
        if (ratioBmp > 1) {
            x = maxResolution;
            y = x / ratioBmp;

        } else {
            y = maxResolution;
            x = ratioBmp * y;

        }
        imagwidth = (int) x;
        imageheight = (int) y;
    }

    /**
     * Decodes imgPath to fit imagwidth by imageheight and rotates it by the static Orientation.
     * Those three must be set before the call. Returns null only when the file cannot be opened.
     */
    private Bitmap getResizedOriginalBitmap(String imgPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(imgPath);
            BitmapFactory.decodeStream(fis, null, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            int boundWidth = imagwidth;
            int boundHeight = imageheight;

            int inSample = 1;
            // Halves only while half the width still exceeds imagwidth, so the decode is never
            // narrower than the target. For example, 4000 px against 1000 gives inSample 2 and a
            // 2000 px decode, which the matrix then scales by 0.5.
            while (imageWidth / 2 > boundWidth) {

                imageWidth /= 2;
                imageHeight /= 2;
                inSample *= 2;
            }


            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = inSample;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // The bounds pass consumed the first stream, so a fresh one is opened for the real
            // decode.
            fis = new FileInputStream(imgPath);
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(fis, null,
                    options);


            Matrix matrix = new Matrix();
            // The scale uses the halved estimates rather than the decoded bitmap's own size.
            float sx = boundWidth / (float) imageWidth;
            float sy = boundHeight / (float) imageHeight;

            matrix.postScale(sx, sy);
            // The rotation is applied after the scale. With 90 or 270 the result's width and
            // height come out swapped relative to imagwidth and imageheight.
            matrix.postRotate(Orientation);
            Bitmap resultBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
                    sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);


            return resultBitmap;
        } catch (FileNotFoundException e) {
            return null;
        }

    }

    /**
     * Reads the DATA column of the first row the query returns for uri.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Every view must hold a BitmapDrawable. All views are reset to zoom 1. Only those whose
     * pixels match bits switch to CENTER_CROP.
     */
    private void checkBitmap(TouchImageView... touchImageviews) {
        for (TouchImageView imageview : touchImageviews) {
            BitmapDrawable ob = (BitmapDrawable) imageview.getDrawable();
            Bitmap empty = ob.getBitmap();
            Boolean isBitampSame = empty.sameAs(bits);
            imageview.setZoom(1f);
            if (isBitampSame) {
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Rasterizes a drawable resource at its intrinsic size. The drawable needs a positive
     * intrinsic width and height for createBitmap to succeed.
     */
    private Bitmap getBitmap(int framename) {

        Drawable inputDrawable = getResources().getDrawable(framename);
        Canvas c = new Canvas();
        Bitmap bit = Bitmap.createBitmap(inputDrawable.getIntrinsicWidth(),
                inputDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        c.setBitmap(bit);
        inputDrawable.setBounds(0, 0, inputDrawable.getIntrinsicWidth(),
                inputDrawable.getIntrinsicHeight());
        inputDrawable.draw(c);
        return bit;


    }

    /**
     * mAdmobInterstitialGal must already be created. Closing the ad queues the next one before the
     * picker opens, and a failed load retries at once.
     */
    private void loadAdMobInterstitalGal() {

        mAdmobInterstitialGal.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
                choosePic1();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * This uses the same ad unit id as loadAdMobSticker.
     */
    private void loadAdMobInterstitalOverlay() {

        mAdmobInterstitialOverlay = new InterstitialAd(context);
        mAdmobInterstitialOverlay
                .setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        mAdmobInterstitialOverlay.loadAd(new AdRequest.Builder().build());
    }

    private void loadAdMobSticker() {

        mAdmobInterstitialSticker = new InterstitialAd(context);
        mAdmobInterstitialSticker.setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        mAdmobInterstitialSticker.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Closing this ad moves on to FramesEffectActivity and ends this screen.
     */
    private void loadAdMobInterstital() {

        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                startActivity(new Intent(SecondActivity.this,
                        FramesEffectActivity.class));
                finish();


            }
        });
    }

    /**
     * Closing the ad reloads the next one. Only layouts with postionxml up to 19 enter edit mode,
     * and all others get a toast instead.
     */
    private void loadAdMobInterstitalFrame() {
        mAdmobInterstitialFrame.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                mAdmobInterstitialFrame.loadAd(new AdRequest.Builder().build());

                if (postionxml <= 19) {
                    if (border_scroll.getVisibility() == View.VISIBLE) {
                        border_scroll.setVisibility(View.GONE);
                    }

                    if (framescroll.getVisibility() == View.VISIBLE) {
                        framescroll.setVisibility(View.GONE);
                    }
                    if (buttonbar.getVisibility() == View.VISIBLE) {
                        buttonbar.setVisibility(View.GONE);
                    }
                    optionLayout.setVisibility(View.VISIBLE);

                    edit.setVisibility(View.VISIBLE);
                    edit1.setText("Edit Mode");

                } else {
                    Toast.makeText(getApplicationContext(), "You Can't Apply Border For  This Shapes",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdmobInterstitialFrame.loadAd(new AdRequest.Builder().build());

            }


        });
    }

    /**
     * True only when there is an active network and it reports connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Static handoff of the collage data, filled in before this activity starts.
     */
    public static void setData(ArrayList<SubFrameModel> imagemodel, String image,
                               ArrayList<FrameModel> frame, int position) {

        image_path = image;
        model = imagemodel;
        frame_array = frame;
        selected_position = position;

    }

    /**
     * All four values are multiplied by the same scaleX. The third and fourth are used as the
     * view's width and height. For example, with scaleX 1.5, a left of 100 becomes a 150 px
     * margin.
     */
    public void addimages2(int leftImage, int topImage, int text_view_Right_Margin, final int text_view_Bottom_Margin, TouchImageView imageview) {

        int top_Viewscale = Math.round(topImage * scaleX);
        int left_Viewscale = Math.round(leftImage * scaleX);
        int textView_Width_Scale = Math.round(text_view_Right_Margin * scaleX);
        int textView_Height_Scale = Math.round(text_view_Bottom_Margin * scaleX);


        RelativeLayout.LayoutParams rulparams = new RelativeLayout.LayoutParams(textView_Width_Scale, textView_Height_Scale);
        rulparams.leftMargin = left_Viewscale;
        rulparams.topMargin = top_Viewscale;

        // addView throws if the child still has a parent, so the view is detached from its old one
        // first.
        ViewParent parent = imageview.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) imageview.getParent();
            group.removeView(imageview);
        }
        screen.addView(imageview, rulparams);


    }

    /**
     * Each sticker covers the whole screen layout and is tracked in mViews. The newest sticker
     * becomes the one in edit.
     */
    public void addStickerViewBitmap(Bitmap bitmap) {
        sticker_set = true;
        final StickerView stickerView;


        stickerView = new StickerView(this);

        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                screen.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
                if (linearLayoutSeekerSticker.getVisibility() == View.GONE) {


                    linearLayoutSeekerSticker.setVisibility(View.VISIBLE);


                }
            }

            // Moves the sticker to the end of mViews. A sticker already last returns early.
            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);

            }
        });


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(

                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        screen.addView(stickerView, layoutParams);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Keeps at most one sticker in edit mode by clearing the previous one first.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }

}
