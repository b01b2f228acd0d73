/*
 * Runs a collage editor: picked photos become draggable StickerViewNew layers in mFlStickers,
 * while clip-art stickers, overlays and text go into mTextStickerView over a background shown in
 * mMainImage. Catalogue data comes from Parse rows of the AppXML table, whose jsonFile URLs Volley
 * fetches and parses into the lists that four RecyclerView adapters show. Sticker and overlay JSON
 * is cached by SaveJson until the row's jsonChangeTag changes. Most toolbar buttons first show
 * their own AdMob interstitial if one is loaded, and the ad's close callback then does the panel
 * work. Saving snapshots mRlContainerCollage into a static field of FramesEffectActivity and opens
 * that screen.
 */
package com.telrania.lovecollages;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.telrania.lovecollages.TextSticker.BitmapStickerIcon;
import com.telrania.lovecollages.TextSticker.DeleteIconEvent;
import com.telrania.lovecollages.TextSticker.FlipHorizontallyEvent;
import com.telrania.lovecollages.TextSticker.FlipVerticallyEvent;
import com.telrania.lovecollages.TextSticker.FontProvider;
import com.telrania.lovecollages.TextSticker.FontsAdapter;
import com.telrania.lovecollages.TextSticker.Sticker;
import com.telrania.lovecollages.TextSticker.TextImageSticker;
import com.telrania.lovecollages.TextSticker.TextSticker;
import com.telrania.lovecollages.TextSticker.ZoomIconEvent;
import com.telrania.lovecollages.model.BgMainPOJO;
import com.telrania.lovecollages.model.BgSubPOJO;
import com.telrania.lovecollages.model.StickerPOJO;
import com.telrania.lovecollages.model.StickerSubPOJO;
import com.telrania.lovecollages.utils.MyUtils;
import com.telrania.lovecollages.utils.SaveJson;
import com.telrania.lovecollages.view.StickerView;
import com.telrania.lovecollages.view.StickerViewNew;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollageActivtyNew extends AppCompatActivity {


    /**
     * Rotation in degrees taken from the photo's EXIF data. getImageOrientation's result is stored
     * here just before getResizedOriginalBitmap reads it, so for each photo the two calls must
     * stay in that order.
     */
    public static float Orientation = 0, orientation;
    /**
     * Target width in pixels for the next decoded photo, set by getAspectRatio and read by
     * getResizedOriginalBitmap; a 4000x3000 photo makes it 400.
     */
    public static int imagwidth;
    /**
     * Target height paired with imagwidth; the same 4000x3000 photo makes it 300.
     */
    public static int imageheight;
    /**
     * Holds the most recent bitmap produced by getResizedOriginalBitmap; each new photo replaces
     * it.
     */
    public Bitmap original;
    /**
     * Float results of getAspectRatio, kept before they are truncated into imagwidth and
     * imageheight.
     */
    public float scaleWidth = 0, scaleHeight = 0;
    @BindView(R.id.ib_hide_bg)
    public ImageButton mHideIb;
    @BindColor(R.color.blue)
    public int mActiveColor;
    @BindView(R.id.image_main_bg)
    public ImageView mMainImage;
    /**
     * The photo layer that the sticker opacity seekbar acts on. addSticker sets it to each new
     * layer, and a layer's onEdit callback switches it to the tapped one.
     */
    public StickerViewNew mStickerView;
    @BindView(R.id.tsv_collage)
    public TextImageSticker mTextStickerView;
    @BindView(R.id.rv_main_sticker)
    public RecyclerView mRvMainSticker;
    @BindView(R.id.rv_sub_sticker)
    public RecyclerView mRVSubSticker;
    @BindView(R.id.rv_tvbg_main)
    public RecyclerView mRvBgMain;
    @BindView(R.id.rv_bgimages_sub)
    public RecyclerView mRvBgSub;
    @BindView(R.id.ll_bg_server)
    public LinearLayout mLlBgServer;
    @BindView(R.id.ll_opacity_text)
    public LinearLayout mLlOpacityText;
    @BindView(R.id.llSbStickers)
    public LinearLayout mLlStkSeekbar;
    @BindView(R.id.ll_size_text)
    public LinearLayout mLlSizeText;
    @BindView(R.id.ll_shadow_text)
    public LinearLayout mLlShadowText;
    private MainAdapter mMainAdapter;
    private Subadapter mSubAdapter;
    private BgMainAdapter bgMainAdapter;
    private BgSubAdapter bgSubAdapter;
    private ArrayList<StickerPOJO> mStickerList;
    private ArrayList<StickerPOJO> mOverlayList;
    private ArrayList<StickerSubPOJO> mSubList;
    private ArrayList<BgSubPOJO> mBgSubList;
    private ArrayList<Bitmap> mBitmapList;
    private ArrayList<BgMainPOJO> mBGMainList;
    private String mFileName, mBgSubUrl, mBgMainUrl, mUrlSubCategory, mUrlSticker, mUrlOverlya, mJsonTagSticker, mJsonTagOverlay;
    private String TAG = "EditImage2 ";
    /**
     * mStickerSet turns true once addStickerViewBitmap has run, which is what lets saveclick rely
     * on mCurrentView being set. mStickerMode picks the stickers list and JSON key over the
     * overlays ones. mOnlineMode picks whether Subadapter reads URLs from mSubList or decoded
     * bitmaps from mBitmapList.
     */
    private boolean mBgAdMode, mStickerSet = false, mStickerMode, mOnlineMode;
    private ProgressDialog mProgressDialog;
    private SaveJson mSaveJson;
    private File mNewFilePath;
    /**
     * Position of the highlighted background category; 0 matches the first category, which
     * parseMainBackgroundJson loads by default.
     */
    private int mBgId = 0;
    @BindColor(R.color.black)
    public int mDeactiveColor;
    @BindColor(R.color.pink)
    public int mActivePinkColor;
    /**
     * Toolbar icons and labels, filled by setIds in the order gallery, backgrounds, overlays,
     * stickers, text, save; setButtonColor indexes both arrays with the same numbers.
     */
    private ImageView mArrIv[] = new ImageView[6];
    private TextView mArrTv[] = new TextView[6];
    /**
     * Counts photo layers added so far and starts below zero, so the first addSticker call uses 0.
     * It is never decremented when a layer is deleted, so later layers keep growing offsets.
     */
    private int mStkCount = -1;
    @BindView(R.id.hscroll_text)
    public HorizontalScrollView mScrollText;
    private TextSticker mTextSticker;
    /**
     * mSRefCode is the Parse refCode of the tapped sticker or overlay package, and mBgRefCode is
     * that of the chosen background category.
     */
    private int mSRefCode, mBgRefCode, mScreenWidth;
    private String mEditedText, mCurrentText;
    /**
     * StickerView instances added by addStickerViewBitmap, in the order their onTop callbacks
     * maintain.
     */
    private ArrayList<View> mViews;
    @BindView(R.id.rl_container_collage)
    public RelativeLayout mRlContainerCollage;
    @BindView(R.id.rl_root_bg)
    public RelativeLayout mRlRootBg;
    @BindView(R.id.flStickers)
    public FrameLayout mFlStickers;
    private FontProvider mFontProvider;
    @BindView(R.id.sb_opacity_text)
    public SeekBar mSbOpacityText;
    @BindView(R.id.sb_shadow_text)
    public SeekBar mSbShadowText;
    @BindView(R.id.sb_size_text)
    public SeekBar mSbSizeText;
    @BindView(R.id.sbStickers)
    public SeekBar mSbSticker;
    @BindView(R.id.banner_ad_container_collage)
    public LinearLayout mLlBannerAdContainer;
    private MyUtils myUtils;
    private int mBackgroundHeight;
    /**
     * The StickerView currently in edit mode; setCurrentEdit and the onEdit callback switch the
     * previous one off before switching the new one on, so one view at a time holds that state.
     */
    private StickerView mCurrentView;
    /**
     * One interstitial per action (save, overlays, backgrounds, gallery and stickers), each given
     * its listener by its own loadAdMob method in onCreate.
     */
    private InterstitialAd mAdmobInterstitial, mAdmobInterstitialStk, mAdmobInterstitialBg, mAdmobInterstitialGal, mAdmobInterstitialsticker;
    private AdView mAdView;
    // Background grid item sizes
    private double mPortraitWid , mPortraitHigh, mLandWid, mLandHigh, mSqrwid, mSqrhigh;


    /**
     * Click handler for mHideIb; it closes every tool panel, the two sticker grids included.
     */
    private void hideStickerPanel(View view) {
        hideAll();
        mRvMainSticker.setVisibility(View.GONE);
        mRVSubSticker.setVisibility(View.GONE);
    }


    /**
     * Builds an asset file name by appending .ttf to the chosen list entry, so an entry Name loads
     * Name.ttf, and applies it to the selected sticker. resizeText follows because new glyph
     * widths change the text bounds. The casts rely on the font button opening this dialog only
     * while a TextSticker is selected.
     */
    private void applyFont(List list, DialogInterface di, int i) {
        if (mTextSticker != null) {
            String fontName = list.get(i) + ".ttf";
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontName);
            ((TextSticker) mTextStickerView.getCurrentSticker()).setTypeface(typeface);
            ((TextSticker) mTextStickerView.getCurrentSticker()).resizeText();
            mTextStickerView.invalidate();
        }
    }

    /**
     * Colour picker OK handler: recolours the selected sticker only if it is still a TextSticker,
     * then invalidates mTextStickerView so the new colour is drawn.
     */
    private void applyTextColor(DialogInterface di, int selectedColor, Integer[] allColors) {
        if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) mTextStickerView.getCurrentSticker()).setTextColor(selectedColor);
            mTextStickerView.invalidate();
        }
    }

    /**
     * Parses one package's JSON into mSubList. The array key is stickers or overlays depending on
     * mStickerMode, and each item's image file name is appended to the feed's imageUrl prefix, so
     * prefix P and image a.png give Pa.png. Items missing name or image keep those fields unset. A
     * JSONException stops parsing and skips the adapter refresh, leaving the items parsed so far
     * in the list.
     */
    private void parseSubStickerJson(JSONObject json) {
        try {
            String sticker_folder_url = json.getString("imageUrl");
            JSONArray sticker_package = json.getJSONArray(mStickerMode ? "stickers" : "overlays");
            for (int i = 0; i < sticker_package.length(); i++) {
                StickerSubPOJO stickerPOJO = new StickerSubPOJO();
                JSONObject newjsonobj = sticker_package.getJSONObject(i);
                if (newjsonobj.has("name")) {
                    stickerPOJO.setName(newjsonobj.getString("name"));
                }
                if (newjsonobj.has("image")) {
                    stickerPOJO.setImage(sticker_folder_url + newjsonobj.getString("image"));
                }
                mSubList.add(stickerPOJO);
            }
            mSubAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a decoded photo in a new StickerViewNew layer on mFlStickers and shifts each layer 150
     * pixels per earlier layer so they do not stack exactly: the first goes at 0,0, the second at
     * 150,150 and the third at 300,300. Existing layers lose their borders before the new one is
     * added. The new layer becomes mStickerView, and its start opacity of 215 matches the initial
     * progress of mSbSticker.
     */
    private void addSticker(Bitmap bitmap) {
        System.gc();
        mStkCount++;

        final StickerViewNew newStickerView = new StickerViewNew(this);
        int offset = 150;
        newStickerView.setBitmap(
                bitmap, mStkCount * offset, mStkCount * offset);
        newStickerView.setOperationListener(new StickerViewNew.OperationListener() {
            @Override
            public void onDeleteClick(StickerViewNew stickerView) {
                // After a delete, the topmost remaining layer gets borders. When none remain, the
                // opacity seekbar has nothing to act on and is hidden.
                mFlStickers.removeView(stickerView);
                if (mFlStickers.getChildCount() > 0) {
                    ((StickerViewNew) mFlStickers.getChildAt(mFlStickers.getChildCount() - 1)).drawBorders(true);
                } else {
                    mLlStkSeekbar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onEdit(StickerViewNew stickerView) {
                // Only the tapped layer keeps borders and becomes the seekbar target. The seekbar
                // is reset to the layer's own opacity only when its panel was closed, so an
                // already open bar keeps its position.
                for (int t = 0; t < mFlStickers.getChildCount(); t++) {
                    ((StickerViewNew) mFlStickers.getChildAt(t)).drawBorders(false);
                }
                stickerView.drawBorders(true);
                CollageActivtyNew.this.mStickerView = stickerView;
                hideAll();
                if (mLlStkSeekbar.getVisibility() == View.GONE) {
                    mLlStkSeekbar.setVisibility(View.VISIBLE);
                    mSbSticker.setProgress(CollageActivtyNew.this.mStickerView.getOpacity());
                }
            }

            @Override
            public void onTop(StickerViewNew stickerView) {

            }
        });
        for (int t = 0; t < mFlStickers.getChildCount(); t++) {
            ((StickerViewNew) mFlStickers.getChildAt(t)).drawBorders(false);
        }
        newStickerView.setOpacity(215);
        mFlStickers.addView(newStickerView);
        this.mStickerView = newStickerView;
    }

    /**
     * Fills mBGMainList with one entry per category, keeping the name and the id as strings; the
     * id is parsed to an int wherever it serves as a refCode.
     */
    private void parseMainBackgroundJson(JSONObject json) {
        try {
            Log.i("jsonmainbg", "start");
            JSONArray categories = json.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                BgMainPOJO bgMainPOJO = new BgMainPOJO();
                JSONObject details = categories.getJSONObject(i);
                if (details.has("name")) {
                    bgMainPOJO.setName(details.getString("name"));
                }
                if (details.has("id")) {
                    bgMainPOJO.setRefcode(details.getString("id"));
                }
                Log.i("jsonmainbg", "adding");
                mBGMainList.add(bgMainPOJO);
            }
            bgMainAdapter.notifyDataSetChanged();
            // Requires at least one category and an id that Integer.parseInt accepts. Loading the
            // first category here matches mBgId starting at 0, so the highlighted row and the
            // shown backgrounds agree.
            mBgRefCode = Integer.parseInt(mBGMainList.get(0).getRefcode());
            loadSubBackgrounds();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("jsonmainbg", "exception" + e.getMessage());
        }
    }

    /**
     * Appends one BgSubPOJO per wallpaper to mBgSubList, with the full image URL built from the
     * feed's prefix; loadSubBackgrounds clears the list before the query, so results replace the
     * previous category's. The refresh is guarded separately because bgSubAdapter is created only
     * on the first pre-draw pass of mRvBgSub, and a response arriving earlier meets a null
     * adapter. The rows then appear when that adapter is built over the same list.
     */
    private void parseSubBackgroundJson(JSONObject json) {
        try {
            // Image links in the feed still name the old host
            String backgrounds_folder_url = json.getString("imageurl").replace("old-images.example", "images.example");
            JSONArray backgrounds = json.getJSONArray("wallpapers");
            for (int i = 0; i < backgrounds.length(); i++) {
                BgSubPOJO bgSubPOJO = new BgSubPOJO();
                JSONObject wallpaper = backgrounds.getJSONObject(i);
                if (wallpaper.has("image")) {
                    bgSubPOJO.setImage(backgrounds_folder_url + wallpaper.getString("image"));
                }
                mBgSubList.add(bgSubPOJO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            bgSubAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees for the three plain rotations. Every other value,
     * including the mirrored ones and a missing tag, and any read failure give 0.
     */
    private float getImageOrientation(String path) {
        float rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Resolves a content Uri to a file path by querying its MediaStore DATA column and reading the
     * first row; the path then feeds both the EXIF and the BitmapFactory reads.
     */
    private String getPath(Uri uri) {

        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);

    }

    /**
     * Decodes the photo scaled to imagwidth by imageheight and rotated by Orientation, so
     * getAspectRatio and getImageOrientation must already have run for this path. A bounds-only
     * pass reads the size, then the sample size doubles while half the width still exceeds the
     * target. For 4000x3000 and a target of 400 the width goes 2000, 1000, 500, ending at sample 8
     * with 500x375. The matrix scales by 400/500 and 300/375, both 0.8, then rotates. A missing
     * file returns null.
     */
    private Bitmap getResizedOriginalBitmap(String path) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            final InputStream imageStreamReset = new FileInputStream(path);
            BitmapFactory.decodeStream(imageStreamReset, null, options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;

            int EditorWidth = CollageActivtyNew.imagwidth;
            int EditorHeight = CollageActivtyNew.imageheight;

            int sampleSize = 1;

            while (imgWidth / 2 > EditorWidth) {
                imgWidth /= 2;
                imgHeight /= 2;
                sampleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            final InputStream inputStream = new FileInputStream(path);
            final Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(inputStream, null, options);

            float scaleWidth = ((float) EditorWidth) / imgWidth;
            float scaleHeight = ((float) EditorHeight) / imgHeight;
            final Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            matrix.postRotate(Orientation);

            original = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap
                    .getHeight(), matrix, true);
            return original;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes every tool panel and the hide button. Most toolbar actions call it first so that only
     * their own panel ends up open.
     */
    private void hideAll() {
        mScrollText.setVisibility(View.GONE);
        mLlOpacityText.setVisibility(View.GONE);
        mLlShadowText.setVisibility(View.GONE);
        mLlSizeText.setVisibility(View.GONE);
        mHideIb.setVisibility(View.GONE);
        mRvMainSticker.setVisibility(View.GONE);
        mRVSubSticker.setVisibility(View.GONE);
        mLlStkSeekbar.setVisibility(View.GONE);
        mLlBgServer.setVisibility(View.GONE);
    }


    /**
     * Callback of the main-background Parse query: on success it reads the row's jsonFile URL and,
     * if the device is online, fetches and parses that JSON. A query error is ignored, which
     * leaves the category list empty.
     */
    private void onMainBgQueryResult(ParseObject subcategory, ParseException e) {
        if (e == null) {
            try {
                ParseFile bgFile = (ParseFile) subcategory.get("jsonFile");
                mBgMainUrl = bgFile.getUrl();
                if(myUtils.isNetworkAvailable()){
                    jsonRequestMainBg(mBgMainUrl);
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Parses overlay categories into mOverlayList with full image URLs, package id and id. The
     * adapter is not notified here; overlayclick or its ad callback points MainAdapter at this
     * list and refreshes it when the panel opens.
     */
    private void jsonReqOverlays(JSONObject json) {
        try {
            String sticker_folder_url = json.getString("imageUrl").replace("old-images.example", "images.example");
            JSONArray sticker_category = json.getJSONArray("categories");
            for (int i = 0; i < sticker_category.length(); i++) {
                StickerPOJO stickerPOJO = new StickerPOJO();
                JSONObject newJsonObject = sticker_category.getJSONObject(i);
                if (newJsonObject.has("name")) {
                    stickerPOJO.setName(newJsonObject.getString("name"));
                }
                if (newJsonObject.has("packageId")) {
                    stickerPOJO.setPackageid(newJsonObject.getString("packageId"));
                }
                if (newJsonObject.has("id")) {
                    stickerPOJO.setId(newJsonObject.getString("id"));
                }
                if (newJsonObject.has("image")) {
                    stickerPOJO.setImage(sticker_folder_url + newJsonObject.getString("image"));
                }
                mOverlayList.add(stickerPOJO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as jsonReqOverlays, but into mStickerList, which stickerclick shows. Each
     * category's id later becomes mSRefCode, and its packageId names the folder for saved
     * stickers.
     */
    private void jsonReqStickers(JSONObject json) {
        try {
            String sticker_folder_url = json.getString("imageUrl").replace("old-images.example", "images.example");
            JSONArray sticker_category = json.getJSONArray("categories");
            for (int i = 0; i < sticker_category.length(); i++) {
                StickerPOJO stickerPOJO = new StickerPOJO();
                JSONObject newJsonObject = sticker_category.getJSONObject(i);
                if (newJsonObject.has("name")) {
                    stickerPOJO.setName(newJsonObject.getString("name"));
                }
                if (newJsonObject.has("image")) {
                    stickerPOJO.setImage(sticker_folder_url + newJsonObject.getString("image"));
                }
                if (newJsonObject.has("packageId")) {
                    stickerPOJO.setPackageid(newJsonObject.getString("packageId"));
                }
                if (newJsonObject.has("id")) {
                    stickerPOJO.setId(newJsonObject.getString("id"));
                }
                mStickerList.add(stickerPOJO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches Subadapter to URL mode before the request. Volley delivers the response on the main
     * thread to parseSubStickerJson; errors are only logged.
     */
    private void jsonReqSubStickers(String url) {
        mOnlineMode = true;
        JsonObjectRequest subStickerJson = new JsonObjectRequest(Request.Method.GET, url, null, this::parseSubStickerJson,
                error -> Log.e("substicker volley error", "" + error));
        LoveCollageApplication.getInstance().addToRequestQueue(subStickerJson);
    }

    /**
     * Fetches the background category JSON; the response goes to parseMainBackgroundJson and
     * failures are only logged.
     */
    private void jsonRequestMainBg(String url) {
        JsonObjectRequest mainBgRequest = new JsonObjectRequest(Request.Method.GET, url, null, this::parseMainBackgroundJson,
                error -> {
            error.printStackTrace();
            Log.i("jsonmainbg","vollery error"+ error.getMessage());

                });
        LoveCollageApplication.getInstance().addToRequestQueue(mainBgRequest);
    }

    /**
     * Fetches one category's wallpaper JSON into parseSubBackgroundJson; errors only print a stack
     * trace.
     */
    private void jsonRequestSubBg(String url) {
        JsonObjectRequest subBgRequest = new JsonObjectRequest(Request.Method.GET, url, null, this::parseSubBackgroundJson, Throwable::printStackTrace);
        LoveCollageApplication.getInstance().addToRequestQueue(subBgRequest);
    }


    /**
     * Chooses between cached and downloaded overlay JSON. When SaveJson reports that the copy
     * stored under the overlays key carries the row's current jsonChangeTag, that copy is parsed.
     * Otherwise the jsonFile is downloaded, and onOverlayJsonReceived saves it with the new tag
     * before parsing. mJsonTagOverlay is set before the request so that callback stores the right
     * tag. Any error is printed and leaves mOverlayList as it was.
     */
    private void onOverlayQueryResult(ParseObject categoryObject, ParseException e) {
        if (e == null) {
            try {
                mJsonTagOverlay = String.valueOf(categoryObject.get("jsonChangeTag"));
                System.out.println("jsonnnchangetag overlay " + mJsonTagOverlay);
                if (mSaveJson.checkJsonChangeTag("overlays", mJsonTagOverlay, this)) {
                    System.out.println("Jsonnn overlay from memory");
                    JSONObject value = mSaveJson.getJsonFromInternalStorage("overlays", this);
                    jsonReqOverlays(value);
                } else {
                    System.out.println("Jsonnn overlay from server");
                    ParseFile fileObject = (ParseFile) categoryObject.get("jsonFile");
                    mUrlOverlya = fileObject.getUrl();
                    JsonObjectRequest overlaysRequest = new JsonObjectRequest(Request.Method.GET, mUrlOverlya, null, this::onOverlayJsonReceived,
                            error -> Log.e("overlays volley error", "" + error));
                    LoveCollageApplication.getInstance().addToRequestQueue(overlaysRequest);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * The save ad's close callback does what saveclick does when no ad is loaded: it opens
     * FramesEffectActivity and finishes this screen. The collage bitmap has already been captured
     * before the ad shows.
     */
    private void loadAdMobInterstital() {
        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(CollageActivtyNew.this, FramesEffectActivity.class));
                finish();
            }
        });
    }

    /**
     * On close, the background ad is reloaded for the next tap and the background panel opens as
     * in backroundsclick, except that no offline toast is shown. A failed load retries at once.
     */
    private void loadAdMobInterstitalBg() {
        mAdmobInterstitialBg.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmobInterstitialBg.loadAd(new AdRequest.Builder().build());
                hideAll();
                setButtonColor(1);
                mBgAdMode = true;
                if (myUtils.isNetworkAvailable()) {
                    mLlBgServer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdmobInterstitialBg.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * On close, the gallery ad is reloaded, the gallery button is highlighted and the picker
     * opens; a failed load retries at once.
     */
    private void loadAdMobInterstitalGal() {
        mAdmobInterstitialGal.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
                setButtonColor(0);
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
     * On close, the stickers ad is reloaded and the sticker category grid opens as in
     * stickerclick, with MainAdapter pointed at mStickerList.
     */
    private void loadAdMobInterstitalSticker() {
        mAdmobInterstitialsticker.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmobInterstitialsticker.loadAd(new AdRequest.Builder().build());
                hideAll();
                setButtonColor(3);
                mStickerMode = true;
                mBgAdMode = false;
                if (myUtils.isNetworkAvailable()) {
                    mMainAdapter.arrayList = mStickerList;
                    mMainAdapter.notifyDataSetChanged();
                    mRvMainSticker.setVisibility(View.VISIBLE);
                    mHideIb.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please enable internet for stickers", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdmobInterstitialsticker.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Overlay counterpart of the sticker ad listener; here the reload runs after the panel work
     * rather than before it.
     */
    private void loadAdMobInterstitalStk() {
        mAdmobInterstitialStk.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                hideAll();
                setButtonColor(2);
                mStickerMode = false;
                mBgAdMode = false;
                if (myUtils.isNetworkAvailable()) {
                    mMainAdapter.arrayList = mOverlayList;
                    mMainAdapter.notifyDataSetChanged();
                    mRvMainSticker.setVisibility(View.VISIBLE);
                    mHideIb.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please enable internet for overlays", Toast.LENGTH_SHORT).show();
                }
                mAdmobInterstitialStk.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdmobInterstitialStk.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Requests a banner for mAdView and attaches the view to its container. mAdView must already
     * be created and sized, which onCreate does just before calling this.
     */
    private void loadBannerAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mLlBannerAdContainer.addView(mAdView);
    }

    /**
     * Starts the background flow with an async Parse query for the AppXML row whose refCode is
     * 1195, fetching only jsonFile and jsonChangeTag; the result goes to onMainBgQueryResult.
     */
    private void loadMainBackgrounds() {
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 1195);
            query.getFirstInBackground((subcategory, e) -> onMainBgQueryResult(subcategory, e));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }



    /**
     * Same query for the sticker category row with refCode 201; the result goes to
     * onStickerQueryResult.
     */
    private void loadStickers() {
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 201);
            query.getFirstInBackground((subcategory, e) -> onStickerQueryResult(subcategory, e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the AppXML row of one sticker or overlay package by its refCode;
     * onSubStickerQueryResult then downloads its JSON.
     */
    private void loadSubStickers(int refno) {
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", refno);
            query.getFirstInBackground((subcategory, e) -> onSubStickerQueryResult(subcategory, e));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Runs when a category is tapped, after mSRefCode, mFileName and mNewFilePath are set. Package
     * 265 is always fetched online, even when a saved folder exists. The online path clears
     * mSubList first so the new package replaces the old one. Either way the category grid is
     * swapped for the sticker grid.
     */
    private void loadcontent() {
        // Fetch from the server unless the pack is already saved on the device
        if (!mNewFilePath.exists() || mSRefCode == 265) {
            mOnlineMode = true;
            mSubList.clear();
            loadSubStickers(mSRefCode);
        } else {
            mOnlineMode = false;
            showStickers();
        }
        mRvMainSticker.setVisibility(View.GONE);
        mRVSubSticker.setVisibility(View.VISIBLE);
    }

    /**
     * Sticker counterpart of onOverlayQueryResult, caching under the stickers key with
     * mJsonTagSticker.
     */
    private void onStickerQueryResult(ParseObject categoryObject, ParseException e) {
        if (e == null) {
            try {
                mJsonTagSticker = String.valueOf(categoryObject.get("jsonChangeTag"));
                System.out.println("jsonnnchangetag sticker " + mJsonTagSticker);
                if (mSaveJson.checkJsonChangeTag("stickers", mJsonTagSticker, this)) {
                    System.out.println("Jsonnn sticker from memory");
                    JSONObject value = mSaveJson.getJsonFromInternalStorage("stickers", this);
                    jsonReqStickers(value);
                } else {
                    System.out.println("Jsonnn sticker from server");
                    ParseFile fileObject = (ParseFile) categoryObject.get("jsonFile");
                    mUrlSticker = fileObject.getUrl();
                    JsonObjectRequest stickersRequest = new JsonObjectRequest(Request.Method.GET, mUrlSticker, null, this::onStickerJsonReceived,
                            error -> Log.e("sticker volley error", "" + error));
                    LoveCollageApplication.getInstance().addToRequestQueue(stickersRequest);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Callback of the query from loadSubBackgrounds: it reads the category's jsonFile URL and
     * fetches it if the device is online; query errors are ignored.
     */
    private void onSubBgQueryResult(ParseObject subcategory, ParseException e) {

        if (e == null) {
            try {

                ParseFile bgFile = (ParseFile) subcategory.get("jsonFile");

                mBgSubUrl = bgFile.getUrl();
                if (myUtils.isNetworkAvailable()) {
                    jsonRequestSubBg(mBgSubUrl);
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Reads the package's jsonFile URL and, if the device is online, requests it through
     * jsonReqSubStickers; query errors are ignored.
     */
    private void onSubStickerQueryResult(ParseObject subcategory, ParseException e) {
        if (e == null) {
            try {
                ParseFile jsonFile = (ParseFile) subcategory.get("jsonFile");
                mUrlSubCategory = jsonFile.getUrl();
            } catch (Exception error) {
                error.printStackTrace();
            }
            try {
                if (myUtils.isNetworkAvailable()) {
                    jsonReqSubStickers(mUrlSubCategory);
                }
            } catch (IllegalStateException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Stores the freshly downloaded overlay JSON with its jsonChangeTag so later launches can
     * reuse it, then parses it.
     */
    private void onOverlayJsonReceived(JSONObject json) {
        mSaveJson.saveJsonToInternalStorage("overlays", mJsonTagOverlay, json, this);
        jsonReqOverlays(json);
    }

    /**
     * Greys every toolbar icon and label, then colours the one at index; -1 leaves all inactive,
     * as at start-up. setIds must have filled both arrays first, since the loops touch every slot.
     */
    private void setButtonColor(int index) {
        for (ImageView imageView : mArrIv) {
            imageView.setColorFilter(mDeactiveColor);
        }
        for (TextView textView : mArrTv) {
            textView.setTextColor(mDeactiveColor);
        }
        if (index >= 0) {
            mArrIv[index].setColorFilter(mActiveColor);
            mArrTv[index].setTextColor(mActiveColor);
        }
    }

    /**
     * Ends edit mode on the previous StickerView, if there is one, and starts it on the given one.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Sticker counterpart of onOverlayJsonReceived: saves under the stickers key with
     * mJsonTagSticker, then parses.
     */
    private void onStickerJsonReceived(JSONObject json) {
        mSaveJson.saveJsonToInternalStorage("stickers", mJsonTagSticker, json, this);
        jsonReqStickers(json);
    }


    /**
     * Positive button of the exit dialog; finishing closes the editor without saving the collage.
     */
    private void onExitConfirmed(DialogInterface dialog, int i) {
        finish();
    }

    /**
     * Adds a clip-art bitmap as a StickerView inside mTextStickerView, records it in mViews and
     * puts it in edit mode. Delete removes it from both places. onTop moves it to the end of
     * mViews unless it is already last: with A, B, C, topping A gives B, C, A.
     */
    public void addStickerViewBitmap(Bitmap bitmap) {
        mStickerSet = true;
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mTextStickerView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView topView = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), topView);
            }
        });
        mTextStickerView.addView(stickerView);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Background button. With a loaded ad, only the ad is shown and its close listener opens the
     * panel; otherwise the panel opens now, or a toast says internet is needed.
     */
    @OnClick
    public void backroundsclick() {
        if (mAdmobInterstitialBg.isLoaded()) {
            mAdmobInterstitialBg.show();
        } else {
            hideAll();
            setButtonColor(1);
            mBgAdMode = true;
            if (myUtils.isNetworkAvailable()) {
                mLlBgServer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, "Please Enable Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Opens the album picker for one image; onActivityResult handles its result under request code
     * 2000.
     */
    public void choosePic1() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // allow picking a single image
        intent.putExtra("limit", 1);
        startActivityForResult(intent, 2000);
    }




    /**
     * Closes the photo opacity seekbar panel without changing the layer.
     */
    @OnClick
    public void closeSbClick() {
        mLlStkSeekbar.setVisibility(View.GONE);
    }


    /**
     * Reads only the photo's bounds and fits it in a 400-pixel box that keeps its ratio. A
     * 4000x3000 landscape gives 400x300, a 3000x4000 portrait gives 300x400, and a square counts
     * as portrait at 400x400. The results go to scaleWidth and scaleHeight and, truncated, to the
     * static imagwidth and imageheight that getResizedOriginalBitmap reads.
     */
    public void getAspectRatio(String bitmappath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmappath, options);
        float imageWidth = options.outWidth;
        float imageHeight = options.outHeight;
        float ratio = imageWidth / imageHeight;
        float avgDimen = 400;
        if (ratio > 1) {
            scaleWidth = avgDimen;
            scaleHeight = avgDimen / ratio;
            System.out.println("Its landscape form");
        } else {
            scaleHeight = avgDimen;
            scaleWidth = avgDimen * ratio;
            System.out.println("Its potrait form");
        }
        imagwidth = (int) scaleWidth;
        imageheight = (int) scaleHeight;
    }

    /**
     * Downloads an image synchronously over HTTP and decodes it, so it must run off the main
     * thread, as in DownloadImage.doInBackground. An IOException yields null, and so does a body
     * that BitmapFactory cannot decode.
     */
    public Bitmap getBitFromUrl(String cover) {
        try {
            URL url = new URL(cover);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Queries the overlay category row with refCode 270; onOverlayQueryResult then chooses between
     * cached and downloaded JSON.
     */
    public void loadOverlays() {
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 270);
            query.getFirstInBackground((categoryObject, e) -> onOverlayQueryResult(categoryObject, e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the grid and queries the AppXML row for the current mBgRefCode, so mBgRefCode must be
     * set first; results arrive through onSubBgQueryResult.
     */
    public void loadSubBackgrounds() {
        mBgSubList.clear();
        try {

            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", mBgRefCode);
            query.getFirstInBackground((subcategory, e) -> onSubBgQueryResult(subcategory, e));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Handles the picker started by choosePic1: the first chosen image is read for orientation and
     * size, then added as a new photo layer. Any exception on the way, such as an empty list or a
     * file that cannot be decoded, shows Unsupported Image. A null Intent is reported as
     * cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            String path = null;
            if (data != null) {
                try {
                    ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                    path = images.get(0).path;
                    Orientation = getImageOrientation(path);
                    getAspectRatio(path);
                    addSticker(getResizedOriginalBitmap(path));
                } catch (Exception imageCorrputionError) {
                    Toast.makeText(CollageActivtyNew.this, "Unsupported Image", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CollageActivtyNew.this, "CANCELLED", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The first back press only closes an open background panel; otherwise a Yes/No dialog asks
     * before leaving.
     */
    @Override
    public void onBackPressed() {
        if (mLlBgServer.getVisibility() == View.VISIBLE) {
            mLlBgServer.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
            exitDialog.setTitle("Exit").setIcon(R.mipmap.ic_launcher).setMessage("Do you really want to exit?").
                    setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog,which)).setNegativeButton("No", (dialog, which) -> dialog.cancel()).create();
            exitDialog.show();
        }
    }

    /**
     * Builds the editor: binds views, creates the five interstitials with their listeners, sets up
     * the adapters and starts the Parse queries for backgrounds, stickers and overlays. It then
     * adds each photo chosen on the template screen as a layer and wires the buttons and seekbars.
     * Any exception inside the setup shows a toast, finishes the task with finishAffinity and
     * restarts MainActivity.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_collagenew);

        try {

            // Binding must follow setContentView so the annotated views exist; everything below
            // uses them.
            ButterKnife.bind(this);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mScreenWidth = metrics.widthPixels;
            myUtils = new MyUtils(this);
            myUtils.setFont(mRlRootBg);
            mStickerList = new ArrayList<>();
            mOverlayList = new ArrayList<>();
            mSubList = new ArrayList<>();
            mBitmapList = new ArrayList<>();
            //Initiate and Load Admob Interstitial
            mAdmobInterstitial = new InterstitialAd(this);
            mAdmobInterstitial.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstital();
            // Interstitial shown before overlays
            mAdmobInterstitialStk = new InterstitialAd(this);
            mAdmobInterstitialStk.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialStk.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalStk();
            // Interstitial shown before backgrounds
            mAdmobInterstitialBg = new InterstitialAd(this);
            mAdmobInterstitialBg.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialBg.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalBg();
            // Interstitial shown before the gallery picker
            mAdmobInterstitialGal = new InterstitialAd(this);
            mAdmobInterstitialGal.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalGal();
            // Interstitial shown before stickers
            mAdmobInterstitialsticker = new InterstitialAd(this);
            mAdmobInterstitialsticker.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitialsticker.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalSticker();
            // Fills the toolbar arrays that setButtonColor(-1) walks further down.
            setIds();
            //Load BG Adapters
            mBGMainList = new ArrayList<>();
            mBgSubList = new ArrayList<>();
            bgMainAdapter = new BgMainAdapter(mBGMainList);
            mRvBgMain.setAdapter(bgMainAdapter);
            mRvBgMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Visible only until the first pre-draw pass below, which reads the width of mRvBgSub
            // and then hides the panel again.
            mLlBgServer.setVisibility(View.VISIBLE);
            //Backgrounds
            mRvBgSub.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mRvBgSub.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Cell sizes for a two-column grid. The half width uses integer division
                    // before widening to double: a width of 1080 gives 540, so portrait cells are
                    // 540x750 by the 850/612 ratio and landscape cells 540x388.8.
                    mSqrhigh = mSqrwid = mRvBgSub.getMeasuredWidth() / 2;
                    mPortraitWid = mRvBgSub.getMeasuredWidth() / 2;
                    mPortraitHigh = mPortraitWid * 850 / 612;
                    mLandWid = mRvBgSub.getMeasuredWidth() / 2;
                    mLandHigh = mLandWid * 612 / 850;
                    mLlBgServer.setVisibility(View.GONE);
                    // The adapter is created here, once sizes are known, so its rows never bind
                    // with zero sizes; parseSubBackgroundJson copes with the adapter not existing
                    // until then.
                    bgSubAdapter = new BgSubAdapter(mBgSubList);
                    mRvBgSub.setAdapter(bgSubAdapter);
                    mRvBgSub.setLayoutManager(new StaggeredGridLayoutManager(2,
                            StaggeredGridLayoutManager.VERTICAL));
                    return true;
                }
            });
            mProgressDialog = new ProgressDialog(this);
            //Load sticker Adapters
            mMainAdapter = new MainAdapter(mStickerList);
            mSubAdapter = new Subadapter();
            mRvMainSticker.setLayoutManager(new GridLayoutManager(this, 3));
            mRVSubSticker.setLayoutManager(new GridLayoutManager(this, 3));
            mRvMainSticker.setAdapter(mMainAdapter);
            mRVSubSticker.setAdapter(mSubAdapter);
            mSaveJson = new SaveJson();
            mHideIb = findViewById(R.id.ib_hide_bg);
            mViews = new ArrayList<>();
            // The background, sticker and overlay queries all run in the background and may finish
            // in any order; each fills its own list.
            loadMainBackgrounds();
            mFontProvider = new FontProvider(getResources());
            // Delete, resize and both flip handles for stickers in mTextStickerView, each paired
            // with the event that runs when it is touched.
            BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_delete), 1);
            deleteIcon.setIconEvent(new DeleteIconEvent());
            BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_resize), 3);
            zoomIcon.setIconEvent(new ZoomIconEvent());
            BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_flip), 0);
            flipIcon.setIconEvent(new FlipHorizontallyEvent());
            BitmapStickerIcon flipVerticalIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flipbtn), 2);
            flipVerticalIcon.setIconEvent(new FlipVerticallyEvent());
            mTextStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon));
            // Left unlocked so stickers can be moved now; saveclick locks the view before
            // capturing the collage.
            mTextStickerView.setLocked(false);
            mTextStickerView.setConstrained(true);

            mTextSticker = new TextSticker(this);
            mTextSticker.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background)));
            mTextSticker.setText("Hello, world!");
            mTextSticker.setTextColor(Color.BLACK);
            mTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            mTextSticker.resizeText();
            // Of these callbacks, only flips, double taps and taps on empty space do anything.
            mTextStickerView.setOnStickerOperationListener(new TextImageSticker.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(Sticker sticker) {

                }

                @Override
                public void onStickerClicked(Sticker sticker) {

                }

                @Override
                public void onStickerDeleted(Sticker sticker) {

                }

                @Override
                public void onStickerDragFinished(Sticker sticker) {

                }

                @Override
                public void onStickerTouchedDown(Sticker sticker) {

                }

                @Override
                public void onStickerZoomFinished(Sticker sticker) {

                }

                @Override
                public void onStickerFlipped(Sticker sticker) {
                    Log.d(TAG, "onStickerFlipped");

                }

                @Override
                public void onStickerDoubleTapped(Sticker sticker) {

                    // A double tap on a text sticker opens a non-cancellable edit dialog prefilled
                    // with its current text; other sticker types only log.
                    if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {

                        LayoutInflater li = LayoutInflater.from(CollageActivtyNew.this);
                        View dialogView = li.inflate(R.layout.dialog_textsticker, null);
                        mCurrentText = ((TextSticker) mTextStickerView.getCurrentSticker()).getText();
                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(CollageActivtyNew.this);
                        dialogBuilder.setView(dialogView);
                        final EditText edt = (EditText) dialogView.findViewById(R.id.dialogEditText);
                        edt.setText(mCurrentText);
                        edt.requestFocus();
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setPositiveButton("Update Text", (dialog, id) ->
                                updateText(edt,dialog,id));

                        dialogBuilder.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                    Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                }

                // Writes the dialog text into the selected sticker and calls resizeText so its
                // bounds fit the new text, then redraws.
                private void updateText(EditText edt, DialogInterface dialog, int id) {
                    mTextSticker = new TextSticker(getApplicationContext());
                    mEditedText = edt.getText().toString();
                    ((TextSticker) mTextStickerView.getCurrentSticker()).setText(mEditedText + "");
                    ((TextSticker) mTextStickerView.getCurrentSticker()).resizeText();
                    mTextStickerView.invalidate();
                    float height = mTextSticker.getHeight();
                    System.out.println("height of sticker " + height);
                }

                @Override
                public void onStickerNotClicked() {
                    if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                        mTextStickerView.invalidate();
                        Log.d(TAG, "onStickerNotClicked");
                    }
                }
            });
            // Created here, then loaded and attached by loadBannerAd; onDestroy destroys it.
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            Log.i("Calling methods", "");
            loadStickers();
            loadOverlays();
            loadBannerAd();
            // No toolbar button starts highlighted.
            setButtonColor(-1);
            // Add the images chosen on the template screen
            for (int i = 0; i < TemplateSelectActivity.selectedUrl.size(); i++) {
                // For each template photo, the rotation and target size go into the statics before
                // getResizedOriginalBitmap reads them; addSticker offsets the layers in the order
                // the photos were chosen.
                String path = getPath(TemplateSelectActivity.selectedUrl.get(i));
                Orientation = getImageOrientation(path);
                getAspectRatio(path);
                addSticker(getResizedOriginalBitmap(path));
            }
            findViewById(R.id.ll_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the gallery ad if it is ready, and its close listener opens the
                    // picker; otherwise the picker opens directly.
                    System.gc();
                    if (mAdmobInterstitialGal.isLoaded()) {
                        mAdmobInterstitialGal.show();
                    } else {
                        setButtonColor(0);
                        choosePic1();

                    }
                }
            });
            mHideIb.setOnClickListener(this::hideStickerPanel);
            // Initial positions: full opacity for text, and 215 to match the opacity addSticker
            // gives new photo layers. Both are set before the listeners exist, so no callback
            // fires.
            mSbOpacityText.setProgress(255);
            mSbSticker.setProgress(215);
            mSbOpacityText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                        // Progress is divided by 1.2 and truncated, so a full 255 becomes alpha
                        // 212 and 120 becomes 100.
                        int alpha = (int) (i / 1.2);
                        ((TextSticker) mTextStickerView.getCurrentSticker()).setAlpha(alpha);
                        mTextStickerView.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            mSbShadowText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                        // Shadow radius is one eighth of progress, truncated: 100 gives 12, and
                        // anything below 8 gives 0.
                        int shadowRadius = i / 8;
                        ((TextSticker) mTextStickerView.getCurrentSticker()).setShadow(shadowRadius);
                        mTextStickerView.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            mSbSizeText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Text size is progress plus 64, so progress 0 gives 64.
                    if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mTextStickerView.getCurrentSticker()).setTextsize(i + 64);
                        mTextStickerView.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            mSbSticker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Acts on whichever photo layer was added or edited last.
                    if (mStickerView != null) {
                        mStickerView.setOpacity(i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            // Any setup failure, including a template photo that cannot be read, abandons the
            // editor and restarts the app at MainActivity.
            Toast.makeText(this, "Unsupported Image,Try Again!!!", Toast.LENGTH_SHORT).show();
            finishAffinity();
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // The banner view is destroyed before the activity itself.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about pause and resume so its SDK follows the activity lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Overlay button: it mirrors stickerclick but uses mOverlayList and sets mStickerMode to
     * false, so package JSON is then read from the overlays key.
     */
    @OnClick
    public void overlayclick() {
        if (mAdmobInterstitialStk.isLoaded()) {
            mAdmobInterstitialStk.show();
        } else {
            hideAll();
            setButtonColor(2);
            mStickerMode = false;
            mBgAdMode = false;
            if (myUtils.isNetworkAvailable()) {
                mMainAdapter.arrayList = mOverlayList;
                mMainAdapter.notifyDataSetChanged();
                mRvMainSticker.setVisibility(View.VISIBLE);
                mHideIb.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, "please enable internet for overlays", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes a bitmap as name.png into .ReflectionsStickers/package on external storage, the
     * folder that loadcontent checks and showStickers reads. The folder is created on first use,
     * and nothing is written if that fails. PNG is lossless, so the quality of 100 has no effect.
     * The media scan callback does nothing.
     */
    public void saveStickers(String string, Bitmap bitmap, String stickerPackageName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/.ReflectionsStickers/" + stickerPackageName);

        boolean success = true;
        if (!myDir.exists()) success = myDir.mkdirs();
        if (success) {
            try {
                File file = new File(myDir, string + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                        (s, uri) -> {
                        });
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Captures the collage. Panels are hidden, photo layer borders and StickerView edit handles
     * are turned off, and the text sticker view is locked before the snapshot, so none of those
     * controls appear in the bitmap. The bitmap is handed over through a static field of
     * FramesEffectActivity, and that screen opens either now or when the save ad closes.
     */
    @OnClick
    public void saveclick() {
        hideAll();
        setButtonColor(5);
        if (mFlStickers.getChildCount() > 0) {
            // mStickerView is non-null once any layer exists, because addSticker sets it.
            mStickerView.drawBorders(false);
        }
        // mCurrentView is set only after addStickerViewBitmap has run, which mStickerSet records.
        if (mStickerSet) {
            mCurrentView.setInEdit(false);
        }
        mTextStickerView.setLocked(true);
        FramesEffectActivity.SFramesEffectBitmap = myUtils.loadBitmapFromView(mRlContainerCollage);
        if (mAdmobInterstitial.isLoaded()) {
            mAdmobInterstitial.show();
        } else {
            startActivity(new Intent(this, FramesEffectActivity.class));
            finish();
        }
    }

    /**
     * Closes all three text seekbar panels at once.
     */
    public void seekbarClose(View view) {
        mLlOpacityText.setVisibility(View.GONE);
        mLlSizeText.setVisibility(View.GONE);
        mLlShadowText.setVisibility(View.GONE);
    }

    /**
     * The index order here is what setButtonColor relies on: 0 gallery, 1 backgrounds, 2 overlays,
     * 3 stickers, 4 text, 5 save.
     */
    public void setIds() {
        mArrIv[0] = (ImageView) findViewById(R.id.image_gallery);
        mArrIv[1] = (ImageView) findViewById(R.id.image_backgrounds);
        mArrIv[2] = (ImageView) findViewById(R.id.image_overlays);
        mArrIv[3] = (ImageView) findViewById(R.id.image_stickers);
        mArrIv[4] = (ImageView) findViewById(R.id.image_text);
        mArrIv[5] = (ImageView) findViewById(R.id.image_save);
        mArrIv[5].setColorFilter(mDeactiveColor);

        mArrTv[0] = (TextView) findViewById(R.id.text_gallery);
        mArrTv[1] = (TextView) findViewById(R.id.text_backgrounds);
        mArrTv[2] = (TextView) findViewById(R.id.text_overlays);
        mArrTv[3] = (TextView) findViewById(R.id.text_stickers);
        mArrTv[4] = (TextView) findViewById(R.id.text_text);
        mArrTv[5] = (TextView) findViewById(R.id.text_save);
    }

    /**
     * Offline source for Subadapter: every file in the saved package folder named by mFileName is
     * decoded into mBitmapList, walking File.list() from its end. The adapter is then switched to
     * bitmap mode. A missing folder leaves the list empty.
     */
    public void showStickers() {
        if (!mBitmapList.isEmpty()) {
            mBitmapList.clear();
        }
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/.ReflectionsStickers/" + mFileName);
        if (file.exists()) {
            String[] names = file.list();
            if (names != null) {
                for (int i = names.length - 1; i >= 0; i--) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath() + "/" + names[i]);
                    mBitmapList.add(bitmap);
                }
            }
        }
        mOnlineMode = false;
        mSubAdapter.notifyDataSetChanged();
    }

    /**
     * Sticker button. With a loaded ad, the ad's close listener opens the grid; otherwise
     * MainAdapter is pointed at mStickerList and shown when online, or a toast asks for internet.
     */
    @OnClick
    public void stickerclick() {
        if (mAdmobInterstitialsticker.isLoaded()) {
            mAdmobInterstitialsticker.show();
        } else {
            hideAll();
            setButtonColor(3);
            mStickerMode = true;
            mBgAdMode = false;
            if (myUtils.isNetworkAvailable()) {
                mMainAdapter.arrayList = mStickerList;
                mMainAdapter.notifyDataSetChanged();
                mRvMainSticker.setVisibility(View.VISIBLE);
                mHideIb.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, "please enable internet for stickers", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared click handler for the text toolbar, dispatched by view id. Adding text always works;
     * every other button needs the selected sticker to be a TextSticker and otherwise shows a
     * toast.
     */
    public void textClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_text:
                // A new sticker starts as centred placeholder text on a transparent background; a
                // double tap edits it.
                TextSticker sticker = new TextSticker(this);
                sticker.setText("Hello, world!");
                sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();
                mTextStickerView.addSticker(sticker);
                Toast.makeText(this, "Double tap text to edit text", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_bold_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mTextStickerView.getCurrentSticker()).setBold(true);
                    mTextStickerView.invalidate();
                } else {
                    Toast.makeText(this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_color_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    ColorPickerDialogBuilder colorDialog = ColorPickerDialogBuilder.with(CollageActivtyNew.this);
                    colorDialog.setTitle("select color");
                    colorDialog.initialColor(Color.WHITE);
                    colorDialog.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                    colorDialog.density(8);
                    colorDialog.setPositiveButton("ok", (dialog, which, allColors) ->
                            applyTextColor(dialog, which, allColors));
                    colorDialog.setNegativeButton("cancel", (dialog, which) -> {
                    });
                    colorDialog.build().show();
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_font_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    List<String> typeList = mFontProvider.getFontNames();
                    FontsAdapter fontsadapter = new FontsAdapter(this, typeList, mFontProvider);
                    androidx.appcompat.app.AlertDialog.Builder fontDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                    fontDialog.setTitle("SELECT FONT");
                    fontDialog.setAdapter(fontsadapter, (dialog, position) -> applyFont(typeList,dialog, position));
                    fontDialog.show();
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_italic_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mTextStickerView.getCurrentSticker()).setStyle(-0.25f);
                    mTextStickerView.invalidate();
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            // The opacity, shadow and size buttons each show their own seekbar panel and hide the
            // other two.
            case R.id.btn_opacity_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    mLlOpacityText.setVisibility(View.VISIBLE);
                    mLlSizeText.setVisibility(View.GONE);
                    mLlShadowText.setVisibility(View.GONE);
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_shadow_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    mLlOpacityText.setVisibility(View.GONE);
                    mLlSizeText.setVisibility(View.GONE);
                    mLlShadowText.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_size_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    mLlOpacityText.setVisibility(View.GONE);
                    mLlSizeText.setVisibility(View.VISIBLE);
                    mLlShadowText.setVisibility(View.GONE);
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_underline_text:
                if (mTextStickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) mTextStickerView.getCurrentSticker()).setUnderline(true);
                    mTextStickerView.invalidate();
                } else {
                    Toast.makeText(CollageActivtyNew.this, "please add text sticker", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Text button: hides other panels and opens the horizontal text tool strip.
     */
    @OnClick
    public void textclick() {
        hideAll();
        setButtonColor(4);
        mScrollText.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the stickers of the chosen package. Tapping one adds it to mTextStickerView, loaded
     * with Picasso when online.
     */
    public class Subadapter extends RecyclerView.Adapter<Subadapter.ViewHolder> {

        private Subadapter() {
        }

        /**
         * In bitmap mode, the saved bitmap at this position is added directly. In URL mode,
         * Picasso loads the image and the sticker is added when the bitmap arrives, while a failed
         * load does nothing. The sticker grid and hide button close in both cases.
         */
        private void onSubStickerClicked(ViewHolder holder, View view) {
            if (!mOnlineMode) {
                addStickerViewBitmap(mBitmapList.get(holder.getAdapterPosition()));
                mRVSubSticker.setVisibility(View.GONE);
                mHideIb.setVisibility(View.GONE);
                return;
            }
            Picasso.with(CollageActivtyNew.this).load(mSubList.get(holder.getAdapterPosition()).getImage()).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    addStickerViewBitmap(bitmap);
                    mRVSubSticker.setVisibility(View.GONE);
                    mHideIb.setVisibility(View.GONE);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts whichever list mOnlineMode selects, so every switch of that flag is followed
            // by a refresh, as in showStickers and parseSubStickerJson.
            return (mOnlineMode ? mSubList : mBitmapList).size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            // A failure while binding is swallowed and leaves the cell as it was.
            try {
                if (mOnlineMode) {
                    StickerSubPOJO stickerSubPOJO = mSubList.get(i);
                    Picasso.with(CollageActivtyNew.this).load(mSubList.get(holder.getAdapterPosition()).getImage()).into(holder.itemimg);
                } else {
                    holder.itemimg.setImageBitmap(mBitmapList.get(i));
                }
                holder.itemimg.setOnClickListener(view -> onSubStickerClicked(holder, view));
            } catch (Exception ignored) {
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_substicker, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView itemimg;

            public ViewHolder(View itemView) {
                super(itemView);
                itemimg = (ImageView) itemView.findViewById(R.id.item_simg);
            }
        }
    }

    /**
     * Grid of background images for the chosen category, backed by mBgSubList; tapping one makes
     * it the collage background.
     */
    public class BgSubAdapter extends RecyclerView.Adapter<BgSubAdapter.ViewHolder> {
        private ArrayList arrayList;

        public BgSubAdapter(ArrayList arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Loads the full image with Picasso into mMainImage and stretches mRlContainerCollage to
         * fill its parent. The panel closes at once, before the download ends, and a failed load
         * changes nothing.
         */
        private void onBgSubClicked(ViewHolder holder, View view) {
            Picasso.with(CollageActivtyNew.this).load(mBgSubList.get(holder.getAdapterPosition()).getImage()).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    mMainImage.setImageBitmap(bitmap);
                    mBackgroundHeight = bitmap.getHeight();
                    // These params assume the parent of mRlContainerCollage is a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mRlContainerCollage.setLayoutParams(layoutParams);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
            mLlBgServer.setVisibility(View.GONE);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            try {
                // Every cell uses the portrait size computed in the pre-draw listener of onCreate.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) mPortraitWid, (int) mPortraitHigh);
                holder.mRlItem.setLayoutParams(layoutParams);
                Picasso.with(CollageActivtyNew.this).load(mBgSubList.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.image_loading_portrait).into(holder.mBgItemImg, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // The loading dialog closes once a cell past position 3, or the last cell,
                        // has loaded. With three backgrounds that is position 2; with ten it is
                        // whichever of positions 4 to 9 finishes first.
                        if (holder.getAdapterPosition() > 3 || holder.getAdapterPosition() == mBgSubList.size() - 1) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
                holder.mBgItemImg.setOnClickListener(view -> onBgSubClicked(holder, view));
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        @Override
        public BgSubAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_bg, viewGroup, false);
            return new BgSubAdapter.ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mBgItemImg;
            public RelativeLayout mRlItem;

            public ViewHolder(View itemView) {
                super(itemView);
                mBgItemImg = (ImageView) itemView.findViewById(R.id.iv_bg_item);
                mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_bg);
            }
        }
    }

    /**
     * Category list backed by mBGMainList; the row at mBgId is pink and the others are white.
     */
    public class BgMainAdapter extends RecyclerView.Adapter<BgMainAdapter.ViewHolder> {
        private ArrayList arrayList;

        public BgMainAdapter(ArrayList arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Tapping a category loads its backgrounds behind a spinner when online. The highlight
         * moves either way, and a full refresh recolours every row.
         */
        private void onBgMainClicked(ViewHolder holder, View view) {
            if (myUtils.isNetworkAvailable()) {
                mBgRefCode = Integer.parseInt(mBGMainList.get(holder.getAdapterPosition()).getRefcode());
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setTitle("Loading Backgrounds..");
                mProgressDialog.show();
                loadSubBackgrounds();
            } else {
                Toast.makeText(CollageActivtyNew.this, "Please Enable Internet", Toast.LENGTH_SHORT).show();
            }
            mBgId = holder.getAdapterPosition();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            try {
                holder.bgitemtext.setText(mBGMainList.get(holder.getAdapterPosition()).getName());
                holder.bgitemtext.setOnClickListener(view -> onBgMainClicked(holder, view));
                holder.bgitemtext.setTextColor(mBgId == i ? mActivePinkColor : getResources().getColor(R.color.white));
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        @Override
        public BgMainAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_bg_main, viewGroup, false);
            return new BgMainAdapter.ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView bgitemtext;

            public ViewHolder(View itemView) {
                super(itemView);
                bgitemtext = (TextView) itemView.findViewById(R.id.bg_main_text);
            }
        }
    }

    /**
     * Category grid shared by stickers and overlays; the toolbar handlers swap its public
     * arrayList between mStickerList and mOverlayList.
     */
    public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
        public ArrayList<StickerPOJO> arrayList;

        public MainAdapter(ArrayList<StickerPOJO> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Stores the tapped package's numeric id as mSRefCode and its packageId as the
         * saved-folder name; loadcontent then chooses saved or online stickers.
         */
        private void onMainStickerClicked(ViewHolder holder, View view) {
            mSRefCode = Integer.parseInt(arrayList.get(holder.getAdapterPosition()).getId());
            Log.e("Referer code", "" + mSRefCode);
            mFileName = arrayList.get(holder.getAdapterPosition()).getPackageid();
            mNewFilePath = new File(Environment.getExternalStorageDirectory().toString() + "/.ReflectionsStickers/" + mFileName);
            loadcontent();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            Picasso.with(CollageActivtyNew.this).load(arrayList.get(holder.getAdapterPosition()).getImage()).into(holder.itemimg);
            holder.itemtext.setText(arrayList.get(holder.getAdapterPosition()).getName());
            holder.itemimg.setOnClickListener(view -> onMainStickerClicked(holder, view));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_sticker, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView itemimg;
            public TextView itemtext;

            public ViewHolder(View itemView) {
                super(itemView);
                itemimg = (ImageView) itemView.findViewById(R.id.item_img);
                itemtext = (TextView) itemView.findViewById(R.id.item_text);
            }
        }
    }


    /**
     * Background task that downloads every image in mSubList and saves each decoded one under the
     * current package folder through saveStickers. On the main thread it then dismisses its dialog
     * and reloads the grid from disk with showStickers.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadImage extends AsyncTask<String, String, Bitmap> {
        /**
         * Created with the task, shown in onPreExecute and made non-cancellable while the
         * downloads run.
         */
        public ProgressDialogWithNativeAd nativeAdDownloadDialog = new ProgressDialogWithNativeAd(CollageActivtyNew.this);
        public Bitmap bitmap;

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            nativeAdDownloadDialog.dismiss();
            showStickers();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            nativeAdDownloadDialog.show();
            nativeAdDownloadDialog.setCancelable(false);
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            // Failed downloads are skipped. The returned bitmap is the last one fetched, or null
            // if that one failed, and onPostExecute does not use it.
            try {
                for (int i = 0; i < mSubList.size(); i++) {
                    bitmap = getBitFromUrl(mSubList.get(i).getImage());
                    if (bitmap != null) {
                        saveStickers(mSubList.get(i).getName(), bitmap, mFileName);
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
            return bitmap;
        }
    }
}
