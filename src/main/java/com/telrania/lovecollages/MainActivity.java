/*
 * Runs the home screen: it binds the views, asks for storage, camera and audio permissions, and
 * starts a timer that swaps promo icons every 3 seconds. It also loads an AdMob interstitial and
 * runs two Parse queries whose JSON files fill the "more apps" grid and the promo icon list. The
 * start buttons show the interstitial when it is loaded and open the image picker or
 * PreviewActivity from onAdClosed; otherwise they open them at once. The back button shows an exit
 * dialog that lists the loaded apps when there are any. Picked images are shared with other
 * screens through static fields: ImagePath, Orientation, original, resizeimage and selectedItems.
 */
package com.telrania.lovecollages;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.Ads.LoadNativeAds;
import com.telrania.lovecollages.Ads.NativeListener;
import com.telrania.lovecollages.model.BannerListener;
import com.telrania.lovecollages.model.BannerPOJO;
import com.telrania.lovecollages.model.MoreAppPOJO;
import com.telrania.lovecollages.model.MoreAppsListener;
import com.telrania.lovecollages.model.RvBannerAdapter;
import com.telrania.lovecollages.utils.ImageUtils;
import com.telrania.lovecollages.utils.MyUtils;
import com.telrania.lovecollages.utils.ResizeImage;
import com.telrania.lovecollages.utils.SaveJson;
import com.telrania.lovecollages.view.FKnewGridView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The three listener interfaces only store results here: banners, more-apps lists and the moment a
 * native ad has loaded.
 */
public class MainActivity extends AppCompatActivity implements
        BannerListener,NativeListener,MoreAppsListener {

    @BindView(R.id.rootView_main) public NestedScrollView mRootView;
    @BindView(R.id.native_ad_container_main)public RelativeLayout mNativeAdContainer;
    @BindView(R.id.img_splash_main) public ImageView mSplashImage;
    @BindView(R.id.txt_moreapps_main) public TextView mTxtMoreApps;

    @BindAnim(R.anim.scale) public Animation mAnimScale;
    @BindAnim(R.anim.slide_right) public Animation mAnimSlideRight;
    @BindView(R.id.btn_promo1_main) public ImageView mPromoBtn1;
    @BindView(R.id.btn_promo2_main) public ImageView mPromoBtn2;

    public ArrayList<MoreAppPOJO> mAlMoreApps;
    /**
     * Static state shared by the image pipeline: uriToBitmap sets ImagePath and Orientation, and
     * getResizedOriginalBitmap sets original, which resizeimage then also holds.
     */
    public static float Orientation;
    public static String ImagePath;
    public static Bitmap original, resizeimage;
    /**
     * Replaced with a new empty list in onCreate, onActivityResult and previewGallery, so earlier
     * picks never carry over.
     */
    public static ArrayList<Bitmap> selectedItems;
    public ImageUtils imageUtils;
    /**
     * Filled by makeJsonObjectRequest; onBackPressed checks whether it is empty to choose between
     * the grid exit dialog and a plain alert.
     */
    public ArrayList<AppSettings> appGridData;
    private AppGridViewAdapter appGridViewAdapter;
    private FKnewGridView iconGridView;
    private String urlJsonObj;
    public NestedScrollView rootView_main;
    private String mUrl;
    /**
     * Index of the promo item the next timer tick will load; 0 means the first button's turn.
     */
    private int mCount = 0;

    /**
     * Target size from getAspectRatio: the longer side is 500 and the shorter side keeps the
     * source ratio.
     */
    public int imagwidth, imageheight;

    private ArrayList<BannerPOJO> mAlBanner;
    public RVExit rvExit;

    private Dialog mExitDialog;

    private InterstitialAd mAdmobInterstitial;
    private LoadNativeAds mNativeAds;

    private MyUtils myUtils;
    /**
     * Set by startClick and read again in onAdClosed, so the destination chosen before the ad is
     * kept after it.
     */
    private boolean mCollageMode;

    /**
     * Filled by jsonRequestPromoButtons; mAlSize holds its size for the wrap test in mRunnable,
     * and mALPos is the item the second button shows.
     */
    private ArrayList<PlayStorePOJO> mALPromoBtnList;
    private int mALPos = 0;
    private int mAlSize;
    /**
     * Each tick loads one icon and reposts itself. With 3 items: tick 1 puts item 0 on button 1;
     * tick 2 puts item 1 on button 2; tick 3 puts item 2 on button 2, and mCount reaches 3 and
     * wraps to 0; tick 4 reloads item 0 on button 1. If the list is still empty when a tick runs,
     * nothing is reposted and the rotation ends.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                if(mALPromoBtnList.size()>0){
                    if(mCount==0){
                        Picasso.with(MainActivity.this)
                                .load(mALPromoBtnList.get(0).getIcon())
                                .into(mPromoBtn1);
                    } else{
                        Picasso.with(MainActivity.this)
                                .load(mALPromoBtnList.get(mCount).getIcon())
                                .into(mPromoBtn2);
                        // Records the item the second button shows, so onSecondPromoClicked opens
                        // it; a wrap tick leaves it as it is.
                        mALPos=mCount;
                    }
                    mCount++;
                    if(mCount==mAlSize){
                        mCount=0;
                    }
                    // Reposting only inside the non-empty branch is what keeps the cycle going. An
                    // exception before this point also ends it.
                    mHandler.postDelayed(mRunnable,3000);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Handler mHandler;

    /**
     * All entries are requested together under request code 1 when any of them is missing. The
     * result handler only calls super, so a denial does not change what the screen does.
     */
    private String[] mPermissions = new String[]{
            WRITE_EXTERNAL_STORAGE,
            CAMERA,
            READ_EXTERNAL_STORAGE,
            CAMERA,
            RECORD_AUDIO
    };

    private int mScreenWidth;

    private SaveJson saveJson;
    /**
     * Change tag read from the promo Parse record. It is stored with the downloaded JSON, so a
     * later launch can compare it and reuse the saved copy.
     */
    private String mJsonChangeTagP;

    /**
     * When the inner block fails, it logs, calls finish and still goes on to set up the grid,
     * because finish does not return. A failure anywhere else closes the screen with a toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        try {
            // Clears the selections other screens read, so a new launch starts empty.
            TemplateSelectActivity.selectedUrl = new ArrayList<>();
            selectedItems=new ArrayList<>();

            MobileAds.initialize(this,getResources().getString(R.string.admob_app_id));

            // Screen width
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mScreenWidth = metrics.widthPixels;
            try {
                mNativeAdContainer = (RelativeLayout)findViewById(R.id.native_ad_container_main);
                saveJson = new SaveJson();
                // The request is asynchronous. Setup continues while the system dialog is open.
                if (!hasPermissions(MainActivity.this, mPermissions)) {
                    ActivityCompat.requestPermissions(MainActivity.this, mPermissions, 1);
                }
                myUtils = new MyUtils(this);
                mExitDialog = new Dialog(this);
                mAlBanner = new ArrayList<>();
                mALPromoBtnList = new ArrayList<>();
                rootView_main = (NestedScrollView) findViewById(R.id.rootView_main);
                mAlMoreApps = new ArrayList<>();

                // The timer starts before loadPromoButtons, so the first tick runs 3 seconds
                // later, whether or not the promo list has arrived.
                useHandler();
                loadAnim();
                loadPromoButtons();

                // The first load starts before the listener is attached. A quick failure or close
                // before that point would not trigger the reload and navigation in
                // loadAdMobInterstital.
                mAdmobInterstitial=new InterstitialAd(this);
                mAdmobInterstitial.setAdUnitId(getString(R.string.admob_full_id));
                mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
                loadAdMobInterstital();
                myUtils.setFont(mRootView);

                mNativeAdContainer.getParent().requestChildFocus(mNativeAdContainer, mNativeAdContainer);
                mPromoBtn1.setOnClickListener(this::onFirstPromoClicked);
                mPromoBtn2.setOnClickListener(this::onSecondPromoClicked);

            }
            catch (Exception e) {
                Log.e("Error", e.getMessage());
                finish();
                e.printStackTrace();

            }

            // Expanded mode and a rotate-in layout animation are applied before any adapter is
            // set. The grid is filled later by settingAdapter.
            iconGridView = (FKnewGridView)findViewById(R.id.iconGridView);
            iconGridView.setLayoutAnimation(getLayoutAnimationController());
            iconGridView.setExpanded(true);
            appGridData = new ArrayList<>();
            imageUtils=new ImageUtils(this);
            // Without a network the more-apps query is never made, so appGridData stays empty and
            // back shows the plain alert.
            if(imageUtils.isNetworkAvailable())
                loadMoreApp();
            else
                Toast.makeText(this,"Enable your internet for more apps",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            finish();
            Toast.makeText(this,"Something went Wrong,Try Again!!!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles the Parse record for the promo list. On a query error nothing happens and the promo
     * list stays empty. When the change tag check passes, the JSON saved under "playstoreitems" is
     * parsed. Otherwise the record's jsonFile URL is fetched with Volley, and a failed fetch is
     * ignored.
     */
    private void onPromoQueryDone(ParseObject parseObject, ParseException e) {
        if (e == null) {
            try {
                // The empty-string concatenation turns the stored value, whatever its type, into
                // text for the tag check.
                mJsonChangeTagP = parseObject.get("jsonChangeTag") + "";
                System.out.println("jsonnnchangetag "+ mJsonChangeTagP);
                if (saveJson.checkJsonChangeTag("playstoreitems", mJsonChangeTagP, this)) {
                    System.out.println("Jsonnn from memory");
                    jsonRequestPromoButtons(saveJson.getJsonFromInternalStorage("playstoreitems", this));
                } else {
                    System.out.println("Jsonnn from server");
                    ParseFile fileObject = (ParseFile) parseObject.get("jsonFile");
                    mUrl = fileObject.getUrl();
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                            Request.Method.GET,
                            mUrl,
                            null,
                            this::onPromoJsonReceived,
                            error -> {
                            });
                    LoveCollageApplication.getInstance().addToRequestQueue(jsonObjectRequest);
                }

            }catch ( Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Saves before parsing, so the stored copy and tag are written even if parsing then fails
     * partway.
     */
    private void onPromoJsonReceived(JSONObject jsonObject) {
        saveJson.saveJsonToInternalStorage("playstoreitems", mJsonChangeTagP, jsonObject, this);
        jsonRequestPromoButtons(jsonObject);
    }

    private void dismissExitDialog(View view){
        mExitDialog.dismiss();
    }
    private void exitAppFromDialog(View view) {
        finishAffinity();
    }
    /**
     * Reads only the image bounds and fits them into 500. For example, 4000x3000 gives a ratio of
     * 1.333 and a size of 500x375, while 3000x4000 gives 0.75 and 375x500. A square image takes
     * the else branch and gets 500x500.
     */
    private void getAspectRatio() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ImagePath, options);
        float aspectRatio = (float) options.outWidth / (float) options.outHeight;
        if (aspectRatio > 1) {
            float height = 500 / aspectRatio;
            float width = 500;
            imagwidth = (int) width;
            imageheight = (int) height;
        } else {
            float height = 500;
            float width = 500 * aspectRatio;
            imagwidth = (int) width;
            imageheight = (int) height;
        }
    }
    /**
     * Maps the EXIF orientation tag to degrees for the matrix in getResizedOriginalBitmap. Flipped
     * or unknown values, and a read error, all give 0.
     */
    private float getImageOrientation(String imagePath) {
        float rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }
    /**
     * Each grid child rotates from -180 to 0 degrees over 500 ms. A delay of 0.1 means each next
     * child starts 50 ms (0.1 × 500) after the previous one, in adapter order.
     */
    private static LayoutAnimationController getLayoutAnimationController() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new RotateAnimation(-180.0f, 0);
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.0f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.1f);
        controller.willOverlap();
        return controller;
    }
    /**
     * Looks up the file path in the MediaStore DATA column and returns the first row. A null
     * cursor raises a NullPointerException, which uriToBitmap turns into an "Image not supported"
     * toast.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * The order matters: the path feeds both the EXIF read and the bounds read, and
     * getResizedOriginalBitmap reads the Orientation and target size they set.
     */
    public void uriToBitmap(Uri uri) {
        try {
            ImagePath = getPath(uri);
            Orientation = getImageOrientation(ImagePath);
            getAspectRatio();
            Bitmap bitmapOriginal = getResizedOriginalBitmap();
            resizeimage = bitmapOriginal;
            selectedItems.add(bitmapOriginal);
        }
        catch (NullPointerException e){
            Toast.makeText(this,"Image not supported",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Decodes in two passes: bounds first, then a power-of-two sample, then a matrix scale and
     * rotation. For example, 4000x3000 with a 500x375 target halves twice (sample 4, 1000x750) and
     * is then scaled by 0.5 to 500x375. A 90-degree orientation turns that into 375x500. A missing
     * file, running out of memory, or a failed decode all return null.
     */
    private Bitmap getResizedOriginalBitmap() {
        try {
            BitmapFactory.Options options= new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(ImagePath), null, options);
            int inWidth = options.outWidth;
            int inHeight = options.outHeight;
            int targetWidth = imagwidth;
            int targetHeight = imageheight;
            int sampleSize = 1;
            // Only the width is tested. Halving stops before the width would drop to the target or
            // below, so the matrix then shrinks the image. An image already narrower than the
            // target is decoded at full size and scaled up.
            while (((inWidth / 2)) > targetWidth) {
                inWidth /= 2;
                inHeight /= 2;
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledSrcBitmap= BitmapFactory.decodeStream(new FileInputStream(ImagePath), null, options);
            float scaleX = (float) targetWidth / (float) inWidth;
            float scaleY = (float) targetHeight / (float) inHeight;
            Matrix m = new Matrix();
            m.postScale(scaleX, scaleY);
            m.postRotate(Orientation);
            // Filtering is on, so the scaled result is smoothed rather than pixel-sampled.
            original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), m, true);
            return original;
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (OutOfMemoryError e){
            return null;
        }
        catch (NullPointerException e){
            return null;
        }

    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finishAffinity();
    }

    /**
     * When online and the app list is non-empty, the custom dialog is rebuilt with a fresh adapter
     * over appGridData on every press. It cannot be cancelled, so only its two buttons close it.
     * In all other cases a Yes/No alert asks before finishAffinity closes the task's activities.
     */
    @Override
    public void onBackPressed() {
        if(myUtils.isNetworkAvailable()){
            if(appGridData.size()>0){
                mExitDialog.setContentView(R.layout.custom_exit);
                mExitDialog.setCancelable(false);

                GridView exitGridView = (FKnewGridView) mExitDialog.findViewById(R.id.backGridView);
                Button cancelButton = (Button) mExitDialog.findViewById(R.id.bt_cancel);
                Button exitButton=(Button) mExitDialog.findViewById(R.id.bt_ok);
                exitButton.setOnClickListener(v -> exitAppFromDialog(v));
                cancelButton.setOnClickListener(v -> dismissExitDialog(v));

                appGridViewAdapter = new AppGridViewAdapter(MainActivity.this, R.layout.app_row_layout,appGridData);
                appGridViewAdapter.setGridData(appGridData);
                exitGridView.setAdapter(appGridViewAdapter);
                mExitDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Exit")
                        .setIcon(R.mipmap.ic_launcher)
                        .setMessage("Do you really want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog, which))
                        .setNegativeButton("No", (dialog, id) -> {
                            dialog.cancel();
                        })
                        .create();

                builder.show();
            }
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Exit")
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage("Do you really want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton("No", (dialog, id) -> {
                        dialog.cancel();
                    })
                    .create();

            builder.show();
        }
    }

    /**
     * selectedItems is reset for every result, including request codes not handled here. Request
     * 27 opens CollageActivtyNew only when the result is OK, data is present and selectedUrl is
     * non-null. An OK result with no data does nothing. Request 5 closes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        ResizeImage resizeImage=new ResizeImage(this);
        selectedItems=new ArrayList<Bitmap>();
        switch (requestCode) {
            case 27:
                // Any other result for request 27 closes this activity.
                if (resultCode==RESULT_OK){
                    if(data!=null){
                        if(TemplateSelectActivity.selectedUrl !=null)
                            startActivity(new Intent(this, CollageActivtyNew.class));
                        else
                            Toast.makeText(this,"No Image Selected",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                    finish();
                break;
            case 5:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        rootView_main.post(new Runnable() {
            @Override
            public void run() {
                rootView_main.fullScroll(ScrollView.FOCUS_UP);            }
        });
    }
    /**
     * The view id picks the mode; any other id keeps the previous mode. A loaded interstitial is
     * shown, and the destination then opens from onAdClosed. Otherwise it opens at once.
     */
    public void startClick(View view) {
        switch (view.getId()) {
            case R.id.btn_collage_start:
                mCollageMode = true;
                break;
            case R.id.btn_main_start:
                mCollageMode = false;
                break;
        }
        if (mAdmobInterstitial.isLoaded()) {
            mAdmobInterstitial.show();
        } else {
            if(mCollageMode){
                previewGallery();
            } else {
                startActivity(new Intent(MainActivity.this, PreviewActivity.class));
            }
        }
    }
    /**
     * A failed load is retried immediately. Closing the ad starts loading the next one and then
     * opens the destination chosen in startClick.
     */
    private void loadAdMobInterstital() {
        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("adzzz dialogad admob full ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                System.out.println("adzzz dialogad admob full ad error "+i);
                mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
                if(mCollageMode){
                    previewGallery();
                } else {
                    startActivity(new Intent(MainActivity.this, PreviewActivity.class));
                }
            }
        });

    }
    /**
     * Resets both selection lists and opens the picker with a fresh empty list as its
     * preselection, so nothing is preselected. It allows up to 10 images and stays open when that
     * limit is reached.
     */
    private void previewGallery() {
        TemplateSelectActivity.selectedUrl = new ArrayList<>();
        selectedItems = new ArrayList<>();

        // Configure and open the image picker
        FishBunCreator imagePicker = FishBun.with(this).setImageAdapter(new GlideAdapter());
        imagePicker.setMaxCount(10);
        imagePicker.setPickerSpanCount(6);
        imagePicker.setActionBarColor(Color.parseColor("#0000ff"), Color.parseColor("#0000ff"), false);
        imagePicker.setActionBarTitleColor(Color.parseColor("#ffffff"));
        imagePicker.setSelectedImages(TemplateSelectActivity.selectedUrl);
        imagePicker.setAlbumSpanCount(2, 4);
        imagePicker.setButtonInAlbumActivity(false);
        imagePicker.setReachLimitAutomaticClose(false);
        imagePicker.setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.previous));
        imagePicker.setOkButtonDrawable(ContextCompat.getDrawable(this, R.drawable.edit_ok_button));
        imagePicker.setAllViewTitle("All");
        imagePicker.setActionBarTitle("Select Images");
        imagePicker.textOnImagesSelectionLimitReached("Limit Reached!");
        imagePicker.textOnNothingSelected("Nothing Selected");
        imagePicker.startAlbum();
    }
    public class AddSelectImage extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            return "ok";
        }
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            result.equals("ok");
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Below Android M, and also for a null context or array, this returns true because no runtime
     * check is made. Otherwise it returns false at the first permission not granted.
     */
    @SuppressLint("NewApi")
    private boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Fetches the Parse record with refCode 1613 in the background; a query error does nothing. An
     * IllegalStateException while reading the record shows a toast and stops. A failure reading
     * the file URL also shows a toast but still goes on to the request with whatever urlJsonObj
     * holds. The outer catch swallows any setup error.
     */
    public void loadMoreApp(){

        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 1613);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {
                    if (e == null) {
                        try {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));
                        } catch (IllegalStateException ee) {
                            Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {

                            ParseFile fileObject = (ParseFile) object.get("jsonFile");
                            urlJsonObj = fileObject.getUrl();

                        } catch (Exception ee) {
                            Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                        }

                        try {
                            System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
                            makeJsonObjectRequest(urlJsonObj);
                        } catch (IllegalStateException ee) {
                            Toast.makeText(MainActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            });
        }catch (Exception ee){

        }
    }
    /**
     * Same query as loadMoreApp, but for refCode 561; onPromoQueryDone handles the result on the
     * callback.
     */
    public void loadPromoButtons() {

        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 561);
            query.getFirstInBackground((parseObject, e) -> onPromoQueryDone(parseObject, e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the exit and main grid list from the response. Each "promoAds" entry gets the shared
     * iconUrl and appUrl prefixes, so icon "b.png" under iconUrl "A/" becomes "A/b.png". A missing
     * key stops the loop with a toast and leaves no adapter set, though entries added before it
     * stay in appGridData. A Volley error only shows a toast.
     */
    private void makeJsonObjectRequest(String requestURL) {


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,requestURL,null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                            try{


                                // Parsing json object response
                                // response will be a json object
                                String iconUrl = response.getString("iconUrl");
                                String appUrl = response.getString("appUrl");

                                System.out.println("ICONURLLLL"+iconUrl);
                                System.out.println("APPURLLLL"+appUrl);

                                JSONArray promoAds = response.getJSONArray("promoAds");

                                for (int i = 0; i < promoAds.length(); i++) {
                                    AppSettings appSetting = new AppSettings();


                                    JSONObject appsettingDetails = promoAds.getJSONObject(i);

                                    String appName= appsettingDetails.getString("name");
                                    String appIcon= appsettingDetails.getString("icon");
                                    String appPackageId=appsettingDetails.getString("appId");

                                    // Entries for this app's own package id are left out, so it
                                    // never lists itself.
                                    if(!appPackageId.equals("com.telrania.lovecollages")) {
                                        appSetting.setAppName(appName);
                                        appSetting.setAppiconImage(iconUrl + appIcon);
                                        appSetting.setAppId(appUrl + appPackageId);
                                        appGridData.add(appSetting);
                                    }


                                    System.out.println("NAMEEEEE"+appName);
                                    System.out.println("ICONNNNN"+appIcon);
                                    System.out.println("APPIDDDD"+appPackageId);
                                    System.out.println("LISTTTTAPPSETTING"+appGridData);
                                }

                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        settingAdapter(appGridData);
                                    }
                                });
                                }catch(JSONException e){
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(),
                                            "Error: " + e.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                }


                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),
                                error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

        // Adding request to request queue
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjectRequest);


    }


    /**
     * Keeps the given list as the field and gives the main grid a new adapter over it.
     * onBackPressed later builds the exit dialog's adapter from this same list.
     */
    public void settingAdapter(ArrayList<AppSettings> appGridData) {
        this.appGridData=appGridData;

        appGridViewAdapter = new AppGridViewAdapter(MainActivity.this, R.layout.app_row_layout,this.appGridData);
        appGridViewAdapter.setGridData(this.appGridData);
        iconGridView.setAdapter(appGridViewAdapter);
    }

    @Override
    public void onLoadingFinish(ArrayList<BannerPOJO> alBanner) {
        mAlBanner = alBanner;
        RvBannerAdapter bannerAdapter = new RvBannerAdapter(this,mAlBanner);

    }

    @Override
    public void onLoadingMoreAppsFinish(ArrayList<MoreAppPOJO> mAlMoreApps) {
        this.mAlMoreApps = mAlMoreApps;
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        rootView_main.post(new Runnable() {
            @Override
            public void run() {
                rootView_main.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The promo rotation reposts itself; it ends with the screen.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
    @Override
    public void onNativeAdLoaded() {
        mSplashImage.setVisibility(View.GONE);
    }

    /**
     * Lists mAlMoreApps, which is empty until onLoadingMoreAppsFinish replaces it. A tap opens
     * that app's id as a URI with ACTION_VIEW.
     */
    public class RVExit extends RecyclerView.Adapter<RVExit.ViewHolder> {

        @Override
        public MainActivity.RVExit.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.item_exit, parent, false);
            return new MainActivity.RVExit.ViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return mAlMoreApps.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if(mAlMoreApps.size()>0){
                holder.mItemTxt.setText(mAlMoreApps.get(position).getAppName());
                Picasso.with(MainActivity.this)
                        .load(mAlMoreApps.get(position).getAppiconImage())
                        .into(holder.mItemImg);
                holder.mItemLL.setOnClickListener(view -> onMoreAppClicked(holder,view));
            }
        }

        private void onMoreAppClicked(ViewHolder holder, View view) {
            // Uses the holder's position at click time rather than the position captured at bind
            // time.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAlMoreApps.get(holder.getAdapterPosition()).getAppId()));
            startActivity(intent);
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView mItemTxt;
            private ImageView mItemImg;
            private LinearLayout mItemLL;

            public ViewHolder(View itemView) {
                super(itemView);
                mItemImg = (ImageView)itemView.findViewById(R.id.iv_exit);
                mItemTxt = (TextView)itemView.findViewById(R.id.tv_exit);
                mItemLL = (LinearLayout)itemView.findViewById(R.id.ll_exit);

            }
        }
    }
    /**
     * One scale Animation instance is shared by the two start buttons and both promo buttons. The
     * more-apps text slides in.
     */
    private void loadAnim() {
        findViewById(R.id.btn_main_start).setAnimation(mAnimScale);
        findViewById(R.id.btn_collage_start).setAnimation(mAnimScale);
        mPromoBtn1.setAnimation(mAnimScale);
        mPromoBtn2.setAnimation(mAnimScale);
        mTxtMoreApps.setAnimation(mAnimSlideRight);
    }
    /**
     * Always opens item 0, the only item button 1 ever shows. An installed app is launched by its
     * bare package id. Otherwise the appUrl-prefixed id is opened as a URI. Being offline or
     * having an empty list gives a toast, and an error from startActivity is only printed.
     */
    private void onFirstPromoClicked(View view) {
        try {
            if (myUtils.isNetworkAvailable() && mALPromoBtnList.size() > 0) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(mALPromoBtnList.get(0).getPackageAp());
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mALPromoBtnList.get(0).getAppId()));
                }
                startActivity(intent);
            } else {
                Toast.makeText(this, "Please Enable Internet", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same as onFirstPromoClicked, but for mALPos, the item the timer last put on button 2.
     */
    private void onSecondPromoClicked(View view) {
        try {
            if (myUtils.isNetworkAvailable() && mALPromoBtnList.size() > 0) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(mALPromoBtnList.get(mALPos).getPackageAp());
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mALPromoBtnList.get(mALPos).getAppId()));
                }
                startActivity(intent);
            } else {
                Toast.makeText(this, "Please Enable Internet", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the promo list from the "promoAds2" array. Each item keeps the bare package id for the
     * launch lookup and the appUrl-prefixed id for the view URI. Items added before a
     * JSONException stay, and mAlSize matches them. An empty array leaves mAlSize unchanged.
     */
    private void jsonRequestPromoButtons(JSONObject jsonObject) {
        try {
            String iconUrl = jsonObject.getString("iconUrl");
            String appUrl = jsonObject.getString("appUrl");


            // Every occurrence of the first host text in the icon base is replaced by the second
            // before it is prefixed to each icon name.
            String iconBaseUrl = iconUrl.replace("oldhost.example", "newhost.example");
            JSONArray promoAds = jsonObject.getJSONArray("promoAds2");
            for (int i = 0; i < promoAds.length(); i++) {
                PlayStorePOJO promoApp = new PlayStorePOJO();


                JSONObject appsettingDetails = promoAds.getJSONObject(i);

                String appName = appsettingDetails.getString("name");
                String appIcon = appsettingDetails.getString("icon");
                String appPackageId = appsettingDetails.getString("appId");

                promoApp.setName(appName);
                promoApp.setIcon(iconBaseUrl + appIcon);
                promoApp.setAppId(appUrl + appPackageId);
                promoApp.setPackageAp(appPackageId);
                mALPromoBtnList.add(promoApp);

                // Updated on each pass, so after the loop it equals the list size that mRunnable
                // wraps on.
                mAlSize = mALPromoBtnList.size();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in onCreate on the main thread, so the Handler posts to the main looper, where
     * Picasso's into calls must run. onDestroy removes the pending tick.
     */
    private void useHandler() {
        mHandler=new Handler();
        mHandler.postDelayed(mRunnable,3000);
    }
}
