package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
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
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This is the collage editor screen. It fills up to 15 image slots from the frame or template
 * selection, then lets the user add frames, borders, patterns, overlays, stickers and text. The
 * share button captures parentLayout and passes the result on to FramesEffectActivity.
 */
public class SecondActivity extends Activity implements View.OnClickListener {
    /**
     * These fields are public and static, so they outlive this activity instance and are visible
     * to other screens. onCreate replaces bits and tempBitmap each time it runs.
     */
    public static Bitmap bits;
    public static ArrayList<FrameModel> frame_array;
    public static int height;
    public static ArrayList<Bitmap> tempBitmap;
    public static int width;
    public ArrayList<Bitmap> stickerGridData;
    public MyAdapter myAdapter1, myAdapter2;
    public Drawable name, second;
    /**
     * These are boxed Booleans, assigned from the intent at the start of onCreate. Before that
     * assignment they are null, and using them in an `if` would throw on unboxing.
     */
    public Boolean framemode, templatemode;
    public TextView frame_textV, design_text, sticker_textV, save_textV, more_text, overlay_text, blnd;
    public ImageButton btn_invisible, btn_back, done, canceldata, stcancel, removetext, hide_view;
    public SeekBar sizebar, shadowbar, opacitybar, seekBarStickerOpacity;
    public Button addtext, italic, bold, opacity, shadow, size, closeseekbar, closesticker;
    public ImageView pattern_btn, share, more_opt, design_btn, border_btn, sticker, border_color, overlays_btn, imageView10, frame_btn, frame,
            overlayimageview, imageview0, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
            imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView19, imageView24, imageView23,
            imageView22, imageView21, imageView20, imageView18, helpScreenImageView;
    public ImageButton closeSeekBarStickerOpacity;
    public FloatingActionButton ok_button, cancel_btn;
    public RelativeLayout border, edit, screen_child, screen, layout;
    public TextView frame_text, edit1, shadowok, sizeok, opacityok;
    public LinearLayout removesticker, removeseekbar, canceloverlay, removeslide, removebackslide,
            six, five, four, eleven, eight, nine, seven, one, blendlayout,
            sticker_scroll, effectLayout, patternlayout, buttonbar, border_scroll, sticker_data, scrollmenu,
            optionLayout, pattern_scroll, overlaydata, overlay_scroll, opacitylayout, shadowlayout, sizelayout,
            linearLayoutSeekerSticker, cancelLayout;
    public String string, string2;
    /**
     * These two colors tint toolbar icons and labels. activeColor marks the open tab and
     * deactiveColor all the others.
     */
    public int activeColor, deactiveColor;
    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<Integer> arrayList1, arrayList2;
    public GPUImage mGPUImage;
    public LayoutInflater inflater;
    public LinearLayout atview;
    public FrameLayout progressbar;
    /**
     * currentImg is the slot index shared by the filter "done" action (slot in setImage) and the
     * blend slider (index into touchImageView). It must point at an existing image in both.
     */
    public int currentImg;
    private InterstitialAd mAdmobInterstitial, mAdmobInterstitialOverlay, mAdmobInterstitialSticker;
    private InterstitialAd mAdmobInterstitialGal, mAdmobInterstitialFrame;
    private StickerView mCurrentView;
    private FontProvider fontProvider;
    private int screenwidth;
    private float scaleX;
    private ArrayList<View> mViews;
    private GridView framelayGridview;
    private GridView overlayGridViewCategory, overlayGridView;
    private GridView stickerGridViewCategory, stickerGridView;
    private View framescroll;
    private boolean isOldFrame;
    private RelativeLayout parentLayout;

    private TextImageSticker mainstickerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        Log.e("entering", "secondActivity");

        // Everything in setup runs inside this try block. Any exception while finding views,
        // loading assets or filling the slots ends in a toast and finish(), not a partly built
        // screen.
        try {

            // The launching intent must carry an extras bundle, or this line throws and the catch
            // at the end closes the activity. A missing key reads as false. After these lines the
            // Boolean fields are never null, so the later `if (framemode)` unboxing is safe from
            // here on.
            framemode = getIntent().getExtras().getBoolean("framemode");
            templatemode = getIntent().getExtras().getBoolean("templatemode");
            isOldFrame = getIntent().getExtras().getBoolean("isOldFrame");
            DisplayMetrics metrics = new DisplayMetrics();
            Context context1 = this.getApplicationContext();
            WindowManager manager = (WindowManager) context1.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                display.getMetrics(metrics);
            }
            progressbar = findViewById(R.id.progress_bar);

            // scale factor relative to a 612px reference width
            screenwidth = metrics.widthPixels;
            // Example: a 1080px-wide screen gives 1080 / 612 ≈ 1.76. If the WindowManager lookup
            // above returned null, the metrics are never filled, widthPixels stays 0, and scaleX
            // is 0.
            scaleX = screenwidth / 612f;

            // Ads are requested before any view lookups. Each load call only starts a request, and
            // the isLoaded() checks in the tap handlers decide later whether an ad is ready.
            showAdMob();
            context = this;
            mAdmobInterstitial = new InterstitialAd(this);
            mAdmobInterstitial.setAdUnitId(getString(R.string.admob_full_id));
            mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstital();
            // The gallery ad and the frame ad below are built from the same ad unit string. Each
            // still loads as its own InterstitialAd instance.
            mAdmobInterstitialGal = new InterstitialAd(this);
            mAdmobInterstitialGal.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialGal.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalGal();
            mAdmobInterstitialFrame = new InterstitialAd(this);
            mAdmobInterstitialFrame.setAdUnitId(getString(R.string.admob_sticker_full_id));
            mAdmobInterstitialFrame.loadAd(new AdRequest.Builder().build());
            loadAdMobInterstitalFrame();
            bits = getBitmap(R.drawable.defaultimage);
            // All 15 slots start out pointing at the same default bitmap object. The frame and
            // template branches below overwrite slots 0 to size-1 with set(). A selection of more
            // than 15 images throws there, and the catch block then closes the screen.
            tempBitmap = new ArrayList<>(Collections.nCopies(15, bits));

            Display display = getWindowManager().getDefaultDisplay();
            height = display.getHeight();
            width = display.getWidth();
            // Example: on a 720px-wide display this gives 700, which is capped to 550. On a 480px
            // display it stays at 460.
            maxResolution = width - 20;
            if (maxResolution > 550f)
                maxResolution = 550f;

            typeface1 = Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf");
            activeColor = getResources().getColor(R.color.blue);
            deactiveColor = getResources().getColor(R.color.normal);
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
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            arrayList1 = new ArrayList<>();
            arrayList2 = new ArrayList<>();
            inflater = LayoutInflater.from(this);
            mGPUImage = new GPUImage(this);
            mGPUImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
            for (int i = 0; i < loveframes.length; i++) {
                int frame = loveframes[i];
                arrayList1.add(frame);
            }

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
            // All 25 thumbnails in the filter strip share this activity's onClick(View) and are
            // told apart by view id there.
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

            // The four action icons are handed to mainstickerview as one list. Each is created
            // with a different second argument (1, 3, 0, 2) and paired with its own event.
            BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_delete), 1);
            deleteIcon.setIconEvent(new DeleteIconEvent());
            BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_resize), 3);
            zoomIcon.setIconEvent(new ZoomIconEvent());
            BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_flip), 0);
            flipIcon.setIconEvent(new FlipHorizontallyEvent());
            BitmapStickerIcon flipIconVertically = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flipbtn), 2);
            flipIconVertically.setIconEvent(new FlipVerticallyEvent());
            mainstickerview.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipIconVertically));
            // Unlocked so stickers can be moved, zoomed and deleted while editing. The share
            // handler locks the view before capturing. constrained is switched on so stickers are
            // kept within the view.
            mainstickerview.setLocked(false);
            mainstickerview.setConstrained(true);

            // This field sticker is configured but not added to mainstickerview here. The "add
            // text" button builds and adds its own local instance. The font dialog below tests
            // this field only for non-null.
            textSticker = new TextSticker(this);
            textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
            textSticker.setText("Hello, world!");
            textSticker.setTextColor(Color.BLACK);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.resizeText();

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
                    // A tap outside all stickers forces a redraw only when the current sticker is
                    // a text sticker.
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        mainstickerview.invalidate();
                        Log.d(TAG, "onStickerNotClicked");
                    }
                }

                @Override
                public void onStickerDoubleTapped(Sticker tappedSticker) {
                    // Only text stickers open the edit dialog. A double tap on any other sticker
                    // just logs.
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        // create a dailog box
                        LayoutInflater factory = LayoutInflater.from(SecondActivity.this);
                        final View textEntryView = factory.inflate(R.layout.custom_dailog, null);
                        // The current text is kept in string2 so the dialog opens pre-filled with
                        // it.
                        string2 = (((TextSticker) mainstickerview.getCurrentSticker()).getText());
                        AlertDialog.Builder alert = new AlertDialog.Builder(SecondActivity.this);

                        // set the dailog box for edttext and send its data
                        alert.setView(textEntryView);
                        final EditText userInputDialogEditText = (EditText) textEntryView.findViewById(R.id.dialogEditText);
                        userInputDialogEditText.setText(string2);
                        userInputDialogEditText.requestFocus();
                        // Not cancelable, so only the two buttons close the dialog. The edit is
                        // applied only through "Update Text".
                        alert.setCancelable(false);

                        // parse of userinputdialogedittext to string
                        alert.setPositiveButton("Update Text", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The textSticker field is replaced by a fresh, unconfigured
                                // instance. The edited text goes to getCurrentSticker, not to this
                                // field.
                                textSticker = new TextSticker(getApplicationContext());
                                string = userInputDialogEditText.getText().toString();
                                ((TextSticker) mainstickerview.getCurrentSticker()).setText("" + string);
                                ((TextSticker) mainstickerview.getCurrentSticker()).resizeText();
                                mainstickerview.invalidate();
                                // Inside this anonymous listener `sticker` resolves to the toolbar
                                // ImageView field, not to the tapped sticker (that parameter is
                                // named tappedSticker). The value logged is the height of the
                                // sticker button, in pixels.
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

            // The help overlay is made visible on every creation of this screen and hidden again
            // with one tap.
            if (helpScreenImageView.getVisibility() == View.GONE){
                helpScreenImageView.setVisibility(View.VISIBLE);
            }

            helpScreenImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    helpScreenImageView.setVisibility(View.GONE);
                }
            });

            done.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The filtered result replaces the image in slot currentImg. The GPUImage
                    // source is cleared with Uri.EMPTY only when the effect panel is open, and the
                    // panel is hidden in the same step.
                    Bitmap filtredBitmap = mGPUImage.getBitmapWithFilterApplied();
                    setImage(currentImg, filtredBitmap);
                    if (effectLayout.getVisibility() == View.VISIBLE) {
                        mGPUImage.setImage(Uri.EMPTY);
                        effectLayout.setVisibility(View.GONE);
                    }
                }
            });

            myAdapter1 = new MyAdapter(SecondActivity.this, arrayList1);
            recyclerView.setAdapter(myAdapter1);
            // Frame mode copies the chosen images into the slots in order, hides the pattern and
            // blend panels, and lays them out with setImage(). Both flags are read independently.
            // If both are true, the template block below also runs and overwrites the same slots.
            if (framemode) {
                for (int i = 0; i < FrameSelectActivity.selectedItems.size(); i++) {
                    tempBitmap.set(i, FrameSelectActivity.selectedItems.get(i));
                }
                patternlayout.setVisibility(View.GONE);
                blendlayout.setVisibility(View.GONE);
                setImage();
            }
            // Template mode copies the chosen images the same way, then builds the layout from the
            // static cat and tfvalue of TemplateSelectActivity. Those must be set before this
            // activity starts.
            if (templatemode) {
                for (int i = 0; i < TemplateSelectActivity.selectedItems.size(); i++) {
                    tempBitmap.set(i, TemplateSelectActivity.selectedItems.get(i));
                }
                frame_text.setText("Frames");
                inletImage(TemplateSelectActivity.cat, TemplateSelectActivity.tfvalue);
            }
            btn_invisible.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUpDown(framescroll);
                }
            });

            design_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Every tab handler re-tints every toolbar icon and label, so that only its
                    // own tab shows activeColor. A new tab has to be added to each of these
                    // handlers, or an old highlight will stay lit.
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
                        // The current collage views are removed before inletImage builds the new
                        // layout into the screen, so two layouts never stack.
                        screen.removeAllViews();
                    }

                    // The category is written to a static field of FrameSelectActivity, shared
                    // beyond this screen, before the layout is rebuilt. This button reloads
                    // loveframes and calls inletImage(1, 0). The frame button does the same with
                    // designframes and 2.
                    FrameSelectActivity.cat = 1;
                    slideUpDown(framescroll);

                    // The same list object is cleared and refilled, and a new adapter is created
                    // around it on every tap.
                    arrayList1.clear();
                    for (int i = 0; i < loveframes.length; i++) {
                        int frame = loveframes[i];
                        arrayList1.add(frame);
                    }
                    myAdapter1 = new MyAdapter(SecondActivity.this, arrayList1);

                    recyclerView.setAdapter(myAdapter1);

                    inletImage(1, 0);
                }
            });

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
                    // Category 2 goes into the same static field used by the design button. The
                    // border background is cleared before the new layout is built.
                    FrameSelectActivity.cat = 2;
                    slideUpDown(framescroll);
                    arrayList2.clear();
                    for (int i = 0; i < designframes.length; i++) {
                        int frame = designframes[i];
                        arrayList2.add(frame);
                    }
                    myAdapter2 = new MyAdapter(SecondActivity.this, arrayList2);

                    recyclerView.setAdapter(myAdapter2);
                    border.setBackgroundColor(0);
                    inletImage(2, 0);
                }
            });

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

                    // A ready frame ad takes over this tap. It is shown, and neither edit mode nor
                    // the toast runs. Edit mode opens only when no ad is loaded and postionxml is
                    // 19 or less. Higher values get the "can't apply border" toast.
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
                    // edit1 is the heading of the edit panel. Each sub-mode writes its own label
                    // before opening its tool.
                    edit1.setText("Color Mode");
                    colorpicker();
                }
            });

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

                    // In frame mode the grid reads the static frame_array, which must already hold
                    // the frame list when this is tapped. Otherwise the plain FrameAdapter is used
                    // with the value 1.
                    if (framemode) {
                        framelayGridview.setAdapter(new FrameGridAdapter(v.getContext(), frame_array, true));
                    } else {
                        framelayGridview.setAdapter(new FrameAdapter(v.getContext(), 1));
                    }
                    framelayGridview.setVisibility(View.VISIBLE);
                    hide_view.setVisibility(View.VISIBLE);
                }
            });

            overlays_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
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
                    // The scroll area is emptied before one freshly inflated overlay layout is
                    // added, so repeated taps never stack copies. Inflating with attachToRoot
                    // false gives the view the parent's layout params without adding it twice.
                    overlay_scroll.removeAllViews();
                    atview = (LinearLayout) inflater.inflate(R.layout.overlay, overlay_scroll, false);
                    overlay_scroll.addView(atview);
                    edit1.setText("Border Mode");
                    launchexterior();
                }
            });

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
                    // name and second.
                    name = screen_child.getBackground();
                    second = border.getBackground();
                }
            });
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
                    // Cancelling drops the stored backgrounds and sets both layouts to color 0,
                    // which is fully transparent.
                    name = null;
                    second = null;
                    screen_child.setBackgroundColor(0);
                    border.setBackgroundColor(0);
                }
            });

            // This must run before any overlay tap. The listener below calls isLoaded() on
            // mAdmobInterstitialOverlay without a null check, and onCreate does not create that ad
            // itself.
            loadAdMobInterstitalOverlay();
            overlayimageview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    framelayGridview.setVisibility(View.GONE);
                    // Unlike the "more" button, showing this ad does not end the handler. The
                    // overlay grid still opens underneath it.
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

                    ImageUtils utils = new ImageUtils(context);
                    // Overlays are fetched only when a network is available. Offline, only a toast
                    // is shown, and the grids stay hidden because they were hidden earlier in this
                    // handler.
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
                public void onClick(View arg0) {
                    canceloverlay.setVisibility(View.GONE);
                    overlaydata.setVisibility(View.GONE);
                }
            });

            // Same ordering rule as for the overlay ad. mAdmobInterstitialSticker is read without
            // a null check in the sticker tap below.
            loadAdMobSticker();
            sticker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
                    // Online, the category grid starts hidden and the loader is given both grids
                    // and hide_view to manage. Offline, the frame and border panels are also
                    // closed.
                    if (utils.isNetworkAvailable()) {
                        stickerGridView.setVisibility(View.VISIBLE);
                        stickerGridViewCategory.setVisibility(View.GONE);
                        hide_view.setVisibility(View.VISIBLE);
                        // Fully qualified because two classes named LoadingSticker exist. The
                        // import at the top refers to the OverlayStickerLoading one used for
                        // overlays, while stickers come from ServerStickerLoading.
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

            stcancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Each panel is hidden only if it is currently visible, and the bottom bar
                    // comes back only if it was GONE. Other states are left untouched.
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

            textsticker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
                    // The text tool row and its close button are shown together. removetext hides
                    // the row and all three slider panels again.
                    textbuttonscroll.setVisibility(View.VISIBLE);
                    removetext.setVisibility(View.VISIBLE);
                }
            });


            border_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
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
                    // closeseekbar is shown only if it was fully GONE. An INVISIBLE state would be
                    // left alone.
                    if (closeseekbar.getVisibility() == View.GONE) {
                        closeseekbar.setVisibility(View.VISIBLE);
                    }

                    // Same postionxml threshold as the "more" button: only shapes up to 19 take a
                    // radius. closeseekbar is made visible above before this check, so it also
                    // shows on the toast branch, and its own handler hides it together with
                    // border_scroll.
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
            closeseekbar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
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

            seekBarStickerOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mCurrentView != null) {
                        // Sticker opacity follows the raw slider progress. With no current sticker
                        // view, moving the slider does nothing.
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

            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The sticker view is locked before the layout is captured below. It is never
                    // unlocked in this handler, because the activity normally finishes afterwards.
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

                    // Editing is turned off on the current sticker view before capture, and only
                    // when sticker_set is true and a view exists.
                    if (sticker_set && mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }

                    // Order matters here. The cache has to be enabled before it is read, and the
                    // bitmap is built from it before destroyDrawingCache discards it. The result
                    // reaches the next screen only through the static SFramesEffectBitmap field.
                    parentLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(parentLayout.getDrawingCache());
                    parentLayout.destroyDrawingCache();
                    FramesEffectActivity.SFramesEffectBitmap = bitmap;
                    // When the ad is shown, this handler neither starts FramesEffectActivity nor
                    // finishes. The captured bitmap is already waiting in the static field for
                    // whoever opens that screen next. Without a loaded ad the handler moves on at
                    // once and closes this activity.
                    if (mAdmobInterstitial.isLoaded()) {
                        mAdmobInterstitial.show();
                    } else {
                        startActivity(new Intent(SecondActivity.this, FramesEffectActivity.class));
                        finish();
                    }
                }
            });

            // hide_view acts as a shared dismiss area. One tap closes every grid and the blend
            // panel, then hides itself.
            hide_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    stickerGridView.setVisibility(View.GONE);
                    stickerGridViewCategory.setVisibility(View.GONE);
                    overlayGridViewCategory.setVisibility(View.GONE);
                    overlayGridView.setVisibility(View.GONE);
                    framelayGridview.setVisibility(View.GONE);
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                    hide_view.setVisibility(View.GONE);
                }
            });

            touchImageSeekHideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.touchImageBlend).setVisibility(View.GONE);
                }
            });

            // Every tap adds another centered default text sticker. Editing its text happens
            // through the double-tap dialog.
            addtext.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    frame.setColorFilter(deactiveColor);
                    frame_text.setTextColor(deactiveColor);

                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    // This local variable shadows the textSticker field. Each tap adds a new
                    // sticker to mainstickerview and leaves the field unchanged.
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

            italic.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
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
                public void onClick(View arg0) {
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
                public void onClick(View arg0) {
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

            textfont.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    opacitylayout.setVisibility(View.GONE);
                    sizelayout.setVisibility(View.GONE);
                    shadowlayout.setVisibility(View.GONE);

                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {
                        // The font list is read from fontProvider when the dialog opens, and the
                        // chosen position indexes into that same list.
                        final List fonts = fontProvider.getFontNames();
                        final FontsAdapter adapter = new FontsAdapter(SecondActivity.this, fonts, fontProvider);
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondActivity.this);
                        builder.setTitle("SELECT FONT");
                        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The check is on the textSticker field, which is declared as a
                                // TextSticker, so it passes whenever the field is non-null. The
                                // sticker that gets restyled is whatever getCurrentSticker returns
                                // when a font is picked. It was last checked when the dialog
                                // opened, not here.
                                if (textSticker instanceof TextSticker) {
                                    // Font names are stored without an extension. The asset file
                                    // is the name plus ".ttf", and the text is re-measured after
                                    // the typeface changes.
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
            shadow.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The shadow, opacity and size panels are mutually exclusive. Opening one
                    // hides the other two, and each has its own button to close it.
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
            shadowok.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    shadowlayout.setVisibility(View.GONE);
                }
            });

            opacity.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View arg0) {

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
                public void onClick(View arg0) {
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


            textcolor.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View arg0) {
                    if (mainstickerview.getCurrentSticker() instanceof TextSticker) {

                        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(SecondActivity.this);
                        colorPicker.setTitle("select color");
                        // The picker always opens on white, not on the sticker's current color.
                        // The color is applied in the positive button, and only if a text sticker
                        // is still current.
                        colorPicker.initialColor(Color.WHITE);
                        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPicker.density(8);
                        colorPicker.setPositiveButton("ok", new ColorPickerClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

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
                        // The dialog is shown without blocking, so this redraw happens before any
                        // color is chosen. The visible change comes from the invalidate in the
                        // positive handler.
                        mainstickerview.invalidate();
                    } else {
                        Toast.makeText(SecondActivity.this, R.string.selected, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Set before the listener is attached, so the starting value of 255 does not change
            // the alpha of whatever sticker is current.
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

            // The initial progress is set before the listener is attached, so this start value
            // does not change any image.
            touchImageBlendSeekbar.setProgress(255);
            touchImageBlendSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {


                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (touchImageView != null) {
                        // Unlike the text opacity slider, the progress goes to the image unscaled,
                        // so 255 is fully opaque. Only the array is null-checked. currentImg must
                        // be a valid index with a non-null element when the slider moves.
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
            // This only closes the text tools. Text stickers already on the canvas stay.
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

}
