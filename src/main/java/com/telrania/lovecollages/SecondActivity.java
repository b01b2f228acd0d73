/*
 * Runs the collage editing screen: it places photos into slot views over a frame or template
 * layout and lets the user swap, filter, decorate and export them. onCreate reads the framemode
 * and templatemode extras, fills the static tempBitmap list with a placeholder, wires the toolbar,
 * and builds the first collage through setImage() for frames or inletImage for templates. Tapping
 * a slot records currentImg and newmode, then launchReuseDialog leads either to the GPU filter
 * panel or to the album picker. onActivityResult scales and rotates the picked photo and writes it
 * back into tempBitmap and the slot view. Share captures parentLayout and passes the bitmap
 * statically to FramesEffectActivity.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telrania.lovecollages.FrameLoad.FrameAdapter;
import com.telrania.lovecollages.FrameLoad.FrameGridAdapter;
import com.telrania.lovecollages.FrameLoad.FrameModel;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.telrania.lovecollages.OverlayStickerLoading.LoadingSticker;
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
import com.telrania.lovecollages.utils.ImageUtils;
import com.telrania.lovecollages.view.StickerView;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Picasso;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own View.OnClickListener only for the 25 filter thumbnails, imageview0 and
 * imageView1 to imageView24, which onCreate registers with this; onClick(View) tells them apart by
 * view id. Every other button, slot and slider gets its own anonymous listener, so a new control
 * wired with setOnClickListener(this) would fall into onClick's default branch and do nothing.
 */
public class SecondActivity extends Activity implements View.OnClickListener {

    /**
     * The static fields below are shared by every instance of this activity and outlive any single
     * one. They keep their values, and any Bitmaps they hold stay reachable, until reassigned or
     * the process ends.
     *
     * These fields are public and static, so they outlive this activity instance and are visible
     * to other screens. onCreate replaces bits and tempBitmap each time it runs.
     */
    public static float Orientation;
    /**
     * Placeholder drawn from R.drawable.defaultimage in onCreate. photoEditor compares a slot to
     * it by reference, so only slots still holding this exact object count as empty there.
     * checkBitmap and the mode 2 position 10 layout compare pixels with sameAs, so any bitmap with
     * identical pixels also counts as the placeholder in those places.
     */
    public static Bitmap bits;
    /**
     * imageToBeEdited is the slot bitmap photoEditor hands to GPUImage for the filter preview.
     * effectImage is read when a result for request code 3 arrives, and is then shown in the
     * template slot for currentImg.
     */
    public static Bitmap imageToBeEdited, effectImage;
    /**
     * selectedImagePath holds the file path resolved from a request code 1 result through
     * MediaStore. image_path is set by setData or NewsetData and is loaded with Picasso by
     * setImage() whenever selected_position is not 0 to 4.
     */
    public static String selectedImagePath, image_path;
    /**
     * width and height come from the default display in onCreate, and width sets maxResolution.
     * selected_position chooses the frame artwork in setImage(): 0 to 4 pick bundled drawables
     * lvf01 to lvf05, and any other value, including a negative one, loads image_path.
     */
    public static int width, height, selected_position;
    /**
     * Slot rectangles for frame mode, in the 612-wide reference space that addimages2 scales to
     * the screen. setImage() makes one TouchImageView per entry, and entry i shows tempBitmap
     * index i, so this list may hold at most 15 entries or setImage() throws on the lookup.
     */
    public static ArrayList<SubFrameModel> model;
    /**
     * Frame list handed to FrameGridAdapter when the frame button is tapped in frame mode. setData
     * replaces it; NewsetData leaves it as it is.
     */
    public static ArrayList<FrameModel> frame_array;
    /**
     * Photo of each slot by index, created in onCreate as 15 references to bits. Template slot k
     * and frame slot k both read index k, and onActivityResult writes the chosen photo at
     * currentImg before refreshing the view. onBackPressed sets it to null before leaving, and
     * since it is static that affects every reader.
     */
    public static ArrayList<Bitmap> tempBitmap;
    /**
     * Label under border_btn; it turns active only when border_btn is tapped and is dimmed by
     * every other tool.
     */
    public TextView blnd;
    /**
     * Index into tempBitmap of the slot tapped last. The click handlers set it just before
     * launchReuseDialog.
     *
     * Slot index from 0 to 11. It is used as the tempBitmap index and as the switch key in
     * onActivityResult.
     *
     * currentImg is the slot index shared by the filter "done" action (slot in setImage) and the
     * blend slider (index into touchImageView). It must point at an existing image in both.
     */
    public int currentImg;
    /**
     * Build.VERSION.SDK_INT, stored in onCreate just before showAdMob runs, because showAdMob
     * branches on it to build its ad request.
     */
    public int currentapiVersion;
    public String currentText;
    /**
     * imagepath is the first path the album picker returns for request code 2000; it feeds
     * getImageOrientation, getAspectRatio and getResizedOriginalBitmap in that order.
     */
    public String shareImageFileName, imagepath, fieName1;
    public ImageView sticker, textsticker, frame, share, more_opt, overlayimageview, touchImageSeekHideView;
    public ImageView border_color, helpScreenImageView, image, overlays_btn;
    /**
     * Sliding frame panel. slideUpDown animates it in or out, and isPanelShown treats it as open
     * only while it is VISIBLE, so an INVISIBLE panel is reopened rather than closed.
     */
    private View framescroll;
    /**
     * Set to this in onCreate after showAdMob and before loadAdMobInterstitalOverlay and
     * loadAdMobSticker run, since both build their InterstitialAd from it.
     */
    public Context context;
    /**
     * border wraps the collage. Its background is the border art from launchexterior,
     * borderBackground reapplied by mode 1 frames, or transparent after cancel or the frame
     * button.
     */
    public RelativeLayout layout, border, txtlayout;
    private RelativeLayout parentLayout;
    /**
     * Each holds the root of the layout inflated the last time that frame was chosen. Only the
     * layout just added to screen is on screen; the others remain referenced but detached after
     * screen.removeAllViews.
     */
    public RelativeLayout four_layout, five_layout, six_layout, seven_layout, eight_layout, nine_layout, ten_layout, eleven_layout, twelve_layout, thirteen_layout, fourteen_layout, fifteen_layout, sixteen_layout, seventeen_layout, eighteen_layout, ninteen_layout, fourty_layout, thirty_layout;
    public RelativeLayout one_layout, two_layout, three_layout, twenty_layout, twentyone_layout, twentytwo_layout, twentythree_layout, twentyfour_layout, twentyfive_layout, twentysix_layout, twentyseven_layout, twentyeight_layout, twentynine_layout, thirtyone_layout, thirtytwo_layout, thirtythree_layout, thirtyfour_layout, thirtyfive_layout, thirtysix_layout, thirtyseven_layout, thirtyeight_layout, thirtynine_layout;
    public Bitmap markedImage;
    /**
     * Slot views of frame mode, built by setImage() with one entry per model item, and null until
     * then. Paths with newmode 1, the blend slider and the Blend menu branch index it by
     * currentImg, so they need setImage() to have run first.
     */
    public TouchImageView[] touchImageView;
    /**
     * Slot views of the template layouts, filled by inletImage in slot order, so touchImageView1
     * is slot 0 and shows tempBitmap index 0. A layout with fewer slots leaves the higher fields
     * pointing at views from an earlier layout, which are no longer on screen.
     */
    public TouchImageView touchImageView1, touchImageView2, touchImageView3,
            touchImageView4, touchImageView5,
            touchImageView6, touchImageView7, touchImageView8, touchImageView9, touchImageView10,
            touchImageView11, touchImageView12;
    public TouchImageView touchimage1, touchimage2, touchimage3;
    public ImageView design_btn, frame_btn, pattern_btn, border_btn;
    public TextView frame_text, design_text, more_text;
    public TextView frame_textV, edit1, sticker_textV, text_textV, save_textV, overlay_text;
    public RelativeLayout edit;
    public LinearLayout cancelLayout, buttonbar, folderLayout, sticker_data, overlay_scroll, border_scroll, pattern_scroll, sticker_scroll, overlaydata;
    public LinearLayout lovelayout, heartLayout, patternlayout, hairlayout, beardlayout, blendlayout;
    public LinearLayout optionLayout, effectLayout, hatsLayout, removeslide, removesticker, scrollmenu, opacitylayout, shadowlayout, stickerView, sizelayout, three_option, atview, canceloverlay, overlaylayout, removeseekbar, removebackslide;
    public LinearLayout linearLayoutSeekerSticker;
    public HorizontalScrollView sizeScroll, styleScroll, textbuttonscroll;
    public EditText editText;
    public ImageButton btn_back, btn_invisible, hide_view, removetext, done, stcancel, closeSeekBarStickerOpacity, canceldata;
    public FloatingActionButton ok_button;
    public TextView shadowok, sizeok, opacityok;
    /**
     * touchImageBlendSeekbar sets the alpha of the frame slot at currentImg. opacitybar, shadowbar
     * and sizebar style the selected TextSticker, and seekBarStickerOpacity sets the alpha of the
     * bitmap sticker in edit mode.
     */
    public SeekBar touchImageBlendSeekbar, seekBar, sizebar, shadowbar, opacitybar, seekBarStickerOpacity;
    public Button stylebtn, sizebtn, colorbtn, size, addtext, textfont, textcolor, closetext, shadow, opacity, apply, closeseekbar, closesticker, bold, italic, underline;
    /**
     * Scratch references reused by launchborder. Each one is the cell's own LayoutParams object,
     * edited in place and passed back through setLayoutParams so the next layout pass picks up the
     * new margins.
     */
    public LinearLayout.LayoutParams head_params, head_params5, head_params4, head_params6, head_params7, head_params8, head_params9, head_params10, head_params11, head_params12, head_paramsSticker;
    public LinearLayout.LayoutParams head_params2, head_params3;
    /**
     * Toolbar tints: the tapped tool and its label get activeColor and the others get
     * deactiveColor. Both come from R.color in onCreate, so they are 0 until then.
     */
    public int activeColor, deactiveColor;
    public String[] fileNames1;
    private GridView overlayGridView, overlayGridViewCategory;
    private GridView framelayGridview;
    private GridView stickerGridView, stickerGridViewCategory;
    /**
     * Labels shown by launchReuseDialog. Its handler compares items[which] with these exact
     * strings, so a label edited here must also be edited in that handler or its branch stops
     * running.
     */
    public CharSequence[] items = {"Open Photo Editor", "Choose Photos", "Cancel"};
    public CharSequence[] itemsTempleatMode = {"Open Photo Editor", "Choose Photos", "Cancel"};
    /**
     * Twenty thumbnail ids for the mode 1 frame strip. onCreate and the design button copy them
     * into arrayList1 for myAdapter1.
     */
    public int[] loveframes = {R.drawable.thumbnil1, R.drawable.thumbnil2, R.drawable.thumbnil3, R.drawable.thumbnil4, R.drawable.thumbnil5, R.drawable.thumbnil6, R.drawable.thumbnil7, R.drawable.thumbnil8, R.drawable.thumbnil9, R.drawable.thumbnil10, R.drawable.thumbnil11, R.drawable.thumbnil12, R.drawable.thumbnil13, R.drawable.thumbnil14, R.drawable.thumbnil15, R.drawable.thumbnil16, R.drawable.thumbnil17, R.drawable.thumbnil18, R.drawable.thumbnil19, R.drawable.thumbnil24};
    /**
     * Twenty thumbnail ids for the mode 2 strip; the frame button copies them into arrayList2 for
     * myAdapter2.
     */
    public int[] designframes = {R.drawable.thumbnil32, R.drawable.thumbnil33, R.drawable.thumbnil34, R.drawable.thumbnil35, R.drawable.thumbnil36, R.drawable.thumbnil37, R.drawable.thumbnil38, R.drawable.thumbnil39, R.drawable.thumbnil40, R.drawable.thumbnil20, R.drawable.thumbnil21, R.drawable.thumbnil22, R.drawable.thumbnil23, R.drawable.thumbnil25, R.drawable.thumbnil26, R.drawable.thumbnil27, R.drawable.thumbnil28, R.drawable.thumbnil29, R.drawable.thumbnil30, R.drawable.thumbnil31};
    /**
     * Set to true by addStickerViewBitmap. Share reads it, together with mCurrentView not being
     * null, before taking the bitmap sticker out of edit mode for the capture.
     */
    public boolean sticker_set = false;
    /**
     * Identifier of the frame now shown. Mode 1 uses the position itself, 0 to 19. Mode 2
     * positions 9 to 19 map to position + 11, so position 10 gives 21.
     *
     * Selects which branch of launchborder runs. As an int field it starts at 0, so calling
     * launchborder before it is assigned applies the case 0 layout.
     */
    public int postionxml = 0;
    /**
     * Renders filter previews on the GLSurfaceView R.id.surfaceView. photoEditor gives it a slot
     * bitmap, onClick(View) swaps its filter, and the done button reads back the filtered bitmap.
     */
    public GPUImage mGPUImage;
    /**
     * Rebuilt for each chosen filter around the new filter object; photoEditor also rebuilds it
     * for the pass-through filter.
     */
    public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    public GPUImageFilter filter;
    /**
     * Collage container. Template layouts, frame slots, frame artwork and bitmap stickers are all
     * added here, and every frame change starts with removeAllViews, which also removes any bitmap
     * stickers.
     */
    public RelativeLayout screen;
    /**
     * Longest side, in pixels, for photos decoded by getAspectRatio and getResizedOriginalBitmap:
     * screen width minus 20, capped at 550. A 1080 px wide screen gives 550; a 480 px screen gives
     * 460.
     */
    public float maxResolution = 0;
    public int selecteditem = 0;
    public ImageView imageview0;
    public int color = Color.YELLOW;
    public String editedText;
    /**
     * Border margin last chosen on the radius seek bar, starting at 5. launchseekbar reopens the
     * bar at this value.
     */
    public int progress = 5;
    /**
     * Number of photo slots the current template fills, set by each inletImage case; for example
     * 12 for mode 1 position 13 and 9 for mode 2 position 12.
     */
    public int noimage = 0;
    /**
     * Horizontal strip of frame thumbnails. The design and frame buttons replace its adapter each
     * time they switch mode.
     */
    public RecyclerView recyclerView;
    /**
     * myAdapter1 lists loveframes and myAdapter2 lists designframes; each is rebuilt on its list
     * when its mode button is tapped.
     */
    public MyAdapter myAdapter1, myAdapter2;
    /**
     * colorpicker paints the color chosen in the dialog onto this layout's background.
     *
     * Background target inside mode 1 frames. Mode 2 cases never reassign it, so after a mode 2
     * frame it still points at the view from the last mode 1 frame.
     */
    public RelativeLayout screen_child;
    public ImageView imageView1, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView2, imageView20, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView21, imageView22, imageView23, imageView24;
    /**
     * Slot containers of the current frame, found by id. Each case looks up only as many as its
     * layout has. Higher-numbered fields keep whatever an earlier frame left in them.
     *
     * The cell fields must be assigned before launchborder runs. A case that reaches a field still
     * holding null throws NullPointerException.
     */
    public LinearLayout one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve;
    public ArrayList<String> selectedUrls = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Twenty-one border thumbnails for launchexterior, in click-index order, where index 0 clears
     * the border. Indices 18 to 20 are bt19, bt20 and bt18, and launchexterior maps them to
     * border19, border20 and border18 in that same order.
     */
    public int[] extfrm = {R.drawable.remove, R.drawable.bt1, R.drawable.bt3, R.drawable.bt4, R.drawable.bt5, R.drawable.bt6, R.drawable.bt7, R.drawable.bt8, R.drawable.bt2, R.drawable.bt9, R.drawable.bt10, R.drawable.bt11, R.drawable.bt12, R.drawable.bt13, R.drawable.bt14, R.drawable.bt15, R.drawable.bt16, R.drawable.bt17, R.drawable.bt19, R.drawable.bt20, R.drawable.bt18};
    /**
     * Boxed Boolean defaults to null rather than false, so unboxing either flag before it is
     * assigned throws NullPointerException.
     *
     * These are boxed Booleans, assigned from the intent at the start of onCreate. Before that
     * assignment they are null, and using them in an `if` would throw on unboxing.
     */
    public Boolean framemode, templatemode;
    /**
     * inletImage inflates each frame with screen as parent but attachToRoot false, so the layout
     * params come from screen while screen.addView attaches the view afterwards.
     */
    public LayoutInflater inflater;
    /**
     * Banner view, loaded by showAdMob.
     */
    public AdView adView;
    private String urlJsonObj;
    public File isfile;
    public RelativeLayout root;
    /**
     * Backing lists for myAdapter1 and myAdapter2; each is cleared and refilled before a new
     * adapter is built on it.
     */
    public ArrayList<Integer> arrayList1;
    public ArrayList<Integer> arrayList2;
    /**
     * Shown before the album picker opens. Its close listener loads the next ad and then calls
     * choosePic1, so the picker still opens after the ad.
     */
    private InterstitialAd mAdmobInterstitialGal;
    /**
     * Shown from more_opt. Its close listener loads the next ad and opens the border edit panel,
     * or toasts for frames that do not allow it.
     */
    private InterstitialAd mAdmobInterstitialFrame;
    /**
     * Shown when the sticker button is tapped, if loaded. It has no listener, so the sticker grid
     * opens at once behind it.
     */
    private InterstitialAd mAdmobInterstitialSticker;
    /**
     * Shown when the overlay button is tapped, if loaded; like the sticker ad it has no listener.
     */
    private InterstitialAd mAdmobInterstitialOverlay;
    /**
     * Shown from share. Its close listener starts FramesEffectActivity and finishes this screen,
     * so share only navigates directly when no ad is ready.
     */
    private InterstitialAd mAdmobInterstitial;
    private String filenameSticker;
    public FloatingActionButton cancel_btn;
    /**
     * Lists font names for the font dialog; a chosen name plus .ttf is loaded from assets.
     */
    private FontProvider fontProvider;
    /**
     * Target size set by getAspectRatio and read by getResizedOriginalBitmap as the box to scale
     * into. Both are 0 until a photo has been measured, so the decode must always follow the
     * measure for the same file.
     */
    public int imageheight, imagwidth;
    /**
     * Read from the isOldFrame extra in onCreate.
     */
    private boolean isOldFrame;
    /**
     * The bitmap sticker now in edit mode, or null. setCurrentEdit and the onEdit callback keep at
     * most one sticker in edit mode by turning the old one off first.
     */
    private StickerView mCurrentView;
    /**
     * Bitmap stickers in the order they were added; onTop moves one to the end and onDeleteClick
     * drops it.
     */
    private ArrayList<View> mViews;
    /**
     * Sticker canvas holding the text stickers. onCreate unlocks it and share locks it again just
     * before capturing the collage.
     */
    private TextImageSticker mainstickerview;
    /**
     * Background for screen_child in mode 1 frames. It is applied only when non-null, so a null
     * value leaves the background the layout defines.
     *
     * Background for border, applied by every mode 1 frame whenever border is non-null. Mode 2
     * frames never touch it.
     */
    public Drawable collageBackground, borderBackground;
    /**
     * Shown while setImage() builds a frame; a 2000 ms delayed task hides it and shows screen
     * again.
     */
    public FrameLayout progressbar;
    /**
     * addimages2 multiplies every slot coordinate by this. A 1080 px screen gives about 1.765, so
     * a 612-unit frame spans the full width.
     */
    private float scaleX;
    private int screenwidth;
    public ArrayList<Bitmap> stickerGridData;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    public ArrayList<SubBannerPojo> subbannerGridData;
    public int temp;
    /**
     * Prototype TextSticker built in onCreate. The font dialog checks it before changing the
     * selected sticker's typeface, and the Update Text button replaces it with a new instance.
     */
    private TextSticker textSticker;
    private Typeface typeface, typeface1, typeface2;
    public Uri uri;
    public final long totalScrollTime;
    public final int scrollPeriod;
    /**
     * Index of the selected effect thumbnail, read by applyHighlight. Only values 0 to 24 have an
     * effect there. As an int field it starts at 0, which ticks imageview0.
     *
     * Number of the last chosen filter button, 1 to 24, or 0 for the pass-through filter.
     */
    public int count;
    /**
     * Log tag for the sticker callbacks.
     */
    private String TAG;
    /**
     * Which slot set a tap refers to: 0 means touchImageView1 to touchImageView12 from inletImage,
     * 1 means the touchImageView array from setImage(). Slot listeners set it before
     * launchReuseDialog, and addingReEditedImagesToLayouts and setImage(int, Bitmap) branch on it.
     */
    public int newmode;

    /**
     * Assigns the two final fields and the starting values; count 0 matches the pass-through
     * thumbnail imageview0.
     */
    public SecondActivity() {
        totalScrollTime = 1000L;
        scrollPeriod = 5;
        count = 0;
        TAG = "Edit_Image Activity";
        newmode = 0;
    }

    /**
     * Builds the whole screen inside one try block: any exception shows a toast, logs and finishes
     * the activity. The order matters: mode flags and display metrics first, then ads, the
     * placeholder list and view lookups, then the first collage for the chosen mode, then the
     * remaining listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        Log.e("entering", "secondActivity");

        try {

            // getExtras() must not be null, or the NullPointerException ends onCreate through the
            // catch. Bundle.getBoolean returns false for a missing key, so an absent flag simply
            // turns that mode off.
            framemode = getIntent().getExtras().getBoolean("framemode");
            templatemode = getIntent().getExtras().getBoolean("templatemode");
            isOldFrame = getIntent().getExtras().getBoolean("isOldFrame");
            // Metrics come from the application context's WindowManager. If the manager is null
            // they stay zero, which makes scaleX 0 and collapses every frame slot placed by
            // addimages2 to zero size.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager manager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                display.getMetrics(metrics);
            }
            progressbar = findViewById(R.id.progress_bar);

            // scale factor relative to a 612px reference width
            screenwidth = metrics.widthPixels;
            // Example: a 720 px wide screen gives 720 / 612, about 1.176.
            scaleX = screenwidth / 612f;

            currentapiVersion = Build.VERSION.SDK_INT;
            // Needs currentapiVersion, set just above, to choose how the banner request is built.
            showAdMob();
            context = this;
            // The export interstitial starts loading now and gets its close listener at once, so
            // share can show it later.
            mAdmobInterstitial = new InterstitialAd(this);
            mAdmobInterstitial.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstital();
            // The gallery interstitial uses the sticker ad unit id; its listener opens the picker
            // when the ad closes.
            mAdmobInterstitialGal = new InterstitialAd(this);
            mAdmobInterstitialGal.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalGal();
            // The border-panel interstitial, also on the sticker ad unit; its listener opens the
            // edit panel when the ad closes.
            mAdmobInterstitialFrame = new InterstitialAd(this);
            mAdmobInterstitialFrame.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialFrame.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalFrame();
            // The placeholder must exist before tempBitmap is filled and before any layout or
            // checkBitmap compares against it.
            bits = getBitmap(R.drawable.defaultimage);
            // nCopies gives a fixed list of 15 references to the same bits object; wrapping it in
            // an ArrayList makes set() possible. Slots keep that reference until a photo replaces
            // them, which is what photoEditor's identity check relies on. The largest template
            // uses 12 of these slots, indices 0 to 11.
            tempBitmap = new ArrayList<>(Collections.nCopies(15, bits));

            // Width from the activity's default display feeds maxResolution: 1080 gives 1060,
            // which the cap then lowers to 550.
            Display display = getWindowManager().getDefaultDisplay();
            height = display.getHeight();
            width = display.getWidth();
            maxResolution = width - 20;
            if (maxResolution > 550f)
                maxResolution = 550f;

            typeface1 = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
            activeColor = getResources().getColor(R.color.blue);
            deactiveColor = getResources().getColor(R.color.normal);
            // Every view used by the listeners below is looked up here first. If a lookup returned
            // null, registering a listener on it would throw and end onCreate through the catch.
            closeseekbar = (Button) findViewById(R.id.closeseekbar);
            removeseekbar = (LinearLayout) findViewById(R.id.removeseekbar);
            design_btn = (ImageView) findViewById(R.id.designbtn);
            framescroll = findViewById(R.id.framescroll);
            screen = (RelativeLayout) findViewById(R.id.screen);
            border = (RelativeLayout) findViewById(R.id.border);
            buttonbar = (LinearLayout) findViewById(R.id.buttonbar);
            sticker_data = (LinearLayout) findViewById(R.id.sticker_data);
            sticker_scroll = (LinearLayout) findViewById(R.id.sticker_scroll);
            parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
            sticker = (ImageView) findViewById(R.id.stickerbtn);
            textsticker = (ImageView) findViewById(R.id.textbtn);
            border_btn = (ImageView) findViewById(R.id.borderbtn);
            frame_btn = (ImageView) findViewById(R.id.framebtn);
            more_opt = (ImageView) findViewById(R.id.moreoption);
            share = (ImageView) findViewById(R.id.sharebtn);
            overlayimageview = (ImageView) findViewById(R.id.overlayimageview);
            cancelLayout = findViewById(R.id.cancel_layout);
            stcancel = findViewById(R.id.cancelSticker);
            frame = findViewById(R.id.frame);
            frame_text = findViewById(R.id.frame_text);
            stickerGridView = findViewById(R.id.stickerGridView);
            stickerGridViewCategory = findViewById(R.id.stickerGridViewCategory);
            stickerGridData = new ArrayList<>();
            hide_view = findViewById(R.id.hide_view);
            canceloverlay = findViewById(R.id.cancel_overlay);
            canceldata = findViewById(R.id.canceldata);
            overlayGridViewCategory = findViewById(R.id.overlayGridViewCategory);
            overlayGridView = findViewById(R.id.overlayGridView);
            framelayGridview = findViewById(R.id.framegridview);
            overlaydata = findViewById(R.id.overlay_data);
            helpScreenImageView = findViewById(R.id.help_imageView);
            removeslide = (LinearLayout) findViewById(R.id.removeslider);
            removebackslide = (LinearLayout) findViewById(R.id.removebackslider);
            patternlayout = (LinearLayout) findViewById(R.id.patternlayout);
            blendlayout = (LinearLayout) findViewById(R.id.blendlayout);
            btn_invisible = findViewById(R.id.buttonslider);
            btn_back = findViewById(R.id.buttonbackslider);
            border_scroll = (LinearLayout) findViewById(R.id.borderscroll);
            mViews = new ArrayList<View>();
            frame_textV = (TextView) findViewById(R.id.frame_textV);
            sticker_textV = (TextView) findViewById(R.id.sticker_textV);
            text_textV = (TextView) findViewById(R.id.text_textV);
            save_textV = (TextView) findViewById(R.id.save_textV);
            design_text = (TextView) findViewById(R.id.deg_textV);
            more_text = (TextView) findViewById(R.id.more_textV);
            overlay_text = (TextView) findViewById(R.id.overlay_textV);
            blnd = (TextView) findViewById(R.id.blend_textV);
            addtext = (Button) findViewById(R.id.addbutton);
            italic = (Button) findViewById(R.id.italicbutton);
            underline = (Button) findViewById(R.id.underlinebutton);
            bold = (Button) findViewById(R.id.boldbutton);
            textfont = (Button) findViewById(R.id.textfont);
            opacity = (Button) findViewById(R.id.textopacity);
            shadow = (Button) findViewById(R.id.textshadow);
            size = (Button) findViewById(R.id.textsize);
            opacityok = (TextView) findViewById(R.id.opacityok);
            touchImageSeekHideView = (ImageView) findViewById(R.id.touchImageSeekHideView);
            shadowok = (TextView) findViewById(R.id.shadowok);
            sizeok = (TextView) findViewById(R.id.sizeok);
            textcolor = (Button) findViewById(R.id.textcolorbutton);
            opacitybar = (SeekBar) findViewById(R.id.opacitybar);
            touchImageBlendSeekbar = (SeekBar) findViewById(R.id.touchImageSeekbar);
            shadowbar = (SeekBar) findViewById(R.id.shadowbar);
            sizebar = (SeekBar) findViewById(R.id.sizebar);
            mainstickerview = (TextImageSticker) findViewById(R.id.thmainstickerview);
            shadowlayout = (LinearLayout) findViewById(R.id.shadowlayout);
            opacitylayout = (LinearLayout) findViewById(R.id.opacitylayout);
            sizelayout = (LinearLayout) findViewById(R.id.sizelayout);
            textbuttonscroll = (HorizontalScrollView) findViewById(R.id.textbuttonsscroll);
            fontProvider = new FontProvider(getResources());
            removetext = (ImageButton) findViewById(R.id.removetext);
            typeface2 = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
            frame_textV.setTypeface(typeface2);
            sticker_textV.setTypeface(typeface2);
            text_textV.setTypeface(typeface2);
            save_textV.setTypeface(typeface2);
            more_text.setTypeface(typeface2);
            design_text.setTypeface(typeface2);
            blnd.setTypeface(typeface2);
            effectLayout = (LinearLayout) findViewById(R.id.effect_layout);
            linearLayoutSeekerSticker = findViewById(R.id.llSbStickers);
            seekBarStickerOpacity = findViewById(R.id.sbStickers);
            closeSeekBarStickerOpacity = findViewById(R.id.ibCloseSbStickers);
            scrollmenu = (LinearLayout) findViewById(R.id.filterscroll);
            optionLayout = (LinearLayout) findViewById(R.id.option);
            ok_button = findViewById(R.id.ok_button);
            pattern_btn = (ImageView) findViewById(R.id.pattern_btn);
            pattern_scroll = (LinearLayout) findViewById(R.id.pattern_scroll);
            overlays_btn = (ImageView) findViewById(R.id.ovr_button);
            overlay_scroll = (LinearLayout) findViewById(R.id.overlay_scroll);
            edit = findViewById(R.id.ok_lay);
            edit1 = findViewById(R.id.editText1);
            cancel_btn = findViewById(R.id.cancel_button);
            done = findViewById(R.id.imageButton);
            removesticker = (LinearLayout) findViewById(R.id.removestickers);
            closesticker = (Button) findViewById(R.id.closesticker);
            recyclerView = findViewById(R.id.recycler);
            // Horizontal, non-reversed list for the frame thumbnails.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            arrayList1 = new ArrayList<>();
            arrayList2 = new ArrayList<>();
            inflater = LayoutInflater.from(this);
            // GPUImage draws its preview into the layout's GLSurfaceView; photoEditor later gives
            // it the slot bitmap.
            mGPUImage = new GPUImage(this);
            mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
            // Mode 1 thumbnails are the initial strip content.
            for (int i = 0; i < loveframes.length; i++) {
                arrayList1.add(loveframes[i]);
            }

            // The filter thumbnails are looked up inside scrollmenu only, so their ids need to be
            // unique within that subtree.
            imageview0 = (ImageView) scrollmenu.findViewById(R.id.zero);
            imageView1 = (ImageView) scrollmenu.findViewById(R.id.one);
            imageView2 = (ImageView) scrollmenu.findViewById(R.id.two);
            imageView3 = (ImageView) scrollmenu.findViewById(R.id.three);
            imageView4 = (ImageView) scrollmenu.findViewById(R.id.four);
            imageView5 = (ImageView) scrollmenu.findViewById(R.id.five);
            imageView6 = (ImageView) scrollmenu.findViewById(R.id.six);
            imageView7 = (ImageView) scrollmenu.findViewById(R.id.seven);
            imageView8 = (ImageView) scrollmenu.findViewById(R.id.eight);
            imageView9 = (ImageView) scrollmenu.findViewById(R.id.nine);
            imageView10 = (ImageView) scrollmenu.findViewById(R.id.ten);
            imageView11 = (ImageView) scrollmenu.findViewById(R.id.eleven);
            imageView12 = (ImageView) scrollmenu.findViewById(R.id.twelve);
            imageView13 = (ImageView) scrollmenu.findViewById(R.id.thirteen);
            imageView14 = (ImageView) scrollmenu.findViewById(R.id.fourteen);
            imageView15 = (ImageView) scrollmenu.findViewById(R.id.fifteen);
            imageView16 = (ImageView) scrollmenu.findViewById(R.id.sixteen);
            imageView17 = (ImageView) scrollmenu.findViewById(R.id.seventeen);
            imageView18 = (ImageView) scrollmenu.findViewById(R.id.eighteen);
            imageView19 = (ImageView) scrollmenu.findViewById(R.id.ninteen);
            imageView20 = (ImageView) scrollmenu.findViewById(R.id.twenty);
            imageView21 = (ImageView) scrollmenu.findViewById(R.id.twentyone);
            imageView22 = (ImageView) scrollmenu.findViewById(R.id.twentytwo);
            imageView23 = (ImageView) scrollmenu.findViewById(R.id.twentythree);
            imageView24 = (ImageView) scrollmenu.findViewById(R.id.twentyfour);
            // All 25 thumbnails share this activity as listener, so onClick(View) handles them by
            // id.
            imageview0.setOnClickListener(this);
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
            imageView4.setOnClickListener(this);
            imageView5.setOnClickListener(this);
            imageView6.setOnClickListener(this);
            imageView7.setOnClickListener(this);
            imageView8.setOnClickListener(this);
            imageView9.setOnClickListener(this);
            imageView10.setOnClickListener(this);
            imageView11.setOnClickListener(this);
            imageView12.setOnClickListener(this);
            imageView13.setOnClickListener(this);
            imageView14.setOnClickListener(this);
            imageView15.setOnClickListener(this);
            imageView16.setOnClickListener(this);
            imageView17.setOnClickListener(this);
            imageView18.setOnClickListener(this);
            imageView19.setOnClickListener(this);
            imageView20.setOnClickListener(this);
            imageView21.setOnClickListener(this);
            imageView22.setOnClickListener(this);
            imageView23.setOnClickListener(this);
            imageView24.setOnClickListener(this);

            // Four control icons for text stickers, each bound to the event it triggers: delete,
            // resize, horizontal flip and vertical flip.
            BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_delete), 1);
            deleteIcon.setIconEvent(new DeleteIconEvent());
            BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_resize), 3);
            zoomIcon.setIconEvent(new ZoomIconEvent());
            BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_flip), 0);
            flipIcon.setIconEvent(new FlipHorizontallyEvent());
            BitmapStickerIcon flipIconVertically = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flipbtn), 2);
            flipIconVertically.setIconEvent(new FlipVerticallyEvent());
            mainstickerview.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipIconVertically));
            // Stickers stay editable while the user works; share locks the canvas before the
            // capture.
            mainstickerview.setLocked(false);
            mainstickerview.setConstrained(true);

            // Styled prototype sticker. It is not added to mainstickerview here; addtext builds
            // the stickers that appear.
            textSticker = new TextSticker(this);
            textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
            textSticker.setText("Hello, world!");
            textSticker.setTextColor(Color.BLACK);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.resizeText();

            // Most callbacks only log. onStickerNotClicked and onStickerDoubleTapped act, and both
            // only when the current sticker is a TextSticker.
            mainstickerview.setOnStickerOperationListener(new TextImageSticker.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(Sticker sticker) {
                }

                @Override
                public void onStickerClicked(Sticker sticker) {
                    Log.d(TAG, "onStickerClicked");
                }

                @Override
                public void onStickerDeleted(Sticker sticker) {
                    Log.d(TAG, "onStickerDeleted");
                }

                @Override
                public void onStickerDragFinished(Sticker sticker) {
                    Log.d(TAG, "onStickerDragFinished");
                }

                @Override
                public void onStickerTouchedDown(Sticker sticker) {
                    Log.d(TAG, "onStickerTouchedDown");
                }

                @Override
                public void onStickerZoomFinished(Sticker sticker) {
                    Log.d(TAG, "onStickerZoomFinished");
                }

                @Override
                public void onStickerFlipped(Sticker sticker) {
                    Log.d(TAG, "onStickerFlipped");
                }

                @Override
                public void onStickerNotClicked() {
                    // Redraws the canvas when a tap misses every sticker while a text sticker is
                    // current.
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        mainstickerview.invalidate();
                        Log.d(TAG, "onStickerNotClicked");
                    }
                }

                @Override
                public void onStickerDoubleTapped(Sticker tappedSticker) {
                    // Only a TextSticker can be edited; a double tap on any other sticker only
                    // reaches the log line below.
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        // create a dailog box
                        LayoutInflater factory = LayoutInflater.from(SecondActivity.this);
                        // custom_dailog must contain an EditText with id dialogEditText, which the
                        // dialog reads.
                        final View textEntryView = factory.inflate(R.layout.custom_dailog, null);
                        // The current text is kept in currentText so the dialog opens pre-filled with
                        // it.
                        currentText = (((TextSticker) mainstickerview.getCurrentSticker()).getText());
                        AlertDialog.Builder alert = new AlertDialog.Builder(SecondActivity.this);

                        // set the dailog box for edttext and send its data
                        alert.setView(textEntryView);
                        final EditText userInputDialogEditText = (EditText) textEntryView.findViewById(R.id.dialogEditText);
                        userInputDialogEditText.setText(currentText);
                        userInputDialogEditText.requestFocus();
                        // The dialog closes only through its two buttons.
                        alert.setCancelable(false);

                        // parse of userinputdialogedittext to string
                        alert.setPositiveButton("Update Text", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Replaces the prototype field with a new instance; the text
                                // change itself goes to the current sticker on the next lines.
                                textSticker = new TextSticker(getApplicationContext());
                                editedText = userInputDialogEditText.getText().toString();
                                ((TextSticker) mainstickerview.getCurrentSticker()).setText("" + editedText);
                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                mainstickerview.invalidate();
                                // sticker here resolves to the activity's sticker ImageView field,
                                // since the callback's own parameter is named tappedSticker, so
                                // the printed height is that button's.
                                float height = sticker.getHeight();
                                System.out.println("height of sticker " + height);
                            }
                        });
                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    }
                    Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                }
            });

            // The help overlay appears on every onCreate and a tap on it hides it.
            if (helpScreenImageView.getVisibility() == View.GONE){
                helpScreenImageView.setVisibility(View.VISIBLE);
            }

            helpScreenImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    helpScreenImageView.setVisibility(View.GONE);
                }
            });

            // Applies the filtered preview to the slot at currentImg through setImage(int,
            // Bitmap). Only the slot view changes; tempBitmap keeps the photo it had, so a later
            // layout rebuild from tempBitmap shows that photo.
            done.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Bitmap filtredBitmap = mGPUImage.getBitmapWithFilterApplied();
                    setImage(currentImg, filtredBitmap);
                    if (effectLayout.getVisibility() == View.VISIBLE) {
                        // Clearing the GPUImage source drops the preview before the panel is
                        // hidden.
                        mGPUImage.setImage(Uri.EMPTY);
                        effectLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Mode 1 thumbnails stay in the strip until the design or frame button swaps adapters.
            myAdapter1 = new MyAdapter(SecondActivity.this, arrayList1);
            recyclerView.setAdapter(myAdapter1);
            // Unboxing happens here, after the assignment above. Photos picked on the frame screen
            // fill slots from 0 upward; more than 15 would throw on set() and end onCreate through
            // the catch.
            if (framemode) {
                for (int i = 0; i < FrameSelectActivity.selectedItems.size(); i++) {
                    tempBitmap.set(i, FrameSelectActivity.selectedItems.get(i));
                }
                // Pattern and blend tools are hidden for frames.
                patternlayout.setVisibility(View.GONE);
                blendlayout.setVisibility(View.GONE);
                setImage();
            }
            // Template mode fills the slots the same way and builds layout tfvalue of category
            // cat. If both flags were true both branches would run, and inletImage would replace
            // the frame, since it starts with screen.removeAllViews.
            if (templatemode) {
                for (int i = 0; i < TemplateSelectActivity.selectedItems.size(); i++) {
                    tempBitmap.set(i, TemplateSelectActivity.selectedItems.get(i));
                }
                frame_text.setText("Frames");
                inletImage(TemplateSelectActivity.cat, TemplateSelectActivity.tfvalue);
            }
            // The arrow button only toggles the frame panel.
            btn_invisible.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUpDown(framescroll);
                }
            });

            // Switches to mode 1: highlights its own tool, hides every other panel, clears the
            // collage, and rebuilds the strip from loveframes before showing mode 1 position 0
            // with the photos already in tempBitmap.
            design_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    design_btn.setColorFilter(activeColor);
                    design_text.setTextColor(activeColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);

                    closeseekbar.setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);

                    if (border_scroll.getVisibility() == View.VISIBLE) {
                        border_scroll.setVisibility(View.GONE);
                    }

                    if (screen != null) {
                        screen.removeAllViews();
                    }

                    // Static category on FrameSelectActivity, shared with that screen.
                    FrameSelectActivity.cat = 1;
                    slideUpDown(framescroll);

                    arrayList1.clear();
                    for (int i = 0; i < loveframes.length; i++) {
                        arrayList1.add(loveframes[i]);
                    }
                    myAdapter1 = new MyAdapter(SecondActivity.this, arrayList1);

                    recyclerView.setAdapter(myAdapter1);

                    inletImage(1, 0);
                }
            });

            // Switches to mode 2 the same way, and also clears the border background, which mode 2
            // frames never set themselves.
            frame_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(activeColor);
                    frame_btn.setColorFilter(activeColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    // Static category on FrameSelectActivity, now set to the mode 2 list.
                    FrameSelectActivity.cat = 2;
                    slideUpDown(framescroll);
                    arrayList2.clear();
                    for (int i = 0; i < designframes.length; i++) {
                        arrayList2.add(designframes[i]);
                    }
                    myAdapter2 = new MyAdapter(SecondActivity.this, arrayList2);

                    recyclerView.setAdapter(myAdapter2);
                    border.setBackgroundColor(Color.TRANSPARENT);
                    inletImage(2, 0);
                }
            });

            // Opens the border edit panel. When the frame interstitial is loaded it is shown and
            // its close listener opens the panel; otherwise the panel opens here, but only for
            // mode 1 frames, whose postionxml values run from 0 to 19.
            more_opt.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(activeColor);
                    more_text.setTextColor(activeColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);

                    if (mAdmobInterstitialFrame.isLoaded()) {
                        mAdmobInterstitialFrame.show();

                    } else if (postionxml <= 19) {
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
                        Toast.makeText(getApplicationContext(), "You Can't Apply Border For  This Shapes", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // border_color opens a color picker whose choice is painted on screen_child's
            // background at once.
            border_color = (ImageView) findViewById(R.id.clr_btn);
            border_color.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    framelayGridview.setVisibility(View.GONE);
                    border_color.setColorFilter(activeColor);
                    pattern_btn.setColorFilter(deactiveColor);
                    overlays_btn.setColorFilter(deactiveColor);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    if (pattern_scroll.getVisibility() == View.VISIBLE) {
                        pattern_scroll.setVisibility(View.GONE);
                    }
                    if (overlay_scroll.getVisibility() == View.VISIBLE) {
                        overlay_scroll.setVisibility(View.GONE);
                    }
                    // Label shown above the edit options for the active sub-tool.
                    edit1.setText("Color Mode");
                    colorpicker();
                }
            });

            // Pattern tool: highlights itself, hides the other panels and wires the pattern
            // buttons through launchpatterns.
            pattern_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    border_color.setColorFilter(deactiveColor);
                    pattern_btn.setColorFilter(activeColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    overlays_btn.setColorFilter(deactiveColor);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    if (overlay_scroll.getVisibility() == View.VISIBLE) {
                        overlay_scroll.setVisibility(View.GONE);
                    }
                    edit1.setText("Pattern Mode");
                    launchpatterns();
                }
            });

            // Frame chooser: a grid built from frame_array in frame mode, or FrameAdapter's
            // category 1 list otherwise, shown over the hide_view dimmer.
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stickerGridViewCategory.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);

                    frame.setColorFilter(activeColor);
                    frame_text.setTextColor(activeColor);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);

                    if (framemode) {
                        framelayGridview.setAdapter(new FrameGridAdapter(v.getContext(), frame_array, true));
                    } else {
                        framelayGridview.setAdapter(new FrameAdapter(v.getContext(), 1));
                    }
                    framelayGridview.setVisibility(View.VISIBLE);
                    hide_view.setVisibility(View.VISIBLE);
                }
            });

            // Border art tool. removeAllViews first drops what the previous tap inflated, then a
            // fresh R.layout.overlay is added before launchexterior fills R.id.overlay1 with
            // thumbnails.
            overlays_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    framelayGridview.setVisibility(View.GONE);
                    border_color.setColorFilter(deactiveColor);
                    pattern_btn.setColorFilter(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    overlays_btn.setColorFilter(activeColor);
                    closeseekbar.setVisibility(View.GONE);
                    if (pattern_scroll.getVisibility() == View.VISIBLE) {
                        pattern_scroll.setVisibility(View.GONE);
                    }
                    overlay_scroll.setVisibility(View.VISIBLE);
                    overlay_scroll.removeAllViews();
                    atview = (LinearLayout) inflater.inflate(R.layout.overlay, overlay_scroll, false);
                    overlay_scroll.addView(atview);
                    edit1.setText("Border Mode");
                    launchexterior();
                }
            });

            // Confirms the edit panel: closes the sub-panels, brings the toolbar back and hides
            // the edit controls before the backgrounds are saved.
            ok_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    border_color.setColorFilter(deactiveColor);
                    pattern_btn.setColorFilter(deactiveColor);
                    overlays_btn.setColorFilter(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);
                    if (pattern_scroll.getVisibility() == View.VISIBLE) {
                        pattern_scroll.setVisibility(View.GONE);
                    }
                    if (overlay_scroll.getVisibility() == View.VISIBLE) {
                        overlay_scroll.setVisibility(View.GONE);
                    }
                    if (buttonbar.getVisibility() == View.GONE) {
                        buttonbar.setVisibility(View.VISIBLE);
                    }
                    edit.setVisibility(View.GONE);
                    optionLayout.setVisibility(View.GONE);
                    // Confirming keeps the chosen backgrounds of the collage and its border in
                    // collageBackground and borderBackground.
                    collageBackground = screen_child.getBackground();
                    borderBackground = border.getBackground();
                }
            });
            // Discards the edit: forgets both saved backgrounds and paints collage and border
            // transparent. With borderBackground null, the next mode 1 frame also clears border's
            // background through setBackground(null).
            cancel_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    border_color.setColorFilter(deactiveColor);
                    pattern_btn.setColorFilter(deactiveColor);
                    overlays_btn.setColorFilter(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);
                    if (pattern_scroll.getVisibility() == View.VISIBLE) {
                        pattern_scroll.setVisibility(View.GONE);
                    }
                    if (overlay_scroll.getVisibility() == View.VISIBLE) {
                        overlay_scroll.setVisibility(View.GONE);
                    }
                    if (buttonbar.getVisibility() == View.GONE) {
                        buttonbar.setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                    optionLayout.setVisibility(View.GONE);
                    collageBackground = null;
                    borderBackground = null;
                    screen_child.setBackgroundColor(Color.TRANSPARENT);
                    border.setBackgroundColor(Color.TRANSPARENT);
                }
            });

            // The overlay interstitial is created here, before the overlay listener below can read
            // it.
            loadAdMobInterstitalOverlay();
            // Overlay tool: shows the ad if one is ready, then, when a network is available, opens
            // the overlay grid and lets LoadingSticker fill it and its category grid.
            overlayimageview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    framelayGridview.setVisibility(View.GONE);
                    if (mAdmobInterstitialOverlay.isLoaded()) {
                        mAdmobInterstitialOverlay.show();
                    }
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(activeColor);
                    overlay_text.setTextColor(activeColor);

                    // ImageUtils checks the network; without one only a toast appears and no grid
                    // opens.
                    ImageUtils utils = new ImageUtils(context);
                    if (utils.isNetworkAvailable()) {
                        overlayGridView.setVisibility(View.VISIBLE);
                        overlayGridViewCategory.setVisibility(View.GONE);
                        hide_view.setVisibility(View.VISIBLE);
                        new LoadingSticker(context).getDetail(overlayGridView, overlayGridViewCategory, hide_view);
                    } else {
                        Toast.makeText(context, "Enable Internet to enjoy more Overlays", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            canceldata.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                }
            });

            // Created here, before the sticker listener reads it.
            loadAdMobSticker();
            // Sticker tool: same pattern as overlays but with the ServerStickerLoading loader;
            // without a network it also closes the frame and border panels.
            sticker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    framelayGridview.setVisibility(View.GONE);
                    if (mAdmobInterstitialSticker.isLoaded()) {
                        mAdmobInterstitialSticker.show();
                    }
                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(activeColor);
                    sticker_textV.setTextColor(activeColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);

                    ImageUtils utils = new ImageUtils(SecondActivity.this);
                    if (utils.isNetworkAvailable()) {
                        stickerGridView.setVisibility(View.VISIBLE);
                        stickerGridViewCategory.setVisibility(View.GONE);
                        hide_view.setVisibility(View.VISIBLE);
                        new com.telrania.lovecollages.ServerStickerLoading.LoadingSticker(SecondActivity.this).getDetail(stickerGridView, stickerGridViewCategory, hide_view);
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.enable, Toast.LENGTH_LONG).show();
                        if (framescroll.getVisibility() == View.VISIBLE) {
                            framescroll.setVisibility(View.GONE);
                        }
                        if (border_scroll.getVisibility() == View.VISIBLE) {
                            border_scroll.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Closes the sticker panels and restores the toolbar.
            stcancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sticker_data.getVisibility() == View.VISIBLE)
                        sticker_data.setVisibility(View.GONE);
                    if (sticker_scroll.getVisibility() == View.VISIBLE)
                        sticker_scroll.setVisibility(View.GONE);
                    if (cancelLayout.getVisibility() == View.VISIBLE)
                        cancelLayout.setVisibility(View.GONE);
                    if (buttonbar.getVisibility() == View.GONE)
                        buttonbar.setVisibility(View.VISIBLE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                }
            });

            // Text tool: hides the other panels and shows the text toolbar with its close button.
            textsticker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    framelayGridview.setVisibility(View.GONE);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(activeColor);
                    text_textV.setTextColor(activeColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    closeseekbar.setVisibility(View.GONE);

                    border_scroll.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);

                    if (framescroll.getVisibility() == View.VISIBLE) {
                        framescroll.setVisibility(View.GONE);
                    }
                    if (border_scroll.getVisibility() == View.VISIBLE) {
                        border_scroll.setVisibility(View.GONE);
                    }
                    if (sticker_data.getVisibility() == View.VISIBLE) {
                        sticker_data.setVisibility(View.GONE);
                    }
                    if (sticker_scroll.getVisibility() == View.VISIBLE) {
                        sticker_scroll.setVisibility(View.GONE);
                    }
                    textbuttonscroll.setVisibility(View.VISIBLE);
                    removetext.setVisibility(View.VISIBLE);
                }
            });


            // Radius tool: shows the border margin seek bar for mode 1 frames. For postionxml
            // above 19 only a toast appears.
            border_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(activeColor);
                    blnd.setTextColor(activeColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);

                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(deactiveColor);
                    save_textV.setTextColor(deactiveColor);
                    overlayimageview.setColorFilter(deactiveColor);
                    overlay_text.setTextColor(deactiveColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                    if (closeseekbar.getVisibility() == View.GONE) {
                        closeseekbar.setVisibility(View.VISIBLE);
                    }

                    if (postionxml <= 19) {
                        if (border_scroll.getVisibility() == View.GONE) {
                            border_scroll.setVisibility(View.VISIBLE);
                        }
                        launchseekbar();
                    } else {
                        Toast.makeText(getApplicationContext(), "You Can't Apply Radius For This Shapes", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // Hides the radius bar and its close button.
            closeseekbar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    closeseekbar.setVisibility(View.GONE);
                    border_scroll.setVisibility(View.GONE);
                }
            });
            closeSeekBarStickerOpacity.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearLayoutSeekerSticker.setVisibility(View.GONE);
                }
            });

            // Changes the opacity of the bitmap sticker in edit mode; with none selected it does
            // nothing.
            seekBarStickerOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mCurrentView != null) {
                        mCurrentView.setAlpha(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Export: locks stickers, resets the toolbar, closes panels, captures parentLayout and
            // hands the bitmap to FramesEffectActivity through its static field before leaving.
            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainstickerview.setLocked(true);
                    design_btn.setColorFilter(deactiveColor);
                    design_text.setTextColor(deactiveColor);
                    frame_textV.setTextColor(deactiveColor);
                    frame_btn.setColorFilter(deactiveColor);
                    more_opt.setColorFilter(deactiveColor);
                    more_text.setTextColor(deactiveColor);
                    border_btn.setColorFilter(deactiveColor);
                    blnd.setTextColor(deactiveColor);
                    sticker.setColorFilter(deactiveColor);
                    sticker_textV.setTextColor(deactiveColor);
                    textsticker.setColorFilter(deactiveColor);
                    text_textV.setTextColor(deactiveColor);
                    share.setColorFilter(activeColor);
                    save_textV.setTextColor(activeColor);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    stickerGridView.setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                    if (framescroll.getVisibility() == View.VISIBLE) {
                        framescroll.setVisibility(View.GONE);
                    }
                    if (border_scroll.getVisibility() == View.VISIBLE) {
                        border_scroll.setVisibility(View.GONE);
                    }
                    if (sticker_data.getVisibility() == View.VISIBLE) {
                        sticker_data.setVisibility(View.GONE);
                        sticker_scroll.setVisibility(View.GONE);
                    }

                    // The bitmap sticker is taken out of edit mode first, so the capture shows it
                    // in its non-edit state.
                    if (sticker_set && mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }

                    // The drawing cache renders parentLayout as it looks now; createBitmap copies
                    // it so the copy stays valid after destroyDrawingCache releases the cache.
                    parentLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(parentLayout.getDrawingCache());
                    parentLayout.destroyDrawingCache();
                    // The picture is passed through this static field rather than the intent, so
                    // it is set before either path starts FramesEffectActivity.
                    FramesEffectActivity.SFramesEffectBitmap = bitmap;
                    // With an ad ready, navigation waits for its close listener; otherwise it
                    // happens here.
                    if (mAdmobInterstitial.isLoaded()) {
                        mAdmobInterstitial.show();
                    } else {
                        startActivity(new Intent(SecondActivity.this, FramesEffectActivity.class));
                        finish();
                    }
                }
            });

            // hide_view is the dimmer behind the grids; tapping it closes every grid and the blend
            // bar.
            hide_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stickerGridView.setVisibility(View.GONE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    framelayGridview.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                }
            });

            // Tapping outside the blend slider closes it.
            touchImageSeekHideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                }
            });

            // Adds a fresh centered text sticker on each tap; the user then double taps it to
            // change the text.
            addtext.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    TextSticker textSticker = new TextSticker(SecondActivity.this);
                    textSticker.setText("Hello, world!");
                    textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.resizeText();
                    mainstickerview.addSticker(textSticker);
                    mainstickerview.invalidate();
                    Toast.makeText(SecondActivity.this, "Double tap text to edit text", Toast.LENGTH_LONG).show();

                }
            });

            // Italic, underline and bold act only on a selected TextSticker, otherwise they toast
            // R.string.selected; each first closes the three slider panels. Italic passes -0.25f
            // to setStyle.
            italic.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setStyle(-0.25f);
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            underline.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setUnderline(Boolean.TRUE);
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            bold.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setBold(Boolean.TRUE);
                        mainstickerview.invalidate();

                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Font picker: the adapter lists fontProvider's names, and a pick loads that name plus
            // .ttf from assets onto the selected text sticker, then resizes it to fit the new
            // face.
            textfont.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        final List fonts = fontProvider.getFontNames();
                        final FontsAdapter adapter = new FontsAdapter(SecondActivity.this, fonts, fontProvider);
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondActivity.this);
                        builder.setTitle("SELECT FONT");
                        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // This tests the prototype field, not the selected sticker, so it
                                // passes whenever textSticker is not null.
                                if (textSticker instanceof TextSticker) {
                                    final String fontFile = fonts.get(which) + ".ttf";
                                    final Typeface typeface = Typeface.createFromAsset(getAssets(), fontFile);
                                    ((TextSticker) mainstickerview.getCurrentSticker()).setTypeface(typeface);
                                    ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                    mainstickerview.invalidate();
                                }
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // Shadow, opacity and size each open their slider panel and close the other two, again
            // only with a TextSticker selected.
            shadow.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        shadowlayout.setVisibility(View.VISIBLE);
                        opacitylayout.setVisibility(View.GONE);
                        sizelayout.setVisibility(View.GONE);
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The ok labels only close their panel; slider changes were already applied as they
            // moved.
            shadowok.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    shadowlayout.setVisibility(View.GONE);
                }
            });

            opacity.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        opacitylayout.setVisibility(View.VISIBLE);
                        sizelayout.setVisibility(View.GONE);
                        shadowlayout.setVisibility(View.GONE);
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            opacityok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    opacitylayout.setVisibility(View.GONE);
                }
            });
            size.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        sizelayout.setVisibility(View.VISIBLE);
                        shadowlayout.setVisibility(View.GONE);
                        opacitylayout.setVisibility(View.GONE);
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            sizeok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sizelayout.setVisibility(View.GONE);
                }
            });


            // Text color: a circular picker starting at white; ok sets the color on whichever
            // sticker is selected at that moment.
            textcolor.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {

                        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(SecondActivity.this);
                        colorPicker.setTitle("select color");
                        colorPicker.initialColor(Color.WHITE);
                        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPicker.density(8);
                        colorPicker.setPositiveButton("ok", new ColorPickerClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                // Checked again because the selection may change while the dialog
                                // is open.
                                if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                                    ((TextSticker) mainstickerview.getCurrentSticker()).setTextColor(selectedColor);
                                    mainstickerview.invalidate();
                                }
                            }
                        });

                        colorPicker.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        colorPicker.build().show();
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Starts full. Progress is divided by 1.2 before it becomes the sticker alpha, so 255
            // gives 212 and 120 gives 100.
            opacitybar.setProgress(255);
            opacitybar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {


                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setAlpha((int) ((double) progress / 1.2));
                        mainstickerview.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Starts opaque. Only frame mode builds the touchImageView array, so in template mode
            // the guard skips the change.
            touchImageBlendSeekbar.setProgress(255);
            touchImageBlendSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {


                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (touchImageView != null) {
                        // currentImg must be a valid index into the array, which holds one view
                        // per model entry.
                        touchImageView[currentImg].setAlpha(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Integer division turns progress into the shadow value: 0 to 7 give 0, and 40 gives
            // 5.
            shadowbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {


                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setShadow(progress / 8);
                        mainstickerview.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // The size bar adds 64, so progress 0 gives size 64 and 36 gives 100.
            sizebar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        ((TextSticker) mainstickerview.getCurrentSticker()).setTextsize(progress + 64);
                        mainstickerview.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Closes the whole text toolbar and its sub-panels.
            removetext.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    textbuttonscroll.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    removetext.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            Log.d("SECONDACTIVITY", e.getLocalizedMessage());
            Toast.makeText(this, "Something Went Wrong,Try Again!!!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

	/**
	 * Forwards pause to the IronSource SDK, as that SDK expects for each activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		IronSource.onPause(this);
	}

	/**
	 * Forwards resume to the IronSource SDK, paired with onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		IronSource.onResume(this);
	}

    /**
     * Handles four request codes: 100 ends the screen, 2000 is the album picker, 1 is a gallery
     * pick by Uri, and 3 returns an effect image. Both photo paths run the same pipeline: EXIF
     * rotation into Orientation, target box from getAspectRatio, decode with
     * getResizedOriginalBitmap, then store at currentImg and refresh the slot.
     */
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);

        TouchImageView slotView = null;
        // Request 100 finishes whatever the result code; the checks below all use other codes, so
        // nothing else runs for it.
        if (requestcode == 100) {
            finish();
        }

        // Only a successful pick is used; a cancelled picker returns a code other than RESULT_OK
        // and is ignored.
        if (resultcode == RESULT_OK && requestcode == 2000) {
            try {
                // choosePic1 asks for at most one image, so only index 0 is read; an empty or
                // missing list throws and shows the toast.
                ArrayList<Image> images = intent.getParcelableArrayListExtra("images");
                imagepath = images.get(0).path;
                // Orientation must be set before getResizedOriginalBitmap, which reads this static
                // field when it builds its matrix.
                Orientation = getImageOrientation(imagepath);
                // Sets imagwidth and imageheight, the box the decode below scales into.
                getAspectRatio(imagepath);

                Bitmap img = getResizedOriginalBitmap(imagepath);
                // tempBitmap is updated before the view so a later layout rebuild keeps this
                // photo. A null from a missing file is stored here as well.
                tempBitmap.set(currentImg, img);

                addingReEditedImagesToLayouts(img);

            } catch (Exception e) {
                Toast.makeText(this, "Unsuppored Image", Toast.LENGTH_SHORT).show();
            }

        }

        // This path runs for any result code as long as the intent is not null; a null intent gets
        // the cancelled toast.
        if (requestcode == 1) {
            if (intent != null) {
                // getPath needs a MediaStore Uri with a DATA column; there is no catch around this
                // path, so a failure propagates out of onActivityResult.
                selectedImagePath = getPath(intent.getData());
                Orientation = getImageOrientation(selectedImagePath);
                getAspectRatio(selectedImagePath);
                Bitmap img = getResizedOriginalBitmap(selectedImagePath);


                tempBitmap.set(currentImg, img);

                addingReEditedImagesToLayouts(img);

            } else {
                Toast.makeText(this, "CANCELLED", Toast.LENGTH_SHORT).show();
            }
        }
        // Effect result: restores the toolbar, closes the frame panel and shows effectImage in the
        // template slot for currentImg.
        if (requestcode == 3) {
            if (resultcode == RESULT_OK) {
                if (buttonbar.getVisibility() == View.GONE) {
                    buttonbar.setVisibility(View.VISIBLE);
                }
                if (framescroll.getVisibility() == View.VISIBLE) {
                    framescroll.setVisibility(View.GONE);
                }
                // Only the twelve template slot fields are mapped; an index above 11 returns
                // without any change.
                switch (currentImg) {
                    case 0:
                        slotView = touchImageView1;
                        break;
                    case 1:
                        slotView = touchImageView2;
                        break;
                    case 2:
                        slotView = touchImageView3;
                        break;
                    case 3:
                        slotView = touchImageView4;
                        break;
                    case 4:
                        slotView = touchImageView5;
                        break;
                    case 5:
                        slotView = touchImageView6;
                        break;
                    case 6:
                        slotView = touchImageView7;
                        break;
                    case 7:
                        slotView = touchImageView8;
                        break;
                    case 8:
                        slotView = touchImageView9;
                        break;
                    case 9:
                        slotView = touchImageView10;
                        break;
                    case 10:
                        slotView = touchImageView11;
                        break;
                    case 11:
                        slotView = touchImageView12;
                        break;
                    default:
                        return;
                }
                slotView.setImageBitmap(effectImage);
            }
        }
    }


    /**
     * Back asks for confirmation first; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Exit");
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setMessage("Do you really want to exit?");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // tempBitmap is static, so nulling it drops the photos for any other reader too;
                // nothing may read it again until onCreate builds a new list.
                if (tempBitmap != null) {
                    tempBitmap = null;
                }
                // Requests finalization and collection after the references are dropped.
                freeMemory();
                // Sets RESULT_OK for the caller and starts MainActivity before this screen
                // finishes.
                setResult(RESULT_OK);
                startActivity(new Intent(getApplicationContext(), com.telrania.lovecollages.MainActivity.class));
                finish();
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Each filter thumbnail builds its GPUImage filter type, installs it on mGPUImage so the
     * preview updates, wraps it in a new FilterAdjuster and sets count to the thumbnail's number.
     * applyHighlight then ticks that thumbnail. Any other id returns before the highlight.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eight:
                // Example: tapping R.id.eight sets count 8, and applyHighlight then ticks
                // imageView8 and restores the others.
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_KEAI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 8;
                break;
            case R.id.eighteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_AQUA);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 18;
                break;
            case R.id.eleven:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_NUANXIN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 11;
                break;
            case R.id.fifteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_CURVES01);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 15;
                break;
            case R.id.five:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_GAOLENG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 5;
                break;
            case R.id.four:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_FUGU);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 4;
                break;
            case R.id.fourteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_WENNUAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 14;
                break;
            case R.id.nine:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_LOMO);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 9;
                break;
            case R.id.ninteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_ARROW);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 19;
                break;
            case R.id.one:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_AIMEI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 1;
                break;
            case R.id.seven:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_JIAOPIAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 7;
                break;
            case R.id.seventeen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_CURVES03);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 17;
                break;
            case R.id.six:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_HUAIJIU);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 6;
                break;
            case R.id.sixteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_CURVES02);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 16;
                break;
            case R.id.ten:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 10;
                break;
            case R.id.thirteen:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_RIXI);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 13;
                break;
            case R.id.three:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_DANLAN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 3;
                break;
            case R.id.twelve:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_QINGXIN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 12;
                break;
            case R.id.twenty:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_BERRY);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 20;
                break;
            case R.id.twentyfour:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_ZEEBRA);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 24;
                break;
            case R.id.twentyone:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_GREEN);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 21;
                break;
            case R.id.twentythree:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_YELLOW);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 23;
                break;
            case R.id.twentytwo:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_MIXED);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 22;
                break;
            case R.id.two:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_DANHUANG);
                mGPUImage.setFilter(filter);
                mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                count = 2;
                break;
            case R.id.zero:
                // Pass-through shaders: shows the image without any effect
                String vertexShader = "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}";

                String fragmentShader = "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}";

                // Only mGPUImage receives the pass-through filter here; the filter and
                // mFilterAdjuster fields keep their earlier values.
                mGPUImage.setFilter(new GPUImageFilter(vertexShader, fragmentShader));
                // count 0 makes applyHighlight give imageview0 its tickhighlight2 art.
                count = 0;
                break;
            default:
                return;
        }

        // Runs only for the 25 thumbnail ids, after count has been set.
        applyHighlight();
    }

    /**
     * Static setter for the frame selection that leaves frame_array as it is: it replaces the
     * artwork path, the slot list and the chosen position read later by setImage().
     */
    public static void NewsetData(ArrayList<SubFrameModel> newimagemodel, String image,
                                  int position) {

        image_path = image;
        model = newimagemodel;
        selected_position = position;


    }


    /**
     * Puts a newly picked photo into the tapped slot and resets its zoom to 1 so it starts fitted.
     * newmode 1 uses the frame array at currentImg; otherwise the template field for that index.
     */
    private void addingReEditedImagesToLayouts(Bitmap bitmap) {
        if (newmode == 1) {

            TouchImageView slotView = touchImageView[currentImg];
            slotView.setImageBitmap(bitmap);
            slotView.setZoom(1f);


        } else {

            // Indices above 11 match no case and leave every view unchanged.
            switch (currentImg) {
                case 0:
                    touchImageView1.setImageBitmap(bitmap);
                    touchImageView1.setZoom(1f);
                    break;
                case 1:
                    touchImageView2.setImageBitmap(bitmap);
                    touchImageView2.setZoom(1f);
                    break;
                case 2:
                    touchImageView3.setImageBitmap(bitmap);
                    touchImageView3.setZoom(1f);
                    break;
                case 3:
                    touchImageView4.setImageBitmap(bitmap);
                    touchImageView4.setZoom(1f);
                    break;
                case 4:
                    touchImageView5.setImageBitmap(bitmap);
                    touchImageView5.setZoom(1f);
                    break;
                case 5:
                    touchImageView6.setImageBitmap(bitmap);
                    touchImageView6.setZoom(1f);
                    break;
                case 6:
                    touchImageView7.setImageBitmap(bitmap);
                    touchImageView7.setZoom(1f);
                    break;
                case 7:
                    touchImageView8.setImageBitmap(bitmap);
                    touchImageView8.setZoom(1f);
                    break;
                case 8:
                    touchImageView9.setImageBitmap(bitmap);
                    touchImageView9.setZoom(1f);
                    break;
                case 9:
                    touchImageView10.setImageBitmap(bitmap);
                    touchImageView10.setZoom(1f);
                    break;
                case 10:
                    touchImageView11.setImageBitmap(bitmap);
                    touchImageView11.setZoom(1f);
                    break;
                case 11:
                    touchImageView12.setImageBitmap(bitmap);
                    touchImageView12.setZoom(1f);
                    break;

            }
        }

    }

    /**
     * Reads the EXIF orientation tag and returns the clockwise rotation in degrees: 90, 180 or 270
     * for the three plain rotations, and 0 for normal, missing, mirrored or transposed values, or
     * when the file cannot be read.
     */
    private float getImageOrientation(String filePath) {
        ExifInterface exif;
        float rotate = 0;
        try {

            exif = new ExifInterface(filePath);
            // A missing tag reads as ORIENTATION_NORMAL, which maps to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270;
            }
        } catch (IOException e) {

            // An unreadable file leaves rotate at 0, so the photo is used unrotated.
            e.printStackTrace();
        }

        return rotate;
    }


    /**
     * Open means VISIBLE; INVISIBLE and GONE both count as closed.
     */
    private boolean isPanelShown() {
        return framescroll.getVisibility() == View.VISIBLE;
    }


    /**
     * Fits the image's aspect ratio into maxResolution and stores the result in imagwidth and imageheight.
     */
    private void getAspectRatio(String filePath) {

        // Only the bounds are decoded here, so no pixel memory is allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        float x, y;

        // Example with maxResolution 550: a 4000 x 3000 photo has ratio about 1.333, so x is 550
        // and y about 412.5, stored as 412. A 3000 x 4000 portrait gives 412 x 550. BitmapFactory
        // reports -1 for both sides of a file it cannot decode, which also gives ratio 1.
        float ratioBmp = (float) options.outWidth / options.outHeight;
        // A ratio of exactly 1 takes the else branch, so a square photo becomes a maxResolution x
        // maxResolution box.
        if (ratioBmp > 1) {
            x = maxResolution;
            y = x / ratioBmp;

        } else {
            y = maxResolution;
            x = ratioBmp * y;

        }
        // The casts truncate, so 412.5 becomes 412.
        imagwidth = (int) x;
        imageheight = (int) y;
    }

    /**
     * Decodes the file in two passes: bounds first to pick a power-of-two sample size, then pixels
     * at that size, then one matrix scale to imagwidth x imageheight and a rotation by
     * Orientation. It returns null only when the file is missing; other failures propagate.
     */
    private Bitmap getResizedOriginalBitmap(String imgPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(imgPath);
            BitmapFactory.decodeStream(fis, null, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            // The bounds are the box getAspectRatio stored, so that call must come first for the
            // same file.
            int boundWidth = imagwidth;
            int boundHeight = imageheight;

            int inSample = 1;
            // Halves while half the width still exceeds the bound; only width is compared.
            // Example: 4000 px with bound 550 halves to 2000 and then 1000, and stops since 500 is
            // not above 550, giving inSample 4.
            while (imageWidth / 2 > boundWidth) {

                imageWidth /= 2;
                imageHeight /= 2;
                inSample *= 2;
            }


            // The pixel pass decodes at full ARGB_8888, without density scaling or dithering.
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = inSample;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // A second stream is opened for the pixel pass instead of rewinding the first.
            fis = new FileInputStream(imgPath);
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(fis, null,
                    options);


            Matrix matrix = new Matrix();
            // Scale from the tracked sampled size to the box: 1000 x 750 into 550 x 412 gives sx
            // 0.55 and sy about 0.549.
            float sx = boundWidth / (float) imageWidth;
            float sy = boundHeight / (float) imageHeight;

            matrix.postScale(sx, sy);
            // Rotation is applied after scaling, so for 90 or 270 degrees the result is the box
            // turned, for example 412 x 550 instead of 550 x 412.
            matrix.postRotate(Orientation);
            // filter true smooths the resampling.
            return Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
                    sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
        } catch (FileNotFoundException e) {
            return null;
        }

    }

    /**
     * Resolves a MediaStore Uri to a file path through its DATA column, reading the first row of
     * the query.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * For each slot view: reads its bitmap, resets zoom to 1, and switches placeholder slots to
     * CENTER_CROP. Each view must hold a bitmap set through setImageBitmap, because its drawable
     * is cast to BitmapDrawable and its bitmap is read.
     */
    private void checkBitmap(TouchImageView... touchImageviews) {
        for (TouchImageView imageview : touchImageviews) {
            BitmapDrawable drawable = (BitmapDrawable) imageview.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            // sameAs compares dimensions, config and pixels, so any bitmap with the same pixels as
            // bits counts as the placeholder.
            Boolean isDefaultImage = bitmap.sameAs(bits);
            // Zoom 1 is set for every view, so when a caller set zoom 3 just before, this is the
            // later of the two calls.
            imageview.setZoom(1f);
            if (isDefaultImage) {
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size. The drawable
     * must report positive intrinsic width and height, since a bitmap cannot be created with a
     * side below 1.
     */
    private Bitmap getBitmap(int drawableId) {

        Drawable inputDrawable = getResources().getDrawable(drawableId);
        Canvas c = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(inputDrawable.getIntrinsicWidth(),
                inputDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        c.setBitmap(bitmap);
        inputDrawable.setBounds(0, 0, inputDrawable.getIntrinsicWidth(),
                inputDrawable.getIntrinsicHeight());
        inputDrawable.draw(c);
        return bitmap;


    }

    /**
     * Gallery ad listener: closing the ad loads the next one and opens the picker, and a failed
     * load starts another request right away.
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
     * Builds the overlay ad and starts loading it; context must already be set.
     */
    private void loadAdMobInterstitalOverlay() {

        mAdmobInterstitialOverlay = new InterstitialAd(context);
        mAdmobInterstitialOverlay
                .setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        mAdmobInterstitialOverlay.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the sticker ad and starts loading it; context must already be set.
     */
    private void loadAdMobSticker() {

        mAdmobInterstitialSticker = new InterstitialAd(context);
        mAdmobInterstitialSticker.setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        mAdmobInterstitialSticker.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Closing the export ad starts FramesEffectActivity and finishes; no new ad is requested,
     * since the screen ends.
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
     * Closing the border-panel ad reloads it and then does what more_opt does without an ad: opens
     * the edit panel when postionxml is 19 or less, or toasts.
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
     * True only when an active network exists and reports itself connected.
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
     * Static entry point for the frame selection: artwork path, slot rectangles, frame list and
     * chosen position, read later by setImage() and the frame grid.
     */
    public static void setData(ArrayList<SubFrameModel> imagemodel, String image,
                               ArrayList<FrameModel> frame, int position) {

        image_path = image;
        model = imagemodel;
        frame_array = frame;
        selected_position = position;

    }

    /**
     * Places a slot view on screen by scaling reference coordinates with scaleX into margins and
     * size. Example with scaleX 1.7647: (55, 258, 238, 311) becomes left 97, top 455, 420 x 549
     * px. A view that already has a parent is removed from it first, since a view can have only
     * one parent.
     */
    public void addimages2(int left, int top, int viewWidth, final int viewHeight, TouchImageView imageview) {

        int scaledTop = Math.round(top * scaleX);
        int scaledLeft = Math.round(left * scaleX);
        int scaledWidth = Math.round(viewWidth * scaleX);
        int scaledHeight = Math.round(viewHeight * scaleX);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
        params.leftMargin = scaledLeft;
        params.topMargin = scaledTop;

        ViewParent parent = imageview.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) imageview.getParent();
            group.removeView(imageview);
        }
        // Slots are added before the frame artwork, so the artwork, added later, draws above them.
        screen.addView(imageview, params);


    }

    /**
     * Adds a bitmap sticker over the whole collage, records it in mViews and makes it the one in
     * edit mode.
     */
    public void addStickerViewBitmap(Bitmap bitmap) {
        sticker_set = true;
        final StickerView stickerView = new StickerView(this);

        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deleting removes it from both the list and the screen.
                mViews.remove(stickerView);
                screen.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is set by setCurrentEdit before any edit callback can fire, so the
                // old sticker can be turned off here.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
                // Editing also reveals the opacity slider if it is hidden.
                if (linearLayoutSeekerSticker.getVisibility() == View.GONE) {


                    linearLayoutSeekerSticker.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews unless it is already last; only the list
                // order changes here.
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
     * Keeps a single sticker in edit mode: the previous one is turned off before the new one is
     * turned on.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }

	// Marks the effect thumbnail at index "count" as selected and resets all others
	public void applyHighlight() {
		// Each case sets all 25 thumbnails: index count gets a tick image and every other one its
		// normal art, so the previous tick is cleared without being tracked. Values outside 0 to
		// 24 change nothing.
		switch (count) {
		case 0:
			// imageview0 uses tickhighlight2 when selected and none72r otherwise, while the
			// numbered thumbnails use tickhighlight.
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
		case 1:
			// Example: count 1 ticks imageView1 and gives imageview0 and imageView2 to imageView24
			// their normal art.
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
		// Case 24 is the last thumbnail; photoEditor's count 1 and the pass-through count 0 use
		// the first two cases.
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
		// The picker's result arrives as request code 2000, where onActivityResult reads the first
		// path from the images extra.
		Intent intent = new Intent(this, AlbumSelectActivity.class);
		intent.putExtra("limit", 1);
		startActivityForResult(intent, 2000);

	}

	/**
	 * Opens a color dialog starting at green; ok paints screen_child's background at once and
	 * cancel changes nothing. The color survives the next frame change only if ok_button saves it
	 * into collageBackground.
	 */
	public void colorpicker() {

		final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
				Color.GREEN, new OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// color is the color selected by the user.

						screen_child.setBackgroundColor(color);

					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});

		dialog.show();

	}

	/**
	 * Requests finalization and collection; both are hints the runtime may act on later or not at
	 * all.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}

	/**
	 * Closes the frame grid and its dimmer and untints the frame tool.
	 */
	public void hideFrame() {
		framelayGridview.setVisibility(View.GONE);	
		frame.setColorFilter(deactiveColor);
		frame_text.setTextColor(deactiveColor);
		hide_view.setVisibility(View.GONE);
	}

	/**
	 * Inflates or builds the collage frame for the given mode and position,
	 * fills its image views from tempBitmap and wires their click handlers.
	 */
	public void inletImage(int mode, int position) {
		// Every case follows one pattern: record slot count and postionxml, replace screen's
		// content, find the cells and slot views, apply saved backgrounds in mode 1, show
		// tempBitmap entries from 0 upward, and give each slot a listener that records its index
		// before launchReuseDialog. An unknown mode or position returns at once.
		try {
			switch (mode) {
				case 1:
					switch (position) {
						case 0:
							// Example: mode 1 position 0 has two slots, so tempBitmap entries 0
							// and 1 are shown and later entries wait for a layout with more slots.
							noimage = 2;
							postionxml = 0;
							// Removing the old layout first means the activity-wide findViewById
							// calls below can no longer match the previous layout's views, even
							// where two layouts share ids.
							screen.removeAllViews();

							// attachToRoot false returns the layout's own root, which addView then
							// attaches.
							one_layout = (RelativeLayout) inflater.inflate(
									R.layout.one, screen, false);
							screen.addView(one_layout);
							screen_child = (RelativeLayout) findViewById(R.id.one1);
							one = (LinearLayout) findViewById(R.id.one_one);
							two = (LinearLayout) findViewById(R.id.one_two);
							three = (LinearLayout) findViewById(R.id.one_three);
							// A null collageBackground keeps whatever background the layout itself defines.
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							// This runs even when borderBackground is null, and View.setBackground(null)
							// removes border's current background.
							if (border != null) {
								border.setBackground(borderBackground);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView1);
							touchImageView2 = (TouchImageView) findViewById(R.id.touchImageView2);

							touchImageView1.setImageBitmap(tempBitmap.get(0));
							touchImageView2.setImageBitmap(tempBitmap.get(1));

							// checkBitmap runs after the bitmaps are set, because it reads them
							// back to find placeholders.
							SecondActivity.this.checkBitmap(touchImageView1,
									touchImageView2);
							// newmode 0 makes the picked photo return to the template fields
							// rather than the frame array.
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
							// Three slots; launchborder's case for positions 1 and 19 pads all
							// three cells.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
							}
							// Slot fields are renumbered per layout: this layout's ids
							// touchImageView3 to touchImageView5 become fields touchImageView1 to
							// touchImageView3, so field number, slot index and tempBitmap index
							// agree while the id numbers do not.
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
							// Three slots; its margin rule is shared with position 10 in
							// launchborder.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Two slots and two cells; its margins share a case with positions 6,
							// 8 and 16.
							noimage = 2;
							postionxml = 3;
							screen.removeAllViews();
							four_layout = (RelativeLayout) inflater.inflate(
									R.layout.four, screen, false);
							screen.addView(four_layout);
							screen_child = (RelativeLayout) findViewById(R.id.four1);
							one = (LinearLayout) findViewById(R.id.four_one);
							two = (LinearLayout) findViewById(R.id.four_two);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// One slot in one cell.
							noimage = 1;
							postionxml = 4;
							screen.removeAllViews();
							five_layout = (RelativeLayout) inflater.inflate(
									R.layout.five, screen, false);
							screen.addView(five_layout);
							screen_child = (RelativeLayout) findViewById(R.id.five1);
							one = (LinearLayout) findViewById(R.id.five_one);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Two slots but three cells, and launchborder pads all three.
							noimage = 2;
							postionxml = 5;
							screen.removeAllViews();
							six_layout = (RelativeLayout) inflater.inflate(
									R.layout.six, screen, false);
							screen.addView(six_layout);
							screen_child = (RelativeLayout) findViewById(R.id.six1);
							one = (LinearLayout) findViewById(R.id.six_one);
							two = (LinearLayout) findViewById(R.id.six_two);
							three = (LinearLayout) findViewById(R.id.six_three);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Two slots; of the three cells found here, launchborder pads only the
							// first two.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// One slot in one cell.
							noimage = 1;
							postionxml = 7;
							screen.removeAllViews();
							eight_layout = (RelativeLayout) inflater.inflate(
									R.layout.eight, screen, false);
							screen.addView(eight_layout);
							screen_child = (RelativeLayout) findViewById(R.id.eight1);
							one = (LinearLayout) findViewById(R.id.eight_one);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Two slots and two cells.
							noimage = 2;
							postionxml = 8;
							screen.removeAllViews();
							nine_layout = (RelativeLayout) inflater.inflate(
									R.layout.nine, screen, false);
							screen.addView(nine_layout);
							screen_child = (RelativeLayout) findViewById(R.id.nine1);
							one = (LinearLayout) findViewById(R.id.nine_one);
							two = (LinearLayout) findViewById(R.id.nine_two);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Four slots; in launchborder the second and fourth cells get no top
							// margin.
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
							four = (LinearLayout) findViewById(R.id.ten_four);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Three slots; the third cell gets no top margin in launchborder.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Five slots and five cells, all given margins on every side.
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
							five = (LinearLayout) findViewById(R.id.twelve_five);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Four slots but five cells; launchborder pads all five.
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
							five = (LinearLayout) findViewById(R.id.thirteen_five);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Largest template: twelve slots, twelve cells found by the
							// twentythree_ ids, plus the stickerView cell that launchborder also
							// pads. Slots map to touchImageView35 to touchImageView46 in order.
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
							// stickerView is reassigned from a view id here, and launchborder's
							// case 13 reads it.
							stickerView = (LinearLayout) findViewById(R.id.stickerView);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
							}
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
							// One slot; the setZoom(3) below is followed by checkBitmap's zoom 1.
							noimage = 1;
							postionxml = 14;
							screen.removeAllViews();
							fifteen_layout = (RelativeLayout) inflater.inflate(
									R.layout.fifteen, screen, false);
							screen.addView(fifteen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.fifteen1);
							one = (LinearLayout) findViewById(R.id.fifteen_one);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
							}
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView47);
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

						case 15:
							// Three slots in four cells.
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
							four = (LinearLayout) findViewById(R.id.sixteen_four);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Two slots and two cells.
							noimage = 2;
							postionxml = 16;
							screen.removeAllViews();

							seventeen_layout = (RelativeLayout) inflater.inflate(
									R.layout.seventeen, screen, false);
							screen.addView(seventeen_layout);
							screen_child = (RelativeLayout) findViewById(R.id.seventeen1);
							one = (LinearLayout) findViewById(R.id.seventeen_one);
							two = (LinearLayout) findViewById(R.id.seventeen_two);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Four slots and four cells, all padded on every side.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Four slots in five cells; the third to fifth cells skip the top
							// margin in launchborder.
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
							five = (LinearLayout) findViewById(R.id.ninteen_five);
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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
							// Three slots in the twentyfour layout; its margin rule is shared with
							// position 1.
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
							if (collageBackground != null) {
								screen_child.setBackground(collageBackground);
							}
							if (border != null) {
								border.setBackground(borderBackground);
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

						default:
							return;
					}
					// Ends mode 1 so the collection request after the switch runs.
					break;
				// Mode 2 positions 0 to 19 inflate layouts; positions 20 to 30 build their slots
				// in code with addimages2 and lay frame artwork over them.
				case 2:
					switch (position) {

						case 0:
							noimage = 1;
							// Mode 2 frames never touch screen_child, collageBackground, border or borderBackground.
							postionxml = 32;
							screen.removeAllViews();
							thirtytwo_layout = (RelativeLayout) inflater.inflate(
									R.layout.thirtytwo, screen, false);
							screen.addView(thirtytwo_layout);
							one = (LinearLayout) findViewById(R.id.thirtytwo_one);
							touchImageView1 = (TouchImageView) findViewById(R.id.touchImageView109);
							touchImageView1.setImageBitmap(tempBitmap.get(0));
							// Zoom 3 is set first and checkBitmap's zoom 1 follows.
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
							// Positions 6, 7 and 8 also set postionxml 32, the value position 0
							// uses.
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
							// Two slots and two cells.
							noimage = 2;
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

							// Uses its own placeholder check instead of checkBitmap: a placeholder
							// slot gets zoom 1 and CENTER_CROP, while a real photo keeps zoom 3.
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
								touchImageView1.setScaleType(ScaleType.CENTER_CROP);
							} else {
								touchImageView1.setZoom(3);
							}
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
											// The field order differs from the other listeners,
											// but the slot recorded is the same.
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
							// Nine slots; slot 0 is touchImageView74 and slots 1 to 8 are 70 to 73
							// and 75 to 78, so the first slot sits out of id order.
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
							// Only the first slot's maximum zoom is raised to 5.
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
							// Three slots and three cells.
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
							// An explicit array is the same call as the varargs form used
							// elsewhere.
							SecondActivity.this.checkBitmap(new TouchImageView[]{
									touchImageView1, touchImageView2, touchImageView3});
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
									touchImageView1, touchImageView2, touchImageView3});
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
							// Five slots from ids 90, 91, 93, 94 and 95; the second slot's maximum
							// zoom is set to 3.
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
							// Three slots and three cells.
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
							// Six slots and six cells.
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
							// Four slots and four cells.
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
							// Slots are created in code and positioned in the 612-unit reference
							// space: slot 1 at (55, 258) sized 238 x 311 and slot 0 at (347, 196)
							// sized 222 x 372, then the lvf01 artwork is added on top at full
							// size.
							noimage = 2;
							postionxml = 31;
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
							// touchImageView2 is placed before touchImageView1; both end up below
							// the artwork added afterwards.
							addimages2(55, 258, 238, 311, touchImageView2);
							addimages2(347, 196, 222, 372, touchImageView1);
							image = new ImageView(SecondActivity.this);

							image.setLayoutParams(new LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT));
							image.setImageResource(R.drawable.lvf01);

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
							// Same construction with lvf02; with scaleX 1.7647, slot 0 at (303,
							// 301) lands at left 535, top 531.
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
							// Two slots under lvf03.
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
							// Two slots under lvf04.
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
							// Three slots under lvf05; only the last of the three ImageView
							// objects created is added to screen.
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
							// Two slots under lvf06.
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
							// Two slots under lvf07.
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
							// Two slots under lvf08, with postionxml 38.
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
									touchImageView2);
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
							// Three slots under lvf09, with postionxml 40.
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
							// These listeners set only currentImg, so newmode keeps whatever value
							// the previous slot tap left.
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
							// Two slots under lvf11; like position 29 its listeners leave newmode
							// unchanged.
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

						// Positions above 30 return without building anything.
						default:
							return;
					}

					break;

				default:
					return;
			}
		} catch (InflateException e) {
			return;
		} catch (OutOfMemoryError e) {
			// Fall through and ask for a collection below
		}
		// Reached after any built frame and after an OutOfMemoryError; asks the runtime for a
		// collection.
		System.gc();
	}

    /**
     * Slot menu shared by every slot listener. The chosen item is matched by its label text after
     * all open panels are closed and the edit panel hands back to the toolbar. The slot acted on
     * is whatever currentImg the listener stored just before.
     */
    public void launchReuseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecondActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Close any open panel before acting on the chosen item
                if (framescroll.getVisibility() == View.VISIBLE)
                    slideUpDown(framescroll);
                if (border_scroll.getVisibility() == View.VISIBLE)
                    border_scroll.setVisibility(View.GONE);
                if (sticker_data.getVisibility() == View.VISIBLE)
                    sticker_data.setVisibility(View.GONE);
                if (overlay_scroll.getVisibility() == View.VISIBLE)
                    overlay_scroll.setVisibility(View.GONE);
                if (pattern_scroll.getVisibility() == View.VISIBLE)
                    pattern_scroll.setVisibility(View.GONE);

                if (edit.getVisibility() == View.VISIBLE) {
                    edit.setVisibility(View.GONE);
                    optionLayout.setVisibility(View.GONE);
                    if (buttonbar.getVisibility() == View.GONE) buttonbar.setVisibility(View.VISIBLE);
                }
                if (sticker_scroll.getVisibility() == View.VISIBLE)
                    sticker_scroll.setVisibility(View.GONE);

                // count is reset before photoEditor, which then sets its own count.
                if (items[which].equals("Open Photo Editor")) {
                    count = 0;
                    photoEditor(currentImg);
                } else if (items[which].equals("Choose Photos")) {
                    count = 0;
                    // With a gallery ad loaded, the picker opens from the ad's close listener;
                    // otherwise it opens now.
                    if (mAdmobInterstitialGal.isLoaded()) {
                        mAdmobInterstitialGal.show();
                    } else {
                        choosePic1();
                    }
                } else if (items[which].equals("Blend")) {
                    if (findViewById(R.id.touchImageBlend).getVisibility() == View.GONE) {
                        findViewById(R.id.touchImageBlend).setVisibility(View.VISIBLE);
                    }
                    touchImageBlendSeekbar.setProgress(255);
                    touchImageView[currentImg].setAlpha(255);

                } else if (items[which].equals("Cancel")) {
                    // Cancel only dismisses.
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    /*
     * Applies the given margin to the cells of the collage layout selected by the
     * postionxml field.
     */
    public void launchborder(int margin) {
        // Applies margin, in pixels, to each cell of the current layout by editing its
        // LayoutParams in place. The cells are the one to twelve fields set by the last inletImage
        // case, so this must follow it. Example: margin 5 on position 3 puts 5 px on all four
        // sides of cells one and two. Values above 19 reach default and change nothing.
        switch (postionxml) {

            case 0:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                // The second cell gets no top margin in this case.
                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                break;
            // Positions 1 and 19 share this three-cell rule; the third cell gets no top margin.
            case 1:
            case 19:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.rightMargin = margin;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                break;
            // Positions 2 and 10 share this rule; again the third cell skips the top margin.
            case 2:
            case 10:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);
                break;

            // Positions 3, 6, 8 and 16: two cells, margins on every side.
            case 3:
            case 6:
            case 8:
            case 16:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;
                two.setLayoutParams(head_params2);
                break;
            // Positions 4, 7 and 14: a single cell.
            case 4:
            case 7:
            case 14:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);
                break;
            // Position 5: three cells, margins on every side.
            case 5:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;
                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);
                break;

            // Position 9: four cells; the second and fourth skip the top margin.
            case 9:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;

                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.leftMargin = margin;
                head_params4.bottomMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                break;
            // Position 11: five cells, margins on every side.
            case 11:

                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.bottomMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.topMargin = margin;
                head_params5.leftMargin = margin;
                head_params5.bottomMargin = margin;
                head_params5.rightMargin = margin;
                five.setLayoutParams(head_params5);
                break;
            // Position 12: five cells, margins on every side.
            case 12:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = margin;
                head_params4.bottomMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.topMargin = margin;
                head_params5.bottomMargin = margin;
                head_params5.leftMargin = margin;
                head_params5.rightMargin = margin;
                five.setLayoutParams(head_params5);
                break;
            // Position 13: twelve cells plus stickerView; the seventh and eighth skip the top
            // margin.
            case 13:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = margin;
                head_params4.bottomMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.topMargin = margin;
                head_params5.bottomMargin = margin;
                head_params5.leftMargin = margin;
                head_params5.rightMargin = margin;
                five.setLayoutParams(head_params5);

                head_params6 = (LinearLayout.LayoutParams) six.getLayoutParams();
                head_params6.topMargin = margin;
                head_params6.leftMargin = margin;
                head_params6.bottomMargin = margin;
                head_params6.rightMargin = margin;
                six.setLayoutParams(head_params6);

                head_params7 = (LinearLayout.LayoutParams) seven.getLayoutParams();
                head_params7.bottomMargin = margin;
                head_params7.leftMargin = margin;
                head_params7.rightMargin = margin;
                seven.setLayoutParams(head_params7);

                head_params8 = (LinearLayout.LayoutParams) eight.getLayoutParams();
                head_params8.bottomMargin = margin;
                head_params8.leftMargin = margin;
                head_params8.rightMargin = margin;

                eight.setLayoutParams(head_params8);

                head_params9 = (LinearLayout.LayoutParams) nine.getLayoutParams();
                head_params9.topMargin = margin;
                head_params9.leftMargin = margin;
                head_params9.bottomMargin = margin;
                head_params9.rightMargin = margin;
                nine.setLayoutParams(head_params9);

                head_params10 = (LinearLayout.LayoutParams) ten.getLayoutParams();
                head_params10.topMargin = margin;
                head_params10.bottomMargin = margin;
                head_params10.leftMargin = margin;
                head_params10.rightMargin = margin;
                ten.setLayoutParams(head_params10);


                head_params11 = (LinearLayout.LayoutParams) eleven.getLayoutParams();
                head_params11.topMargin = margin;
                head_params11.bottomMargin = margin;
                head_params11.leftMargin = margin;
                head_params11.rightMargin = margin;
                eleven.setLayoutParams(head_params11);

                head_params12 = (LinearLayout.LayoutParams) twelve.getLayoutParams();
                head_params12.topMargin = margin;
                head_params12.leftMargin = margin;
                head_params12.bottomMargin = margin;
                head_params12.rightMargin = margin;
                twelve.setLayoutParams(head_params12);

                // The extra stickerView cell found in the position 13 layout is padded like the
                // others.
                head_paramsSticker = (LinearLayout.LayoutParams) stickerView.getLayoutParams();
                head_paramsSticker.topMargin = margin;
                head_paramsSticker.leftMargin = margin;
                head_paramsSticker.rightMargin = margin;
                head_paramsSticker.bottomMargin = margin;
                stickerView.setLayoutParams(head_paramsSticker);

                break;

            // Position 15: four cells; the third and fourth skip the top margin.
            case 15:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.bottomMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);
                break;
            // Position 17: four cells, margins on every side.
            case 17:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.topMargin = margin;
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.topMargin = margin;
                head_params4.bottomMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                break;

            // Position 18: five cells; the third to fifth skip the top margin.
            case 18:
                head_params = (LinearLayout.LayoutParams) one.getLayoutParams();
                head_params.topMargin = margin;
                head_params.bottomMargin = margin;
                head_params.leftMargin = margin;
                head_params.rightMargin = margin;
                one.setLayoutParams(head_params);

                head_params2 = (LinearLayout.LayoutParams) two.getLayoutParams();
                head_params2.topMargin = margin;
                head_params2.bottomMargin = margin;
                head_params2.leftMargin = margin;
                head_params2.rightMargin = margin;

                two.setLayoutParams(head_params2);

                head_params3 = (LinearLayout.LayoutParams) three.getLayoutParams();
                head_params3.leftMargin = margin;
                head_params3.bottomMargin = margin;
                head_params3.rightMargin = margin;
                three.setLayoutParams(head_params3);

                head_params4 = (LinearLayout.LayoutParams) four.getLayoutParams();
                head_params4.bottomMargin = margin;
                head_params4.leftMargin = margin;
                head_params4.rightMargin = margin;
                four.setLayoutParams(head_params4);

                head_params5 = (LinearLayout.LayoutParams) five.getLayoutParams();
                head_params5.bottomMargin = margin;
                head_params5.leftMargin = margin;
                head_params5.rightMargin = margin;
                five.setLayoutParams(head_params5);

                break;
            // Mode 2 and frame-mode values land here and leave the layout unchanged.
            default:
                break;
        }

    }

	/**
	 * Fills R.id.overlay1 with one thumbnail per extfrm entry, each with a listener that sets a
	 * border drawable on border. The index is copied into a final local so each listener keeps its
	 * own value. The choice survives a frame change only if ok_button saves it into
	 * borderBackground.
	 */
	public void launchexterior() {

		LinearLayout frames = (LinearLayout) findViewById(R.id.overlay1);
		for (int i = 0; i < extfrm.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv.setImageResource(extfrm[i]);
			frames.addView(iv);
			final int finalI = i;
			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					switch (finalI) {
					case 0:
						// Index 0 clears the border and returns before the collection request.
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
					case 18:
						// Index 18 shows bt19 and sets border19; indices 19 and 20 follow the same
						// pairing.
						border.setBackgroundResource(R.drawable.border19);
						break;
					case 19:
						border.setBackgroundResource(R.drawable.border20);
						break;
					case 20:
						border.setBackgroundResource(R.drawable.border18);
						break;

					default:
						return;
					}
					// Asks for a collection after a new border drawable has replaced the old one.
					System.gc();

				}
			});
		}
	}

	/**
	 * Shows the pattern panel and gives its 34 buttons listeners that change screen_child's
	 * background: rem_but paints white, and p1 to p33 set pettern1 to pettern33.
	 * setOnClickListener replaces any earlier listener, so calling this again does not stack
	 * handlers.
	 */
	public void launchpatterns() {

		pattern_scroll.setVisibility(View.VISIBLE);
		Button but = (Button) findViewById(R.id.rem_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The remove button paints white rather than transparent.
				screen_child.setBackgroundColor(Color.WHITE);
			}
		});
		but = (Button) findViewById(R.id.p1_but);
		but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Each pattern button refreshes the drawable state, then sets its pattern resource
				// as the background; the pattern is kept across frames only if ok_button saves it.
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

		// p20 to p33 follow the same pattern, each with its own resource.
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
	 * Opens the radius bar at the saved progress and applies each change through launchborder.
	 */
	public void launchseekbar() {
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar1);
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
				// Example: dragging to 0 stores 3 but applies margin 0; reopening the bar then
				// starts at 3.
				SecondActivity.this.progress = progress;
				// Setting the same value again changes nothing.
				seekBar.setProgress(progress);
				// the stored progress never stays at zero
				if (SecondActivity.this.progress == 0)
					SecondActivity.this.progress = 3;
				// launchborder receives the bar's raw value, not the adjusted field.
				launchborder(progress);
			}
		});
	}

	/**
	 * Opens the filter panel for one slot. A slot still holding the shared placeholder, or null,
	 * gets a toast; otherwise GPUImage gets the pass-through filter and the slot's bitmap, and the
	 * panel is shown until done applies a filter.
	 */
	public void photoEditor(int position) {
		// Reference comparison: true only while the slot still holds the exact bits object from
		// onCreate.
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
			String fragmentShader = "varying highp vec2 textureCoordinate;\n"
					+ " \n"
					+ "uniform sampler2D inputImageTexture;\n"
					+ " \n"
					+ "void main()\n"
					+ "{\n"
					+ "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
					+ "}";

			filter = new GPUImageFilter(vertexShader, fragmentShader);
			mGPUImage.setFilter(filter);
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(filter);
			// count 1 ticks imageView1 while the pass-through filter is active.
			count = 1;
			applyHighlight();
			// The slot bitmap is also kept in imageToBeEdited.
			imageToBeEdited = tempBitmap.get(position);
			effectLayout.setVisibility(View.VISIBLE);
			mGPUImage.setImage(imageToBeEdited);
		} else {
			Toast.makeText(this, "Please select the image", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Builds the frame-mode collage from the statics set by setData: artwork chosen by
	 * selected_position, one tagged TouchImageView per model entry, and the artwork added over
	 * them. The screen stays hidden behind the progress bar for 2000 ms while Picasso loads the
	 * artwork.
	 */
	public void setImage() {

		progressbar.setVisibility(View.VISIBLE);
		screen.setVisibility(View.GONE);

		// 31 is above 19, so the border and radius tools refuse this frame.
		postionxml = 31;

		screen.removeAllViews();

		image = new ImageView(this);
		image.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		// Positions 0 to 4 use bundled artwork; any other value loads image_path, which must then
		// have been set.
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
		
	

		// One slot view per model entry; entry i shows tempBitmap index i.
		touchImageView = new TouchImageView[model.size()];

		for (int i = 0; i < model.size(); i++) {

			touchImageView[i] = new TouchImageView(this);
			touchImageView[i].setImageBitmap(tempBitmap.get(i));
			addimages2(model.get(i).getX(), model.get(i).getY(), model.get(i)
					.getWidth(), model.get(i).getHeight(), touchImageView[i]);

			checkBitmap(touchImageView[i]);
			// The tag is the slot index, parsed back in the listener, so the listener needs no
			// captured loop variable.
			touchImageView[i].setTag(i);
			touchImageView[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					currentImg = Integer.parseInt(v.getTag().toString());
					newmode = 1;
					launchReuseDialog();
				}
			});
		}


		// The artwork is added last so it draws above the slots.
		screen.addView(image);
		// A fixed delay on the thread that created the Handler; it does not wait for Picasso to
		// finish loading.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				screen.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.GONE);
			}
		}, 2000);
	}

	/**
	 * Shows a bitmap in one slot without touching tempBitmap. newmode 1 targets the frame array;
	 * otherwise the template fields for slots 0 to 11. A null field or array ends the call
	 * silently, and other exceptions are printed.
	 */
	public void setImage(int pos, Bitmap btmp) {
		{
			try {
				// Frame mode's slots are the touchImageView array, as in addingReEditedImagesToLayouts.
				if (newmode == 1) {
					touchImageView[pos].setImageBitmap(btmp);
					return;
				}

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
					touchImageView6.setImageBitmap(btmp);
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

	/**
	 * Loads the banner R.id.adView, with a request built by SDK level: a request agent above API
	 * level 23, and a test device entry otherwise.
	 */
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


	/**
	 * Toggles the frame panel with a slide animation; it always animates framescroll, whatever
	 * view is passed.
	 */
	public void slideUpDown(View view) {

		Animation animation;
		
		if (!isPanelShown()) {

			// Opening: the panel becomes visible when the animation starts, and when it ends
			// removeslide shows and the toolbar hides.
			animation = AnimationUtils.loadAnimation(this, R.anim.button_up);
			framescroll.startAnimation(animation);
			
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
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
			// Closing: the panel stays visible while it slides out, and only at the end is it
			// hidden, removeslide made invisible and the toolbar restored.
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
					framescroll.setVisibility(View.GONE);
					buttonbar.setVisibility(View.VISIBLE);
				}
			});

		}
	}

}
