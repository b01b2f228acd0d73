/*
 * Shows the finished collage. onCreate draws a watermark in the bottom-right corner of the static
 * sShareBitmap, writes the result as a JPEG to external storage and keeps that file in shareFile.
 * The share, Facebook, Instagram and save buttons all check through imageSaved that this write
 * succeeded before using it. onCreate also starts native and banner ads, shows a rating dialog the
 * first time only, and when online fetches a promotional app list: a Parse query yields a JSON
 * file URL, Volley downloads it, and the entries fill the icon grid. ButterKnife.bind must run
 * before any bound field is read.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.Ads.LoadNativeAds;
import com.telrania.lovecollages.Ads.NativeListener;
import com.telrania.lovecollages.model.BannerListener;
import com.telrania.lovecollages.model.BannerPOJO;
import com.telrania.lovecollages.model.LoadBanners;
import com.telrania.lovecollages.model.RvBannerAdapter;
import com.telrania.lovecollages.utils.ImageUtils;
import com.telrania.lovecollages.utils.MyUtils;
import com.telrania.lovecollages.view.FKnewGridView;
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.ironsource.mediationsdk.IronSource;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives ad callbacks through the two listener interfaces: onLoadingFinish keeps the banner list
 * and onNativeAdLoaded does nothing.
 */
public class FinalActivity extends Activity implements BannerListener, NativeListener {
    @BindView(R.id.rootView_final)
    public NestedScrollView mRootView;

    @BindAnim(R.anim.shake)
    public Animation mAnimShake;

    @BindView(R.id.ll_playStore)
    public LinearLayout mPlayStoreLl;

    public LoadNativeAds mNativeAds;
    @BindView(R.id.native_ad_container_final)
    public RelativeLayout mNativeAdContainer;

    private ArrayList<BannerPOJO> mAlBanner;
    /**
     * Static, so it is shared across instances; onCreate reads it to build the saved copy, and
     * sharePhotoToFacebook sends it without the watermark.
     */
    public static Bitmap sShareBitmap;
    /**
     * Set by saveImage in onCreate; every share intent streams this file, so share actions depend
     * on that save having run.
     */
    private File shareFile;
    private String shareText = "Sketchart";
    public ImageUtils imageUtil;
    public NestedScrollView root;
    private MyUtils myUtils;
    public SharedPreferences sharedPreferences;
    /**
     * Download address of the promotional JSON, taken from the Parse object's jsonFile in
     * loadMoreApp.
     */
    private String urlJsonObj;

    private FKnewGridView iconGridView;
    private AppGridViewAdapter appGridViewAdapter;
    /**
     * Promotional entries are appended here by each response; onCreate creates a fresh list, so
     * each activity instance starts empty.
     */
    public ArrayList<AppSettings> appGridData;

    /**
     * Writes the bitmap as a quality-100 JPEG with a random UUID name into LoveCollage on external
     * storage. The directory is created when missing; if mkdirs or the write fails, shareFile keeps
     * its old value. Write errors are printed, not rethrown.
     */
    private void saveImage(Bitmap bitmap) {

        // A random UUID name keeps each save from overwriting earlier pictures in the same folder.
        String imageName = String.valueOf(UUID.randomUUID());
        String path = Environment.getExternalStorageDirectory().toString() + "/LoveCollage/";
        File saveDir = new File(path);

        boolean dirReady = true;
        if (!saveDir.exists()) {
            dirReady = saveDir.mkdirs();
        }

        if (dirReady) {
            try {
                File imageFile = new File(path, imageName + ".jpg");
                // try-with-resources closes the stream even when compress or flush throws.
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                }
                // Assigned after the write, so shareFile names only a saved picture.
                shareFile = imageFile;

                // Asks the media scanner to index the new file so gallery apps list it; the
                // callback is empty, so nothing waits for the scan to finish.
                MediaScannerConnection.scanFile(FinalActivity.this, new String[]{shareFile
                        .toString()}, null, (path1, uri) -> {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a copy of image with the watermark resource, scaled to 250x70 pixels, drawn in its
     * bottom-right corner; if anything throws, including for a null image, the original argument
     * is returned unchanged.
     */
    private Bitmap addWaterMark(Bitmap image) {

        try {
            int w = image.getWidth();
            int h = image.getHeight();

            Bitmap result = Bitmap.createBitmap(w, h, image.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(image, 0, 0, null);

            Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.image_watermark);
            Bitmap sizedBmp = Bitmap.createScaledBitmap(watermark, 250, 70, false);
            // The offsets put the mark flush with the corner: for a 1080x720 image it is drawn at
            // (830, 650) and covers x 830 to 1079 and y 650 to 719.
            canvas.drawBitmap(sizedBmp, w - 250, h - 70, null);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Offers the saved file through the system chooser to any app that accepts a single send, with
     * a subject built from the app name.
     */
    @OnClick
    public void shareClick() {
        if (!imageSaved()) return;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra("sms/body", shareText);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Made with Android App - " + getString(R.string.app_name));
        // From Android N, handing a file: URI to another app throws FileUriExposedException, so
        // the file is wrapped by the FileProvider registered under the package name plus
        // .provider; older versions get a plain file URI.
        sendIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                FinalActivity.this, getApplicationContext().getPackageName() + ".provider", shareFile)
                : Uri.parse("file:" + shareFile));
        startActivity(Intent.createChooser(sendIntent, "Share image by..."));
    }

    /**
     * A NameNotFoundException from the package manager means the package is not installed, so
     * false is returned.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Needs a saved image, a network connection and the Facebook app; when the app is missing,
     * nothing happens and no message is shown.
     */
    @OnClick
    public void fbClick() {
        if (!imageSaved()) return;
        if (myUtils.isNetworkAvailable()) {

            if (appInstalledOrNot("com.facebook.katana")) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.facebook.katana");
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareText);

                intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                        FinalActivity.this, getApplicationContext().getPackageName() + ".provider", shareFile)
                        : Uri.parse("file:" + shareFile));

                // The intent targets one package, so this first checks that the app can take a
                // send, then posts sShareBitmap through ShareApi and opens the app.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    sharePhotoToFacebook();
                    startActivity(intent);
                }
            }
        } else {
            Toast.makeText(this, "Please enable Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds single-photo content from the unwatermarked static bitmap and shares it with no
     * callback, so success or failure is never reported here.
     */
    private void sharePhotoToFacebook() {
        SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(sShareBitmap)
                .setCaption("share photo to facebook")
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();
        ShareApi.share(content, null);
    }

    /**
     * Same checks as fbClick, but targets Instagram and starts its activity directly after
     * building the intent.
     */
    @OnClick
    public void instaClick() {
        if (!imageSaved()) return;
        if (myUtils.isNetworkAvailable()) {
            if (appInstalledOrNot("com.instagram.android")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.instagram.android");
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareText);

                intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                        FinalActivity.this, getApplicationContext().getPackageName() + ".provider", shareFile)
                        : Uri.parse("file:" + shareFile));

                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "Please enable Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The image was already written in onCreate; this only shows the confirmation, or that it
     * was not saved.
     */
    @OnClick
    public void save() {
        if (imageSaved()) {
            Toast.makeText(FinalActivity.this, "Image saved to gallery", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when onCreate's save wrote the picture; otherwise says "Image not saved".
     */
    private boolean imageSaved() {
        if (shareFile == null) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Each grid child rotates from -180 to 0 degrees over 500 ms about its top-left corner; the
     * 0.1 delay is a fraction of that duration, so child n starts n × 50 ms after the first, in
     * layout order.
     */
    private static LayoutAnimationController getLayoutAnimationController() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new RotateAnimation(-180.0f, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.0f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(.1f);
        controller.willOverlap();
        return controller;
    }

    /**
     * Looks up the first AppXML row whose refCode is 1662, fetching only jsonFile and
     * jsonChangeTag. The callback runs when the query completes and, on success, hands the file's
     * URL to makeJsonObjectRequest. When the query fails, e is non-null and nothing is shown.
     */
    public void loadMoreApp() {
        try {

            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 1662);

            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(final ParseObject object, com.parse.ParseException e) {

                    if (e == null) {

                        try {

                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));

                            try {
                                // A missing or non-file jsonFile makes this cast or getUrl throw,
                                // which is caught and reported with a toast.
                                ParseFile file = (ParseFile) object.get("jsonFile");
                                urlJsonObj = file.getUrl();

                            } catch (Exception e1) {
                                Toast.makeText(FinalActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                            }

                            try {
                                System.out.println("PARSEOBJECTURLLL" + urlJsonObj);
                                makeJsonObjectRequest(urlJsonObj);
                            } catch (IllegalStateException e2) {
                                Toast.makeText(FinalActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                            }

                        } catch (IllegalStateException e2) {
                            Toast.makeText(FinalActivity.this, "No File Avail", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    //Method to load more apps banner images links from parse
    private void makeJsonObjectRequest(String url) {

        // Expects iconUrl, appUrl and a promoAds array in the response; any missing key throws
        // JSONException, which stops parsing and shows the message as a toast.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            String iconUrl = response.getString("iconUrl");
                            String appUrl = response.getString("appUrl");

                            System.out.println("ICONURLLLL" + iconUrl);
                            System.out.println("APPURLLLL" + appUrl);
                            JSONArray applist = response.getJSONArray("promoAds");


                            // If a JSONException stops this loop, entries added before it stay in
                            // appGridData, but settingAdapter is not called.
                            for (int i = 0; i < applist.length(); i++) {
                                AppSettings appSettings = new AppSettings();

                                JSONObject appgriditem = applist.getJSONObject(i);
                                String appname = appgriditem.getString("name");
                                String appicon = appgriditem.getString("icon");
                                String appid = appgriditem.getString("appId");

                                // Skips the entry for this app's own package, so the app is never
                                // listed in its own grid.
                                if (!appid.equals("com.telrania.lovecollages")) {

                                    appSettings.setAppName(appname);
                                    // Icon and id are relative and are joined to the base strings:
                                    // iconUrl "icons/" plus icon "a.png" gives "icons/a.png".
                                    appSettings.setAppiconImage(iconUrl + appicon);
                                    appSettings.setAppId(appUrl + appid);
                                    appGridData.add(appSettings);

                                }

                                System.out.println("NAMEEEEE" + appname);
                                System.out.println("ICONNNNN" + appicon);
                                System.out.println("APPIDDDD" + appid);

                                System.out.println("LISTTTTAPPSETTING" + appGridData);

                            }
                            FinalActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    settingAdapter(appGridData);

                                }
                            });

                        } catch (JSONException e) {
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
        LoveCollageApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    //Method to set the app grid adapter with the loaded apps
    public void settingAdapter(ArrayList<AppSettings> result) {

        // Replaces the field with result, which is the same list when called from the response
        // handler, and installs a new adapter each time, discarding any previous one.
        appGridData = result;
        appGridViewAdapter = new AppGridViewAdapter(FinalActivity.this, R.layout.app_row_layout, appGridData);
        appGridViewAdapter.setGridData(appGridData);
        iconGridView.setAdapter(appGridViewAdapter);

    }

    /**
     * ButterKnife.bind fills the annotated fields and click bindings before anything reads them.
     * Work inside the try stops at the first exception and is only printed, but the grid setup
     * after it still runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        ButterKnife.bind(this);
        try {
            root = (NestedScrollView) findViewById(R.id.rootView_final);

            myUtils = new MyUtils(FinalActivity.this);
            mAlBanner = new ArrayList<>();

            sharedPreferences = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // getPreferences is private to this activity; a stored 0, or no value, means the
            // rating dialog has never been shown, and writing 1 keeps it from showing again.
            int ratingAsked = sharedPreferences.getInt("key", 0);
            if (ratingAsked == 0) {
                rateApp();
                editor.putInt("key", 1);
                editor.apply();
            }
            mNativeAds = new LoadNativeAds(FinalActivity.this, mNativeAdContainer, getString(R.string.admob_share_native_id), this);

            new LoadBanners(FinalActivity.this, 539, this);
            mPlayStoreLl.setAnimation(mAnimShake);

            // Watermarking and saving run once per creation, so every button works on this one
            // file; each new creation writes another UUID-named file.
            Bitmap finalImage = addWaterMark(sShareBitmap);
            saveImage(finalImage);

            myUtils.setFont(mRootView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        iconGridView = (FKnewGridView) findViewById(R.id.iconGridView);
        iconGridView.setLayoutAnimation(getLayoutAnimationController());
        iconGridView.setExpanded(true);

        appGridData = new ArrayList<>();
        imageUtil = new ImageUtils(this);

        // The promotional list is fetched only when online; otherwise the grid stays empty and a
        // toast explains why.
        if (imageUtil.isNetworkAvailable()) {
            loadMoreApp();
        } else {
            Toast.makeText(FinalActivity.this, "Enable your internet for more apps", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not cancelable, so the back key and touches outside the dialog do not close it.
     */
    private void rateApp() {
        final Dialog dialog = new CustomDialogClass(FinalActivity.this);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Runs on every start, so coming back to the activity also resets the scroll position to the
     * top.
     */
    @Override
    public void onStart() {
        super.onStart();
        //Scrolls the root view up once it is laid out
        root.post(new Runnable() {
            @Override
            public void run() {
                root.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Native ad resources are released before the activity itself is torn down.
     */
    @Override
    public void onDestroy() {
        mNativeAds.destroyAds();
        super.onDestroy();
    }

    /**
     * Replaces the default back action with a non-cancelable dialog that forces a choice: Yes
     * returns RESULT_OK, opens MainActivity and finishes; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FinalActivity.this);
        builder.setTitle("Exit");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you really want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                setResult(RESULT_OK);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        Dialog alert = builder.create();
        alert.show();
    }

    /**
     * Forwards resume and pause to the IronSource SDK, which expects these calls from each
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onNativeAdLoaded() {

    }

    /**
     * Keeps the loaded banner list in mAlBanner.
     */
    @Override
    public void onLoadingFinish(ArrayList<BannerPOJO> bpArrayList) {
        mAlBanner = bpArrayList;
        RvBannerAdapter adapter = new RvBannerAdapter(this, bpArrayList);
    }

    /**
     * Opens the developer's store page through ACTION_VIEW, leaving the choice of app to the
     * system; when offline it only shows a toast.
     */
    @OnClick
    public void playStoreClick() {
        if (myUtils.isNetworkAvailable()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/developer?id=Example+Developer")));
        } else {
            Toast.makeText(this, "Please Enable Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
