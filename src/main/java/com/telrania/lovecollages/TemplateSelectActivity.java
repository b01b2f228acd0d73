/*
 * Shows twenty collage template thumbnails and, once one is tapped, collects the photos for it.
 * onClick records the template's index, its photo count and a category in static fields, then
 * choosepic opens the FishBun album picker capped at that count. The picker's result arrives in
 * onActivityResult under request code 27 as a Uri list. AddSelectImage then turns each Uri into a
 * scaled, EXIF-rotated bitmap through uriToBitmap, which must set ImagePath, then Orientation,
 * then the target size, in that order. The bitmaps go into the static selectedItems list, and the
 * task starts SecondActivity and closes this screen.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class TemplateSelectActivity extends Activity implements View.OnClickListener {
    /**
     * Template thumbnails; each gets its drawable from Glide and this activity as its click
     * listener in onCreate.
     */
    public ImageView tvv1, tvv2, tvv3, tvv4, tvv5, tvv6, tvv7, tvv8, tvv9, tvv10, tvv11, tvv12, tvv13,
    tvv14, tvv15, tvv16, tvv17, tvv18, tvv19, tvv20;
    public Boolean templatemode;


    /**
     * Picker input and output: emptied before each pick, then replaced by the Uri list the picker
     * returns.
     */
    public static ArrayList<Uri> selectedUrl;
    /**
     * Decoded bitmaps, one per processed Uri, in the same order as selectedUrl; a failed decode
     * adds SecondActivity.bits in that slot instead.
     */
    public static ArrayList<Bitmap> selectedItems;
    /**
     * EXIF rotation in degrees (0, 90, 180 or 270) of the image currently being decoded.
     */
    public static float Orientation;
    /**
     * Set together on each thumbnail tap: tfvalue is the zero-based template index, placevalue the
     * photo limit passed to the picker, and cat is always 1 here.
     */
    public static int tfvalue, placevalue, cat;
    private ProgressDialog progressDialog;
    /**
     * Target size for the current image, with the longer side set to 500; getAspectRatio writes
     * both fields and getResizedOriginalBitmap reads them.
     */
    public int imagwidth;
    public int imageheight;
    /**
     * Holds the most recently produced bitmap; it is the same object getResizedOriginalBitmap
     * returns.
     */
    public static Bitmap original;
    /**
     * Filesystem path of the image being decoded, resolved from its Uri by getPath.
     */
    public static String ImagePath;
    public static Bitmap resizeimage;

    /**
     * Reads only the image bounds and fits them inside a 500-pixel box that keeps the aspect
     * ratio. For example, 4000x3000 gives ratio 1.333 and a 500x375 target, and 3000x4000 gives
     * 375x500.
     */
    private void getAspectRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ImagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        float ratio = (float) imageWidth / (float) imageHeight;
        float width, height;
        // A square image has ratio exactly 1 and takes the else branch, so a 1000x1000 file gets a
        // 500x500 target.
        if (ratio > 1) {
            width = 500;
            height = width / ratio;
        } else {
            height = 500;
            width = height * ratio;

        }
        imagwidth = (int) width;
        imageheight = (int) height;
    }

    /**
     * Maps the EXIF orientation tag to the clockwise degrees needed to show the image upright.
     * Mirrored and other tag values stay at 0.
     */
    private float getImageOrientation(String path) {
        float degree = 0f;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this order has to stay as
        // it is.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_template_select);
        Log.e("entering", "Templateactivity");
        // Any failure while binding views or starting the thumbnail loads ends in a toast and
        // closes the screen.
        try {
            templatemode = true;
            selectedUrl = new ArrayList<>();
            selectedItems = new ArrayList<>();
            tvv1 = (ImageView) findViewById(R.id.tvv1);
            tvv2 = (ImageView) findViewById(R.id.tvv2);
            tvv3 = (ImageView) findViewById(R.id.tvv3);
            tvv4 = (ImageView) findViewById(R.id.tvv4);
            tvv5 = (ImageView) findViewById(R.id.tvv5);
            tvv6 = (ImageView) findViewById(R.id.tvv6);
            tvv7 = (ImageView) findViewById(R.id.tvv7);
            tvv8 = (ImageView) findViewById(R.id.tvv8);
            tvv9 = (ImageView) findViewById(R.id.tvv9);
            tvv10 = (ImageView) findViewById(R.id.tvv10);
            tvv11 = (ImageView) findViewById(R.id.tvv11);
            tvv12 = (ImageView) findViewById(R.id.tvv12);
            tvv13 = (ImageView) findViewById(R.id.tvv13);
            tvv14 = (ImageView) findViewById(R.id.tvv14);
            tvv15 = (ImageView) findViewById(R.id.tvv15);
            tvv16 = (ImageView) findViewById(R.id.tvv16);
            tvv17 = (ImageView) findViewById(R.id.tvv17);
            tvv18 = (ImageView) findViewById(R.id.tvv18);
            tvv19 = (ImageView) findViewById(R.id.tvv19);
            tvv20 = (ImageView) findViewById(R.id.tvv20);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate1)
                    .into(tvv1);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate2)
                    .into(tvv2);

            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate3)
                    .into(tvv3);

            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate4)
                    .into(tvv4);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate5)
                    .into(tvv5);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate6)
                    .into(tvv6);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate7)
                    .into(tvv7);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate8)
                    .into(tvv8);

            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate9)
                    .into(tvv9);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate10)
                    .into(tvv10);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate11)
                    .into(tvv11);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate12)
                    .into(tvv12);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate13)
                    .into(tvv13);

            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate14)
                    .into(tvv14);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate15)
                    .into(tvv15);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate16)
                    .into(tvv16);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate17)
                    .into(tvv17);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate18)
                    .into(tvv18);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate19)
                    .into(tvv19);
            Glide.with(TemplateSelectActivity.this)
                    .load(R.drawable.lovetemplate20)
                    .into(tvv20);

            tvv1.setOnClickListener(this);
            tvv2.setOnClickListener(this);
            tvv3.setOnClickListener(this);
            tvv4.setOnClickListener(this);
            tvv5.setOnClickListener(this);
            tvv6.setOnClickListener(this);
            tvv7.setOnClickListener(this);
            tvv8.setOnClickListener(this);
            tvv9.setOnClickListener(this);
            tvv10.setOnClickListener(this);
            tvv11.setOnClickListener(this);
            tvv12.setOnClickListener(this);
            tvv13.setOnClickListener(this);
            tvv14.setOnClickListener(this);
            tvv15.setOnClickListener(this);
            tvv16.setOnClickListener(this);
            tvv17.setOnClickListener(this);
            tvv18.setOnClickListener(this);
            tvv19.setOnClickListener(this);
            tvv20.setOnClickListener(this);

        } catch (Exception e) {
            Toast.makeText(this, "Something Went Wrong,Try again!!!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Each thumbnail maps to template index tfvalue (tvvN gives N-1) and to its own photo
        // limit in placevalue. The picker is then opened with that limit.
        switch (view.getId()) {
            case R.id.tvv1:
                tfvalue = 0;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv2:
                tfvalue = 1;
                placevalue = 3;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv3:
                tfvalue = 2;
                placevalue = 3;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv4:
                tfvalue = 3;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv5:
                tfvalue = 4;
                placevalue = 1;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv6:
                tfvalue = 5;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv7:
                tfvalue = 6;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv8:
                tfvalue = 7;
                placevalue = 1;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv9:
                tfvalue = 8;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv10:
                tfvalue = 9;
                placevalue = 4;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv11:
                tfvalue = 10;
                placevalue = 3;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv12:
                tfvalue = 11;
                placevalue = 5;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv13:
                tfvalue = 12;
                placevalue = 4;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv14:
                tfvalue = 13;
                // This template takes the most photos, twelve; every other template here takes
                // five or fewer.
                placevalue = 12;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv15:
                tfvalue = 14;
                placevalue = 1;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv16:
                tfvalue = 15;
                placevalue = 3;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv17:
                tfvalue = 16;
                placevalue = 2;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv18:
                tfvalue = 17;
                placevalue = 4;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv19:
                tfvalue = 18;
                placevalue = 4;
                cat = 1;
                choosepic(placevalue);
                break;
            case R.id.tvv20:
                tfvalue = 19;
                placevalue = 3;
                cat = 1;
                choosepic(placevalue);
                break;
        }
    }

    /**
     * Configures and opens the FishBun album picker; its result comes back through
     * onActivityResult. maxCount caps how many photos the user can select.
     */
    public void choosepic(int maxCount) {
        // Fresh lists mean no photos from an earlier pick are preselected. It also means bitmaps
        // from an earlier round don't pile up in selectedItems.
        selectedUrl = new ArrayList<>();
        selectedItems = new ArrayList<>();
        FishBunCreator imagePicker = FishBun.with(TemplateSelectActivity.this).setImageAdapter(new GlideAdapter());
        imagePicker.setMaxCount(maxCount);
        imagePicker.setPickerSpanCount(6);
        imagePicker.setActionBarColor(Color.parseColor("#0000ff"), Color.parseColor("#0000ff"), false);
        imagePicker.setActionBarTitleColor(Color.parseColor("#ffffff"));
        imagePicker.setSelectedImages(selectedUrl);
        imagePicker.setAlbumSpanCount(2, 4);
        imagePicker.setButtonInAlbumActivity(false);
        // The picker stays open when the limit is hit, so the user can still change the selection
        // before confirming.
        imagePicker.setReachLimitAutomaticClose(false);
        imagePicker.setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(TemplateSelectActivity.this, R.drawable.previous));
        imagePicker.setOkButtonDrawable(ContextCompat.getDrawable(TemplateSelectActivity.this, R.drawable.edit_ok_button));
        imagePicker.setAllViewTitle("All");
        imagePicker.setActionBarTitle("Select Images");
        imagePicker.textOnImagesSelectionLimitReached("Limit Reached!");
        imagePicker.textOnNothingSelected("Nothing Selected");
        imagePicker.startAlbum();
    }


    /**
     * Turns one picked Uri into a bitmap and appends it to selectedItems. It runs on the
     * AsyncTask's worker thread. The steps depend on shared static state, so ImagePath has to be
     * set before the orientation and size steps read it.
     */
    public void uriToBitmap(Uri selectedFileUri) {
        try {
            ImagePath = getPath(selectedFileUri);
            Orientation = getImageOrientation(ImagePath);
            getAspectRatio();
            resizeimage = getResizedOriginalBitmap();
            // A null result comes from a missing file, an out-of-memory error or a failed decode.
            // SecondActivity.bits then fills the slot so the list still has one entry per Uri.
            if (resizeimage != null) {
                selectedItems.add(resizeimage);
            } else {
                selectedItems.add(SecondActivity.bits);
            }
        } catch (NullPointerException e) {
            selectedItems.add(SecondActivity.bits);
            // Runs on the background task, where a toast can't be made.
            runOnUiThread(() -> Toast.makeText(this, "Image not supported", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Resolves a content Uri to a file path by querying the MediaStore DATA column and reading the
     * first row. If the query returns no cursor, the first call on it throws NullPointerException.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Decodes the file at ImagePath at roughly the imagwidth x imageheight target. It first
     * subsamples by a power of two, then scales to the exact size with a matrix and rotates by
     * Orientation. It returns null on a missing file, out of memory, or a null bitmap.
     */
    private Bitmap getResizedOriginalBitmap() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(ImagePath), null, options);
            // The new size we want to scale to
            final int REQUIRED_WIDTH = imagwidth;
            final int REQUIRED_HEIGTH = imageheight;
            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // The loop halves the size until one more halving would drop the width to or below the
            // target. It only checks width, and height is halved along with it. For a 4000x3000
            // file with a 500x375 target, it goes 2000x1500 (scale 2), then 1000x750 (scale 4),
            // and stops because 500 <= 500.
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            while (true) {
                if (width_tmp / 2 <= REQUIRED_WIDTH) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            // Decode with inSampleSize
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = scale;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledBitmap = BitmapFactory.decodeStream(new FileInputStream(ImagePath), null, options);
            // This finishes the resize from the subsampled size: with 1000x750 and a 500x375
            // target, sx and sy are both 0.5. An image already smaller than the target skips the
            // loop, so for example 400x300 with a 500x375 target gives sx 1.25 and is enlarged.
            float sx = ((float) REQUIRED_WIDTH / width_tmp);
            float sy = ((float) REQUIRED_HEIGTH / height_tmp);
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            // Rotation is applied after scaling, so a 90-degree photo comes out with its width and
            // height swapped compared with the target.
            matrix.postRotate(Orientation);
            // If the decode returned null, this line throws NullPointerException, which the catch
            // below turns into a null return.
            original = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(), sampledBitmap.getHeight(), matrix, true);
            return original;

        } catch (FileNotFoundException e) {
            return null;
        } catch (OutOfMemoryError error) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    // Handles the image picker result and the return from SecondActivity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the return from SecondActivity, and code 27 is the picker's result carrying
        // the chosen Uris under "intent_path".
        switch (requestCode) {
            // When SecondActivity reports RESULT_OK, this screen closes as well.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case 27:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned list replaces selectedUrl. AddSelectImage reads it on its
                    // worker thread, so it must be set before execute is called.
                    selectedUrl = data.getParcelableArrayListExtra("intent_path");
                    if (selectedUrl != null) {
                        new AddSelectImage().execute();
                        break;
                    } else {
                        Toast.makeText(TemplateSelectActivity.this, "No Image Selected", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }


    /**
     * Decodes every Uri in selectedUrl off the main thread while a progress dialog is shown. It
     * then either opens SecondActivity or, if decoding aborted, shows an error toast and closes.
     */
    public class AddSelectImage extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up until onPostExecute dismisses it on either outcome.
            progressDialog = ProgressDialog.show(TemplateSelectActivity.this, "", "Loading...", true);
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // The loop runs in order, so selectedItems ends up in the same order as the picked
                // photos.
                for (int i = 0; i < selectedUrl.size(); i++) {
                    System.out.println("pathhhh :" + selectedUrl.get(i));
                    uriToBitmap(selectedUrl.get(i));
                }
                return "ok";
            } catch (Exception e) {
                return "er";
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The string result is the only signal from the worker thread; anything other than
            // "er" counts as success.
            if (result.equals("er")) {
                Toast.makeText(TemplateSelectActivity.this, "Something Went Wrong,Try Again!!!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                TemplateSelectActivity.this.finish();
            } else {
                // Marks the launch as template mode so SecondActivity can tell this entry point
                // apart. The bitmaps and template choice travel through the static fields, not the
                // intent.
                Intent intent = new Intent(TemplateSelectActivity.this, SecondActivity.class);
                intent.putExtra("templatemode", true);
                // The launch uses request code 1, which is the code onActivityResult checks. This
                // screen is then finished right away, and the dialog is dismissed afterwards.
                startActivityForResult(intent, 1);
                finish();
                progressDialog.dismiss();
            }
        }
    }
}
