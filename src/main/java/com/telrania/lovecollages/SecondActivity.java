package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telrania.lovecollages.FrameLoad.FrameModel;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.telrania.lovecollages.TextSticker.FontProvider;
import com.telrania.lovecollages.TextSticker.TextImageSticker;
import com.telrania.lovecollages.TextSticker.TextSticker;
import com.telrania.lovecollages.view.StickerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h.a.a.a.a.a;
import h.a.a.a.a.c0;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity that also acts as the click listener for its own views. Nearly all state lives in
 * fields, so any value set in one handler is visible to every other handler of the same instance.
 */
public class SecondActivity extends Activity implements View.OnClickListener {

    /**
     * The static fields below are shared by every instance of this activity and outlive any single
     * one. They keep their values, and any Bitmaps they hold stay reachable, until reassigned or
     * the process ends.
     */
    public static float Orientation;
    public static Bitmap bits;
    public static Bitmap imageToBeEdited, effectImage;
    public static String selectedImagePath, image_path;
    /**
     * Static ints start at 0, so width and height read as 0 until something assigns them.
     */
    public static int width, height, selected_position;
    public static ArrayList<SubFrameModel> model;
    public static ArrayList<FrameModel> frame_array;
    public static ArrayList<Bitmap> tempBitmap;
    public TextView blnd;
    public int currentImg;
    public int currentapiVersion;
    public String string2;
    public String shareImageFileName, imagepath, fieName1;
    public ImageView sticker, textsticker, frame, share, more_opt, overlayimageview, touchImageSeekHideView;
    public ImageView border_color, helpScreenImageView, image, overlays_btn;
    private View framescroll;
    public Context context;
    public RelativeLayout layout, border, txtlayout;
    private RelativeLayout parentLayout;
    public RelativeLayout four_layout, five_layout, six_layout, seven_layout, eight_layout, nine_layout, ten_layout, eleven_layout, twelve_layout, thirteen_layout, fourteen_layout, fifteen_layout, sixteen_layout, seventeen_layout, eighteen_layout, ninteen_layout, fourty_layout, thirty_layout;
    public RelativeLayout one_layout, two_layout, three_layout, twenty_layout, twentyone_layout, twentytwo_layout, twentythree_layout, twentyfour_layout, twentyfive_layout, twentysix_layout, twentyseven_layout, twentyeight_layout, twentynine_layout, thirtyone_layout, thirtytwo_layout, thirtythree_layout, thirtyfour_layout, thirtyfive_layout, thirtysix_layout, thirtyseven_layout, thirtyeight_layout, thirtynine_layout;
    public Bitmap markedImage;
    public TouchImageView[] touchImageView;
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
    public SeekBar touchImageBlendSeekbar, seekBar, sizebar, shadowbar, opacitybar, seekBarStickerOpacity;
    public Button stylebtn, sizebtn, colorbtn, size, addtext, textfont, textcolor, closetext, shadow, opacity, apply, closeseekbar, closesticker, bold, italic, underline;
    public LinearLayout.LayoutParams head_params, head_params5, head_params4, head_params6, head_params7, head_params8, head_params9, head_params10, head_params11, head_params12, head_paramsSticker;
    public LinearLayout.LayoutParams head_params2, head_params3;
    public int activeColor, deactiveColor;
    public String[] fileNames1;
    private GridView overlayGridView, overlayGridViewCategory;
    private GridView framelayGridview;
    private GridView stickerGridView, stickerGridViewCategory;
    /**
     * Both arrays hold the same three labels in the same order, so index 0, 1 and 2 give the same
     * label in either array.
     */
    public CharSequence[] items = {"Open Photo Editor", "Choose Photos", "Cancel"};
    public CharSequence[] itemsTempleatMode = {"Open Photo Editor", "Choose Photos", "Cancel"};
    /**
     * The 20 thumbnails here and the 20 in designframes together use thumbnil1 to thumbnil40
     * exactly once. The order is the array order, not the numeric order: thumbnil24 is last here.
     */
    public int[] loveframes = {R.drawable.thumbnil1, R.drawable.thumbnil2, R.drawable.thumbnil3, R.drawable.thumbnil4, R.drawable.thumbnil5, R.drawable.thumbnil6, R.drawable.thumbnil7, R.drawable.thumbnil8, R.drawable.thumbnil9, R.drawable.thumbnil10, R.drawable.thumbnil11, R.drawable.thumbnil12, R.drawable.thumbnil13, R.drawable.thumbnil14, R.drawable.thumbnil15, R.drawable.thumbnil16, R.drawable.thumbnil17, R.drawable.thumbnil18, R.drawable.thumbnil19, R.drawable.thumbnil24};
    /**
     * thumbnil20 to thumbnil23 sit after thumbnil40 in this array, so an index here does not
     * follow the number in the drawable name.
     */
    public int[] designframes = {R.drawable.thumbnil32, R.drawable.thumbnil33, R.drawable.thumbnil34, R.drawable.thumbnil35, R.drawable.thumbnil36, R.drawable.thumbnil37, R.drawable.thumbnil38, R.drawable.thumbnil39, R.drawable.thumbnil40, R.drawable.thumbnil20, R.drawable.thumbnil21, R.drawable.thumbnil22, R.drawable.thumbnil23, R.drawable.thumbnil25, R.drawable.thumbnil26, R.drawable.thumbnil27, R.drawable.thumbnil28, R.drawable.thumbnil29, R.drawable.thumbnil30, R.drawable.thumbnil31};
    public boolean sticker_set = false;
    public int postionxml = 0;
    public a mGPUImage;
    public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    public c0 filter;
    public RelativeLayout screen;
    public float maxResolution = 0;
    public int selecteditem = 0;
    public ImageView imageview0;
    public int color = Color.YELLOW;
    public String string;
    public int progress = 5;
    public int noimage = 0;
    public RecyclerView recyclerView;
    public MyAdapter myAdapter1, myAdapter2;
    public RelativeLayout screen_child;
    public ImageView imageView1, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView2, imageView20, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView21, imageView22, imageView23, imageView24;
    public LinearLayout one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve;
    public ArrayList<String> selectedUrls = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Slot 0 holds the remove drawable, so the bt drawables start at index 1. The list has 21
     * entries: remove plus bt1 to bt20 once each, with bt2 after bt8 and bt18 last.
     */
    public int[] extfrm = {R.drawable.remove, R.drawable.bt1, R.drawable.bt3, R.drawable.bt4, R.drawable.bt5, R.drawable.bt6, R.drawable.bt7, R.drawable.bt8, R.drawable.bt2, R.drawable.bt9, R.drawable.bt10, R.drawable.bt11, R.drawable.bt12, R.drawable.bt13, R.drawable.bt14, R.drawable.bt15, R.drawable.bt16, R.drawable.bt17, R.drawable.bt19, R.drawable.bt20, R.drawable.bt18};
    /**
     * Boxed Boolean defaults to null rather than false, so unboxing either flag before it is
     * assigned throws NullPointerException.
     */
    public Boolean framemode, templatemode;
    public LayoutInflater inflater;
    public AdView adView;
    private String urlJsonObj;
    public File isfile;
    public RelativeLayout root;
    public ArrayList<Integer> arrayList1;
    public ArrayList<Integer> arrayList2;
    private InterstitialAd mAdmobInterstitialGal;
    private InterstitialAd mAdmobInterstitialFrame;
    private InterstitialAd mAdmobInterstitialSticker;
    private InterstitialAd mAdmobInterstitialOverlay;
    private InterstitialAd mAdmobInterstitial;
    private String filenameSticker;
    public FloatingActionButton cancel_btn;
    private FontProvider fontProvider;
    public int imageheight, imagwidth;
    private boolean isOldFrame;
    private StickerView mCurrentView;
    private ArrayList<View> mViews;
    private TextImageSticker mainstickerview;
    public Drawable name, second;
    public FrameLayout progressbar;
    private float scaleX;
    private int screenwidth;
    public ArrayList<Bitmap> stickerGridData;
    public ArrayList<StickerCategoryPojo> stickerGridDataCategory;
    public ArrayList<SubBannerPojo> subbannerGridData;
    public int temp;
    private TextSticker textSticker;
    private Typeface typeface, typeface1, typeface2;
    public Uri uri;
    /**
     * Final fields must be assigned exactly once in every constructor. The constructor below sets
     * them to 1000 and 5.
     */
    public final long totalScrollTime;
    public final int scrollPeriod;
    public int count;
    private String TAG;
    public int newmode;

    /**
     * The framework creates activities through a public no-argument constructor, so this one must
     * stay. Only plain values are set here, because the activity is not yet attached to a context
     * at this point.
     */
    public SecondActivity() {
        totalScrollTime = 1000L;
        scrollPeriod = 5;
        count = 0;
        TAG = "Edit_Image Activity";
        newmode = 0;
    }

}
