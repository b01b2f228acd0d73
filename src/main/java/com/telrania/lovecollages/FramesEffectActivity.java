/*
 * Lets the user decorate a photo held in SFramesEffectBitmap with GPU filters and with border,
 * bokeh, lighting and template layers, then hands a snapshot to FinalActivity. Each category click
 * clears shared state in hideAll, sets one mode flag plus mContentStr and mRefCode, and calls
 * showsubad, which goes either to files already stored locally or to the server. The server path
 * runs a Parse query, then a Volley JSON request, then parseServerJson, which fills the lists that
 * FramesAdapter previews. DownloadImage saves those images as PNGs under external storage, and
 * loadLocalContent then lists them for LocalAdapter to apply. Both adapters choose their lists
 * from the same mode flags, so those flags must be set before any notify call.
 */
package com.telrania.lovecollages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindAnim;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.lovecollages.model.EffectClickListener;
import com.telrania.lovecollages.model.EffectsAdapter;
import com.telrania.lovecollages.multitouch_utils.MultiTouchListener;
import com.telrania.lovecollages.utils.MyUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FramesEffectActivity extends Activity implements EffectClickListener {
    /**
     * Must hold the photo before this activity starts; onCreate finishes at once when it is null,
     * and onDestroy recycles and clears it, so each launch needs a freshly assigned bitmap.
     */
    public static Bitmap SFramesEffectBitmap;
    @BindAnim(R.anim.bottom_up)
    public Animation bottomup;
    @BindAnim(R.anim.bottom_down)
    public Animation bottomdown;
    /**
     * Highlight colour that setButtonColor applies to the selected category icon and label;
     * mDeActiveColor below is applied to all the others.
     */
    @BindColor(R.color.blue)
    public int mActiveColor;
    @BindColor(R.color.black)
    public int mDeActiveColor;
    @BindView(R.id.categorybtn)
    public Button mCategoryBtn;
    @BindView(R.id.ib_save_frames)
    public Button mSaveIb;
    @BindView(R.id.ib_hide)
    public ImageButton mHideIb;
    @BindView(R.id.ib_delete)
    public ImageButton mDeleteFrameIb;
    @BindView(R.id.ib_blend)
    public ImageButton mBlendIb;
    @BindView(R.id.serverrecycler)
    public RecyclerView mRvServer;
    @BindView(R.id.rv_frame)
    public RecyclerView mRvFrame;
    @BindView(R.id.effectsrecycler)
    public RecyclerView mRvEffect;
    @BindView(R.id.ll_effect_layout)
    public LinearLayout mLlEffectLayout;
    @BindView(R.id.rootView_frames_effect)
    public RelativeLayout mRootView;
    @BindView(R.id.rl_container)
    public RelativeLayout mRlContainer;
    @BindView(R.id.sb_blend)
    public SeekBar mSbBlend;
    @BindView(R.id.ll_seek_bar)
    public LinearLayout llBlendSeekLayout;
    @BindView(R.id.ll_server)
    public LinearLayout llServerLayout;
    @BindView(R.id.banner_ad_container_frame)
    public LinearLayout mLlBannerAdContainer;
    @BindView(R.id.loadingimg)
    public ImageView mLoadingImage;
    /**
     * Stacks the photo, frame and overlay views in one parent, so a single drawing-cache capture
     * in saveClick yields the composed image.
     */
    private RelativeLayout mRlLayers;
    private RelativeLayout mRl3;
    private String mUrl;
    private AdView mGmsAdView;
    private RelativeLayout.LayoutParams mRelativeParams;
    private RelativeLayout.LayoutParams mRelativeParams1;
    /**
     * Matched against the refCode column of the AppXML query; the category clicks set it to 294
     * for borders, 295 for bokeh, 296 for lighting and 297 for templates.
     */
    private int mRefCode;
    /**
     * Category flags. Every category click calls hideAll, which clears all four, and then sets
     * exactly one. Every reader tests them in the same order: border, bokeh, space, template.
     */
    private Boolean mBorderMode, mBokehMode, mSpaceMode, mTemplateMode;
    /**
     * Server item models for each category. parseServerJson fills them and FramesAdapter reads
     * only the list that matches the active flag.
     */
    private ArrayList<AfterEffectPOJO> mAlBorder, mAlBokeh, mAlTemplate, mAlSpace;
    /**
     * Parallel remote lists that DownloadImage reads by a shared index i. They stay aligned only
     * when every JSON entry carries name and image, plus thumbnail and foreground for templates.
     */
    private ArrayList<String> mAlGetItemNames, mAlGetItemForeground, mAlGetItemThumbnail, mAlGetItemUrls;
    /**
     * Files found on disk for each category. Templates use two lists: LocalAdapter shows thumbnail
     * i and applies foreground i from the same position.
     */
    private ArrayList<File> mAlBorderFiles, mAlBokehFiles, mTemplateFiles, mTemplateThumbFiles, mSpaceFiles;
    private ImageView mPhotoView;
    /**
     * Used three ways: as the folder name under .lovecollages, as the JSON array key, and as the
     * label on the category button.
     */
    private String mContentStr;
    private FramesAdapter mFramesAdapter;
    private LocalAdapter mLocalAdapter;
    private EffectsAdapter mEffectsAdapter;
    /**
     * Frame and template images go into the middle layer and bokeh or lighting images into the top
     * layer; both layers can be dragged with MultiTouchListener.
     */
    private ImageView mFrameImageView, mOverlayView;
    private GPUImageFilter mFilter;
    /**
     * Keeps the original bitmap and the current filter, and renders the preview into the
     * surfaceView.
     */
    private GPUImage mGPUImage;
    /**
     * Index 0 is effects, 1 border, 2 bokeh, 3 space and 4 templates, as setIds assigns them.
     */
    private TextView[] mArrTv = new TextView[5];
    private ImageView[] mArrIv = new ImageView[5];
    private MyUtils myUtils;
    /**
     * Shown before leaving for FinalActivity; mAdmobInterstitialStk is shown before category
     * content is loaded.
     */
    private InterstitialAd mAdmobInterstitial;
    private InterstitialAd mAdmobInterstitialStk;

    /**
     * Writes imageToSave as <external storage>/.lovecollages/<content>/<fileName>.png, creating
     * the folders when needed. Any exception is printed and swallowed, so DownloadImage never
     * learns that a single file failed to save.
     */
    private void saveImage(String fileName, Bitmap imageToSave, String content) {
        String path = Environment.getExternalStorageDirectory().toString() + "/.lovecollages/" + content;
        File file = new File(path);
        if (file.exists() || file.mkdirs()) {
            try {
                File imageFile = new File(path, (fileName + ".png"));
                // Returns without writing when the resolved file falls outside the category
                // folder; for example, a name of "../x" resolves to the parent folder and is
                // skipped.
                if (!imageFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                    return;
                }
                FileOutputStream out = new FileOutputStream(imageFile);
                BufferedOutputStream bos = new BufferedOutputStream(out);
                // PNG is lossless, so the quality argument of 100 has no effect.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                // Registers the new file with the media scanner; the completion callback does
                // nothing.
                MediaScannerConnection.scanFile(this, new String[]{imageFile.toString()}, null,
                        (path1, uri) -> {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parse callback for the AppXML lookup. On a query error nothing happens and the server panel
     * stays empty. The URL of the jsonFile attachment becomes mUrl, which is then fetched through
     * Volley.
     */
    private void onAppXmlLoaded(ParseObject object, ParseException e) {
        if (e == null) {
            try {
                System.out.println("XML FILE:" + object.get("jsonFile"));
                System.out.println("changeTag:" + object.get("jsonChangeTag"));
                try {
                    ParseFile fileObject = (ParseFile) object.get("jsonFile");
                    // If jsonFile is missing or is not a ParseFile, mUrl keeps its previous value:
                    // null on the first query, or the URL from an earlier category.
                    mUrl = fileObject.getUrl();
                } catch (Exception error) {
                    error.printStackTrace();
                }
                // Blocks the calling thread for up to two 1500 ms timeouts before any request is
                // queued.
                if (hasInternetAccess()) {
                    makeJsonObjectRequest(mUrl);
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Acts only on visible views, so the slide-down animation is not replayed on views that are
     * already hidden.
     */
    private void closeView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view.startAnimation(bottomdown);
        }
    }

    /**
     * Reads the base imageUrl and banner name, rewrites a host fragment in the base, and shows the
     * banner. It then reads the array whose key is mContentStr, for example "bokeh", and turns
     * each entry into an AfterEffectPOJO with full URLs formed as base plus relative name; if the
     * base ends with a slash and image is b1.png, the stored URL is the base followed by b1.png. A
     * missing required key throws JSONException, which leaves the entries added so far in place
     * and skips the adapter notify.
     */
    private void parseServerJson(JSONObject response) {
        try {
            String urlStr = response.getString("imageUrl");
            String banner = response.getString("banner");
            String baseUrl = urlStr.replace("legacy-assets.example", "assets.example");
            Picasso.with(FramesEffectActivity.this).load(baseUrl + banner).into(mLoadingImage);

            JSONArray data = response.getJSONArray(mContentStr);
            for (int i = 0; i < data.length(); i++) {

                AfterEffectPOJO model = new AfterEffectPOJO();
                JSONObject jsonObject = data.getJSONObject(i);
                if (jsonObject.has("name")) {
                    String name = jsonObject.getString("name");
                    model.setName(name);
                    mAlGetItemNames.add(name);
                }
                if (jsonObject.has("changeTag")) {
                    model.setChangeTag(jsonObject.getString("changeTag"));
                }
                if (jsonObject.has("image")) {
                    String image = jsonObject.getString("image");
                    model.setImage(baseUrl + image);
                    mAlGetItemUrls.add(baseUrl + image);
                }
                if (jsonObject.has("productId")) {
                    model.setProductId(jsonObject.getString("productId"));
                }
                if (mContentStr.equalsIgnoreCase("templates")) {
                    if (jsonObject.has("thumbnail")) {
                        String thumbnail = jsonObject.getString("thumbnail");
                        model.setThumbnail(baseUrl + thumbnail);
                        mAlGetItemThumbnail.add(baseUrl + thumbnail);
                    }
                    if (jsonObject.has("foreground")) {
                        String foreground = jsonObject.getString("foreground");
                        model.setForeground(baseUrl + foreground);
                        mAlGetItemForeground.add(baseUrl + foreground);
                    }
                }

                // If no flag is set, the model is dropped, but the name and URL lists have already
                // grown.
                if (mBorderMode) {
                    mAlBorder.add(model);
                } else if (mBokehMode) {
                    mAlBokeh.add(model);
                } else if (mSpaceMode) {
                    mAlSpace.add(model);
                } else if (mTemplateMode) {
                    mAlTemplate.add(model);
                }
            }

            // Needed because FramesAdapter reads the lists directly, and RecyclerView does not see
            // new items until it is notified.
            mFramesAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Blocking fetch that DownloadImage calls off the UI thread. It returns null on an
     * IOException, and BitmapFactory also returns null when the bytes cannot be decoded, so
     * callers test for null.
     */
    private Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * True only when a network is up and the generate_204 probe answers 204 with an empty body. A
     * portal page that answers with any other code or content counts as no access. The connect
     * and read timeouts are 1500 ms each, and the call blocks its thread.
     */
    private boolean hasInternetAccess() {
        // Checks the local network state first, so no probe is sent while the device is offline.
        if (!myUtils.isNetworkAvailable()) {
            return false;
        }
        try {
            URL url = new URL("http://clients3.google.com/generate_204");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("User-Agent", "Android");
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setConnectTimeout(1500);
            urlConnection.setReadTimeout(1500);
            urlConnection.connect();
            // Both tests must pass: a 204 code with a non-empty body, or a 200 page, counts as no
            // access.
            boolean noContent = (urlConnection.getResponseCode() == 204) &&
                    (urlConnection.getContentLength() == 0);
            urlConnection.disconnect();
            if (noContent) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the screen to its base state with no category selected: panels are hidden, Save is
     * shown, and every list and mode flag is cleared. Callers that need a mode set it after this
     * call, and deleteFrameClick reads the flags before calling it.
     */
    private void hideAll() {

        // Passing -1 skips the highlight step, so every icon and label ends up in the inactive
        // colour.
        setButtonColor(-1);
        closeView(mRvFrame);
        closeView(llBlendSeekLayout);
        mHideIb.setVisibility(View.GONE);
        mDeleteFrameIb.setVisibility(View.GONE);
        mSaveIb.setVisibility(View.VISIBLE);
        mLlEffectLayout.setVisibility(View.GONE);
        llServerLayout.setVisibility(View.GONE);
        mBlendIb.setVisibility(View.GONE);

        mAlBorderFiles.clear();
        mAlBokehFiles.clear();
        mSpaceFiles.clear();
        mTemplateThumbFiles.clear();
        mTemplateFiles.clear();

        mAlBorder.clear();
        mAlBokeh.clear();
        mAlTemplate.clear();
        mAlSpace.clear();

        mAlGetItemUrls.clear();
        mAlGetItemThumbnail.clear();
        mAlGetItemForeground.clear();
        mAlGetItemNames.clear();


        mTemplateMode = false;
        mSpaceMode = false;
        mBokehMode = false;
        mBorderMode = false;
    }

    /**
     * Checks only that the category folder exists, so an empty folder still counts as local
     * content and the server path is skipped.
     */
    private Boolean isPathExists() {
        File rootPath = new File(Environment.getExternalStorageDirectory().toString() + "/.lovecollages/" + mContentStr);
        return rootPath.exists();

    }

    /**
     * Collects every file beneath directoryName depth-first, appending files from subfolders in
     * place. File.listFiles promises no order. For a missing folder it returns null, and the loop
     * then throws a NullPointerException, which loadLocalContent catches.
     */
    private void listFiles(String directoryName, ArrayList<File> files) {
        File directory = new File(directoryName);
        // get all the files from a directory
        File[] filesInDir = directory.listFiles();
        for (File file : filesInDir) {
            Log.e("path : ", "  " + file);
            if (file.isFile()) {
                files.add(file);
            } else if (file.isDirectory()) {
                listFiles(file.getAbsolutePath(), files);
            }
        }
    }

    /**
     * Sets only the listener; onCreate has already started the load. Closing the ad completes the
     * navigation that saveClick deferred.
     */
    private void loadAdMobInterstital() {
        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(FramesEffectActivity.this, FinalActivity.class));
                finish();
            }
        });
    }

    /**
     * After the sticker ad closes, it requests the next ad and then makes the same local-or-server
     * choice as showsubad. When a load fails, another request is sent at once.
     */
    private void loadAdMobInterstitalStk() {
        mAdmobInterstitialStk.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmobInterstitialStk.loadAd(new AdRequest.Builder().build());

                if (isPathExists()) {
                    loadLocalContent();
                } else {
                    if (hasInternetAccess()) {
                        loadServerContent();
                    } else {
                        Toast.makeText(FramesEffectActivity.this, "please enable internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdmobInterstitialStk.loadAd(new AdRequest.Builder()
                        .build());
            }
        });
    }

    /**
     * The banner view is created in code, so it must be added to its container before loadAd is
     * called.
     */
    private void loadGmsBannerAd() {
        mLlBannerAdContainer.addView(mGmsAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mGmsAdView.loadAd(adRequest);
    }

    /**
     * Fills the local file list for the active mode. Templates read two folders, mContentStr and
     * mContentStr plus "foreground" (for example "templatesforeground"), which match the folders
     * DownloadImage writes to. Any exception, such as a missing folder, shows a toast before the
     * grid opens.
     */
    private void loadLocalContent() {
        try {
            String folderPath = Environment.getExternalStorageDirectory().toString() + "/.lovecollages/" + mContentStr;
            String folderForgroundPath = Environment.getExternalStorageDirectory().toString() + "/.lovecollages/" + mContentStr + "foreground";
            if (mBorderMode) {
                listFiles(folderPath, mAlBorderFiles);
            } else if (mBokehMode) {
                listFiles(folderPath, mAlBokehFiles);
            } else if (mSpaceMode) {
                listFiles(folderPath, mSpaceFiles);
            } else if (mTemplateMode) {
                listFiles(folderPath, mTemplateThumbFiles);
                listFiles(folderForgroundPath, mTemplateFiles);
            }
            openView(mRvFrame);
            mDeleteFrameIb.setVisibility(View.VISIBLE);
            mHideIb.setVisibility(View.VISIBLE);
            mSaveIb.setVisibility(View.GONE);
            mLocalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred plz try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the server panel with the category name, then looks up the AppXML row whose refCode
     * matches mRefCode, fetching only the two keys it needs. The result arrives asynchronously in
     * onAppXmlLoaded.
     */
    private void loadServerContent() {
        llServerLayout.setVisibility(View.VISIBLE);
        mCategoryBtn.setText(mContentStr);
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", mRefCode);
            query.getFirstInBackground((object, e) -> onAppXmlLoaded(object, e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a GET on the application-wide Volley queue. The error handler is empty, so a failed
     * request leaves the server grid empty with no message.
     */
    private void makeJsonObjectRequest(String url) {
        JsonObjectRequest jsonParsingRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> parseServerJson(response),
                error -> {

                });
        LoveCollageApplication.getInstance().addToRequestQueue(jsonParsingRequest);
    }

    /**
     * Mirror of closeView: it shows and animates only views that are currently GONE, so a view
     * hidden with INVISIBLE is left unchanged.
     */
    private void openView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(bottomup);
        }

    }

    /**
     * The position must be between -1 and 4; 5 or more throws ArrayIndexOutOfBoundsException.
     * setIds must run first, because the arrays start out empty.
     */
    private void setButtonColor(int position) {
        for (ImageView v : mArrIv) {
            v.setColorFilter(mDeActiveColor);
        }
        for (TextView v : mArrTv) {
            v.setTextColor(mDeActiveColor);
        }
        if (position >= 0) {
            mArrIv[position].setColorFilter(mActiveColor);
            mArrTv[position].setTextColor(mActiveColor);
        }
    }

    /**
     * The order of assignment here fixes what each index means for setButtonColor and for the
     * category clicks.
     */
    private void setIds() {

        mArrIv[0] = (ImageView) findViewById(R.id.image_effects);
        mArrIv[1] = (ImageView) findViewById(R.id.image_border);
        mArrIv[2] = (ImageView) findViewById(R.id.image_bokeh);
        mArrIv[3] = (ImageView) findViewById(R.id.image_space);
        mArrIv[4] = (ImageView) findViewById(R.id.image_templates);

        mArrTv[0] = (TextView) findViewById(R.id.text_effects);
        mArrTv[1] = (TextView) findViewById(R.id.text_border);
        mArrTv[2] = (TextView) findViewById(R.id.text_bokeh);
        mArrTv[3] = (TextView) findViewById(R.id.text_space);
        mArrTv[4] = (TextView) findViewById(R.id.text_templates);

    }

    /**
     * Clears the flags and the remote name and URL lists, but unlike hideAll it leaves the model
     * lists, the file lists and the views unchanged.
     */
    private void setModeFalse() {
        mBorderMode = false;
        mBokehMode = false;
        mSpaceMode = false;
        mTemplateMode = false;

        mAlGetItemUrls.clear();
        mAlGetItemThumbnail.clear();
        mAlGetItemForeground.clear();
        mAlGetItemNames.clear();
    }

    /**
     * If the sticker ad is ready it is shown, and content loads later in its onAdClosed. Otherwise
     * the choice is made now: the local folder first, then the network probe, and a toast when
     * offline.
     */
    private void showsubad() {
        if (mAdmobInterstitialStk.isLoaded()) {
            mAdmobInterstitialStk.show();
        } else {
            if (isPathExists()) {
                loadLocalContent();
            } else {
                if (hasInternetAccess()) {
                    loadServerContent();
                } else {
                    Toast.makeText(this, "please enable internet", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick
    public void blendClick() {
        // hideAll closes the seek panel first, so openView finds it GONE and replays the slide-up
        // animation.
        hideAll();
        openView(llBlendSeekLayout);
    }

    /**
     * Every category click follows the same order: reset, highlight, set the query code and
     * content name, set the flag, then load. The flag must come after hideAll, which clears it.
     */
    @OnClick
    public void bokehClick() {
        hideAll();
        setButtonColor(2);
        mRefCode = 295;
        mContentStr = "bokeh";
        mBokehMode = true;
        showsubad();
    }

    @OnClick
    public void borderClick() {
        hideAll();
        setButtonColor(1);
        // Borders use the folder and JSON key "borders", and the frame layer.
        mRefCode = 294;
        mContentStr = "borders";
        mBorderMode = true;
        showsubad();
    }

    @OnClick
    public void closeSeekClick() {
        closeView(llBlendSeekLayout);
    }

    @OnClick
    public void deleteFrameClick() {
        // The flags must be read before hideAll clears them. Border and template images live in
        // mFrameImageView, while bokeh and space images live in mOverlayView.
        if (mTemplateMode || mBorderMode) {
            mFrameImageView.setImageBitmap(null);
        } else if (mBokehMode || mSpaceMode) {
            mOverlayView.setImageBitmap(null);
            mRl3.removeAllViews();
        }
        hideAll();
    }

    @OnClick
    public void doneClick() {
        // hideAll hides the effects strip, so Done ends effect editing as well as baking the
        // result.
        hideAll();
        mSaveIb.setVisibility(View.VISIBLE);

        // mGPUImage still holds the original bitmap, so each Done bakes the original plus the
        // current filter into mPhotoView. Filters never stack.
        Bitmap bm = mGPUImage.getBitmapWithFilterApplied();
        mPhotoView.setImageBitmap(bm);
    }

    /**
     * Downloads whatever the remote lists hold at this moment. With empty lists the loop runs zero
     * times and returns "ok"; loadLocalContent then finds no folder and shows its error toast.
     */
    @OnClick
    public void downloadClick() {
        new DownloadImage().execute();
    }

    /**
     * Save stays hidden while the effect strip is open, so the filter must be baked with Done
     * before saving.
     */
    @OnClick
    public void effectClick() {
        hideAll();
        setButtonColor(0);
        mEffectsAdapter.notifyDataSetChanged();
        mLlEffectLayout.setVisibility(View.VISIBLE);
        mSaveIb.setVisibility(View.GONE);
    }

    @OnClick
    public void hideClick() {
        hideAll();
    }

    /**
     * Back closes the server panel first; only when that panel is hidden does it ask before
     * leaving for MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (llServerLayout.getVisibility() == View.VISIBLE) {
            llServerLayout.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Exit");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Do you really want to exit?");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Sets RESULT_OK and then starts MainActivity explicitly before finishing.
                    setResult(Activity.RESULT_OK);
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameseffect);
        ButterKnife.bind(this);
        // permitAll turns off StrictMode's network-on-main-thread detection, which the blocking
        // hasInternetAccess probe needs when it runs from click handlers and callbacks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            myUtils = new MyUtils(this);
            mFrameImageView = new ImageView(this);
            mFrameImageView.setOnTouchListener(new MultiTouchListener());
            mOverlayView = new ImageView(this);
            mOverlayView.setOnTouchListener(new MultiTouchListener());
            mPhotoView = new ImageView(this);

            mRefCode = 0;

            mAlBorder = new ArrayList<>();
            mAlBokeh = new ArrayList<>();
            mAlSpace = new ArrayList<>();
            mAlTemplate = new ArrayList<>();
            mAlGetItemNames = new ArrayList<>();
            mAlGetItemForeground = new ArrayList<>();
            mAlGetItemThumbnail = new ArrayList<>();
            mAlGetItemUrls = new ArrayList<>();
            mAlBorderFiles = new ArrayList<>();
            mAlBokehFiles = new ArrayList<>();
            mSpaceFiles = new ArrayList<>();
            mTemplateThumbFiles = new ArrayList<>();
            mTemplateFiles = new ArrayList<>();

            mGPUImage = new GPUImage(this);
            mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
            mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            mEffectsAdapter = new EffectsAdapter(this, this);

            mRvEffect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRvEffect.setAdapter(mEffectsAdapter);
            mEffectsAdapter.notifyDataSetChanged();

            mAdmobInterstitial = new InterstitialAd(this);
            mAdmobInterstitial.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitial.loadAd(new AdRequest.Builder()
                    .build());
            loadAdMobInterstital();

            mAdmobInterstitialStk = new InterstitialAd(this);
            mAdmobInterstitialStk.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialStk.loadAd(new AdRequest.Builder()
                    .build());
            loadAdMobInterstitalStk();

            mRlLayers = new RelativeLayout(this);
            RelativeLayout rl2 = new RelativeLayout(this);
            mRl3 = new RelativeLayout(this);

            mFramesAdapter = new FramesAdapter();
            mLocalAdapter = new LocalAdapter();

            // A null bitmap shows a toast and returns early, so none of the view setup below runs.
            if (SFramesEffectBitmap != null) {
                Log.i("zxzx bit size width", ": " + SFramesEffectBitmap.getWidth());
                Log.i("zxzx bit size height", ": " + SFramesEffectBitmap.getHeight());
                int[] layoutSize = myUtils.bitmapCalculations(SFramesEffectBitmap, 120);
                if (layoutSize[0] != 0 && layoutSize[1] != 0) {
                    mRelativeParams = new RelativeLayout.LayoutParams((layoutSize[0]), (layoutSize[1]));
                }
                Log.i("zxzx layout size width", ": " + layoutSize[0]);
                Log.i("zxzx layout size height", ": " + layoutSize[1]);
            } else {
                Toast.makeText(this, "Unknown Error Please Try Again", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // All three layers share these params, sized to the photo's pixel dimensions, so they
            // line up exactly in the snapshot.
            mRelativeParams1 = new RelativeLayout.LayoutParams((SFramesEffectBitmap.getWidth()), (SFramesEffectBitmap.getHeight()));
            mRelativeParams1.addRule(RelativeLayout.END_OF);

            // Add order sets z-order: photo at the bottom, frame or template in the middle, bokeh
            // or space overlay on top. saveClick captures all three through mRlLayers.
            mRlContainer.addView(mRlLayers, mRelativeParams1);
            mRlLayers.addView(mPhotoView, mRelativeParams1);
            mRlLayers.addView(mFrameImageView, mRelativeParams1);
            mRlLayers.addView(mOverlayView, mRelativeParams1);
            mPhotoView.setImageBitmap(SFramesEffectBitmap);

            mRvFrame.setAdapter(mLocalAdapter);
            mRvServer.setAdapter(mFramesAdapter);
            mRvFrame.setLayoutManager(new GridLayoutManager(this, 3));
            mRvServer.setLayoutManager(new GridLayoutManager(this, 3));
            setIds();

            // With every flag false, both adapters report zero items until a category is chosen.
            setModeFalse();

            mLlEffectLayout.setVisibility(View.VISIBLE);
            // Gives GPUImage the original bitmap, which every filter and every Done starts from.
            mGPUImage.setImage(SFramesEffectBitmap);

            setButtonColor(0);
            mGmsAdView = new AdView(this);
            mGmsAdView.setAdSize(AdSize.BANNER);
            mGmsAdView.setAdUnitId(getString(R.string.admob_banner_id));
            loadGmsBannerAd();

            myUtils.setFont(mRootView);

            /* ------------SeekBar Progress Listener------------ */
            mSbBlend.setProgress(255);
            mSbBlend.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    mOverlayView.setImageAlpha(i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Went Wrong,Try Again!!!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGmsAdView != null) {
            mGmsAdView.destroy();
        }
        mRvFrame.setAdapter(null);
        mRvServer.setAdapter(null);
        mRvEffect.setAdapter(null);
        mFramesAdapter = null;
        mLocalAdapter = null;
        mEffectsAdapter = null;
        if (SFramesEffectBitmap != null) {
            SFramesEffectBitmap.recycle();
            SFramesEffectBitmap = null;
        }
    }

    @Override
    public void onEffectClicked(GPUImageFilter filter) {
        mGPUImage.setFilter(filter);
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle to IronSource, as its SDK expects; onResume does the same.
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Captures the stacked layers as one bitmap at the layout's size and passes it to
     * FinalActivity through its static field. When the interstitial is loaded, navigation is left
     * to that ad's onAdClosed listener; otherwise it happens here.
     */
    @OnClick
    public void saveClick() {
        setButtonColor(-1);
        mRlLayers.setDrawingCacheEnabled(true);
        Bitmap snapshot = Bitmap.createBitmap(mRlLayers.getDrawingCache());
        mLlEffectLayout.setVisibility(View.GONE);

        FinalActivity.sShareBitmap = snapshot;
        mRlLayers.destroyDrawingCache();
        if (mAdmobInterstitial.isLoaded()) {
            mAdmobInterstitial.show();
        } else {
            startActivity(new Intent(this, FinalActivity.class));
            finish();

        }
    }

    @OnClick
    public void spaceClick() {
        hideAll();
        setButtonColor(3);
        mRefCode = 296;
        // The space flag goes with the "lighting" folder and JSON key; its images go to the
        // overlay layer.
        mContentStr = "lighting";
        mSpaceMode = true;
        showsubad();
    }

    @OnClick
    public void templateClick() {
        hideAll();
        setButtonColor(4);
        mRefCode = 297;
        // Templates are the only category whose JSON entries have thumbnails and foregrounds,
        // which parseServerJson reads only for this key.
        mContentStr = "templates";
        mTemplateMode = true;
        showsubad();
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadImage extends AsyncTask< Void, Void, String> {
        public Bitmap thumbnail, foreground, bitmap;
        public ProgressDialogWithNativeAd nativeAdDownloadDialog = new ProgressDialogWithNativeAd(FramesEffectActivity.this);

        private DownloadImage() {
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                // Thumbnail i and foreground i are saved under the same name i in two folders, so
                // the local lists can pair them by position.
                if (mContentStr.equalsIgnoreCase("templates")) {
                    for (int i = 0; i < mAlGetItemThumbnail.size(); i++) {
                        thumbnail = getBitmapFromURL(mAlGetItemThumbnail.get(i));
                        foreground = getBitmapFromURL(mAlGetItemForeground.get(i));
                        if (thumbnail != null) {
                            saveImage(mAlGetItemNames.get(i), thumbnail, mContentStr);
                        }
                        if (foreground != null) {
                            saveImage(mAlGetItemNames.get(i), foreground, mContentStr + "foreground");
                        }
                    }
                } else {
                    for (int i = 0; i < mAlGetItemUrls.size(); i++) {
                        bitmap = getBitmapFromURL(mAlGetItemUrls.get(i));
                        if (bitmap != null) {
                            saveImage(mAlGetItemNames.get(i), bitmap, mContentStr);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // "er" is returned only for exceptions that escape the loop. A single failed fetch
                // returns null and is skipped, so the result is "ok" even when nothing was saved.
                return "er";
            }
            return "ok";
        }

        @Override
        public void onPostExecute(final String result) {
            super.onPostExecute(result);
            nativeAdDownloadDialog.dismiss();
            // On success the server panel closes and loadLocalContent fills the file lists from
            // what was just written.
            if (!result.equals("er")) {
                llServerLayout.setVisibility(View.GONE);
                loadLocalContent();
            } else {
                Toast.makeText(FramesEffectActivity.this, "Something Went Wrong,Try Again!!!!", Toast.LENGTH_SHORT).show();
                // A failure closes the whole screen, not just the download.
                finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            nativeAdDownloadDialog.show();
            nativeAdDownloadDialog.setCancelable(false);

        }
    }

    /**
     * Lists the files on disk for the active mode, and applies the tapped file to the matching
     * layer.
     */
    public class LocalAdapter extends RecyclerView.Adapter< LocalAdapter.ViewHolder> {
        private LocalAdapter() {
        }

        /**
         * Looks up the file by adapter position in the list for the active mode. Border, bokeh and
         * space images are scaled to the photo's pixel size so they cover it exactly; for example,
         * a 500x500 bokeh on a 1080x1350 photo becomes 1080x1350. Templates load the foreground at
         * the same position, unscaled.
         */
        private void onLocalItemClick(final ViewHolder holder, View v) {
            if (mBorderMode) {
                // Shows the border at once; the scaled copy loaded just below then replaces it.
                Picasso.with(FramesEffectActivity.this).load(mAlBorderFiles.get(holder.getAdapterPosition())).into(mFrameImageView);
                Picasso.with(FramesEffectActivity.this).load(mAlBorderFiles.get(holder.getAdapterPosition())).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // filter=false scales without smoothing.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (SFramesEffectBitmap.getWidth()), (SFramesEffectBitmap.getHeight())
                                , false);
                        mFrameImageView.setImageBitmap(scaled);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else if (mBokehMode) {
                Picasso.with(FramesEffectActivity.this).load(mAlBokehFiles.get(holder.getAdapterPosition())).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (SFramesEffectBitmap.getWidth()), (SFramesEffectBitmap.getHeight())
                                , false);
                        mOverlayView.setImageBitmap(scaled);

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
                // Each new overlay starts fully opaque, and the blend button appears so its alpha
                // can be adjusted.
                mSbBlend.setProgress(255);
                mOverlayView.setImageAlpha(255);
                mBlendIb.setVisibility(View.VISIBLE);
            } else if (mSpaceMode) {
                Picasso.with(FramesEffectActivity.this).load(mSpaceFiles.get(holder.getAdapterPosition())).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (SFramesEffectBitmap.getWidth()), (SFramesEffectBitmap.getHeight())
                                , false);
                        mOverlayView.setImageBitmap(scaled);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
                mSbBlend.setProgress(255);
                mOverlayView.setImageAlpha(255);
                mBlendIb.setVisibility(View.VISIBLE);
            } else if (mTemplateMode) {
                Picasso.with(FramesEffectActivity.this).load(mTemplateFiles.get(holder.getAdapterPosition())).into(mFrameImageView);
            }
            // Hides the grid without animation and brings back the Save button.
            mRvFrame.setVisibility(View.GONE);
            mHideIb.setVisibility(View.GONE);
            mDeleteFrameIb.setVisibility(View.GONE);
            mSaveIb.setVisibility(View.VISIBLE);
        }

        /**
         * Template mode counts thumbnails, and the click reads foregrounds by the same position.
         */
        @Override
        public int getItemCount() {
            if (mBorderMode) {
                return mAlBorderFiles.size();
            } else if (mBokehMode) {
                return mAlBokehFiles.size();
            } else if (mSpaceMode) {
                return mSpaceFiles.size();
            } else if (mTemplateMode) {
                return mTemplateThumbFiles.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                if (mBorderMode) {
                    // Reads the list by adapter position rather than by the position argument.
                    Picasso.with(FramesEffectActivity.this).load(mAlBorderFiles.get(holder.getAdapterPosition())).into(holder.mItemImg);
                } else if (mBokehMode) {
                    Picasso.with(FramesEffectActivity.this).load(mAlBokehFiles.get(holder.getAdapterPosition())).into(holder.mItemImg);
                } else if (mSpaceMode) {
                    Picasso.with(FramesEffectActivity.this).load(mSpaceFiles.get(holder.getAdapterPosition())).into(holder.mItemImg);
                } else if (mTemplateMode) {
                    Picasso.with(FramesEffectActivity.this).load(mTemplateThumbFiles.get(holder.getAdapterPosition())).into(holder.mItemImg);
                }
                // The listener is set again on every bind, so a recycled row always acts on its
                // current position.
                holder.mItemImg.setOnClickListener(v -> onLocalItemClick(holder, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same item_server row.
            View view = getLayoutInflater().inflate(R.layout.item_server, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mItemImg;

            public ViewHolder(View view) {
                super(view);
                mItemImg = (ImageView) view.findViewById(R.id.itemserver);
            }
        }
    }

    /**
     * Previews the server items for the active mode. A tap only asks the user to download, because
     * images are applied from local files only.
     */
    public class FramesAdapter extends RecyclerView.Adapter< FramesAdapter.ViewHolder> {
        private FramesAdapter() {
        }

        private void showDownloadRequired(View v) {
            Toast.makeText(FramesEffectActivity.this, "Download Images To Apply ", Toast.LENGTH_SHORT).show();
        }

        @Override
        public int getItemCount() {
            if (mBorderMode) {
                return mAlBorder.size();
            } else if (mBokehMode) {
                return mAlBokeh.size();
            } else if (mSpaceMode) {
                return mAlSpace.size();
            } else if (mTemplateMode) {
                return mAlTemplate.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                if (mBorderMode) {
                    // fit() resizes the remote image to the row's image view.
                    Picasso.with(FramesEffectActivity.this).load(mAlBorder.get(position).getImage()).fit().into(holder.mItemServerImg);
                } else if (mBokehMode) {
                    Picasso.with(FramesEffectActivity.this).load(mAlBokeh.get(position).getImage()).fit().into(holder.mItemServerImg);
                } else if (mSpaceMode) {
                    Picasso.with(FramesEffectActivity.this).load(mAlSpace.get(position).getImage()).fit().into(holder.mItemServerImg);
                } else if (mTemplateMode) {
                    // Template rows show the thumbnail URL; the foreground is used only after
                    // download.
                    Picasso.with(FramesEffectActivity.this).load(mAlTemplate.get(position).getThumbnail()).fit().into(holder.mItemServerImg);
                }
                holder.mItemServerImg.setOnClickListener(v -> showDownloadRequired(v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_server, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mItemServerImg;

            public ViewHolder(View view) {
                super(view);
                mItemServerImg = (ImageView) view.findViewById(R.id.itemserver);
            }
        }
    }
}
