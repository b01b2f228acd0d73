/*
 * Builds a landscape collage editor. A container with a fixed aspect ratio holds one zoomable
 * photo view per sub-frame slot, with the frame artwork drawn above them, plus image stickers and
 * a separate text-sticker layer on top. Callers set the frame through setData or NewsetData on the
 * companion before the activity starts; onCreate then sizes the container, fills the slot bitmaps,
 * wires the text tools and builds the frame through setInitialFrame. Tapping a slot stores its
 * index in currentImage and opens a dialog, and a chosen photo returns through the album picker
 * and onActivityResult into that slot. Save renders the container and the text layer into one
 * bitmap and hands it to FramesEffectActivity, while much of the state lives in the companion
 * object and is shared across instances.
 */
package com.telrania.lovecollages

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.Layout
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.darsh.multipleimageselect.activities.AlbumSelectActivity
import com.darsh.multipleimageselect.models.Image
import com.telrania.lovecollages.FrameLoad.FrameModel
import com.telrania.lovecollages.FrameLoad.LandscapeFrameGridAdapter
import com.telrania.lovecollages.FrameLoad.SubFrameModel
import com.telrania.lovecollages.ServerStickerForLandscapeFrame.LoadingSticker
import com.telrania.lovecollages.TextSticker.BitmapStickerIcon
import com.telrania.lovecollages.TextSticker.DeleteIconEvent
import com.telrania.lovecollages.TextSticker.FlipHorizontallyEvent
import com.telrania.lovecollages.TextSticker.FlipVerticallyEvent
import com.telrania.lovecollages.TextSticker.FontProvider
import com.telrania.lovecollages.TextSticker.TextImageSticker
import com.telrania.lovecollages.TextSticker.TextSticker
import com.telrania.lovecollages.TextSticker.ZoomIconEvent
import com.telrania.lovecollages.utils.ImageUtils
import com.telrania.lovecollages.view.StickerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.util.Collections

/**
 * The suppression covers the deprecated calls used below, such as getDrawable(int), getColor(int),
 * the drawing cache, defaultDisplay, startActivityForResult, AsyncTask and ProgressDialog.
 */
@Suppress("DEPRECATION")
class LandScapeFrame : AppCompatActivity() {
    val TAG = "LandScapeFrame Activity"
    /**
     * Layer holding the text stickers, found in onCreate. textFunction gives it its corner icons
     * and listener, and save locks it before drawing it onto the output.
     */
    lateinit var mainstickerview:TextImageSticker
    private var rl_text_sticker: RelativeLayout? = null
    private var ll_frame: LinearLayout? = null
    private var ll_overlay: LinearLayout? = null
    private var ll_save:LinearLayout? = null

    /**
     * Labels of the five bottom-bar entries; each is tinted together with the matching icon below.
     */
    private var ll_frame_txt: TextView? = null
    private var ll_overlay_txt: TextView? = null
    private var ll_save_txt: TextView? = null
    private var ll_sticker_txt: TextView? = null
    private var ll_text_sticker_txt: TextView? = null

    private var ll_frame_btn: ImageView? = null
    var ll_sticker_btn: ImageView? = null
    private var ll_over_btn: ImageView? = null
    private var ll_text_sticker_btn:ImageView? = null
    private var ll_save_btn: ImageView? = null
    private var ll_text_sticker:LinearLayout? = null
    private var ll_sticker:LinearLayout? = null
    lateinit var textSticker: TextSticker
    internal lateinit var fontProvider: FontProvider
    lateinit var stickerGridData: ArrayList<Bitmap>
    var editedText: String = ""
    var currentText: String = ""
    private var textbuttonscroll: HorizontalScrollView? = null
    lateinit var removetext:ImageButton
    lateinit var addtext: Button
    lateinit var italic: Button
    lateinit var textfont: Button
    lateinit var textcolor: Button
    lateinit var underline: Button
    lateinit var bold: Button
    lateinit var shadow: Button
    lateinit var size: Button
    lateinit var opacity:Button
    lateinit var shadowok: TextView
    lateinit var sizeok: TextView
    lateinit var opacityok: TextView
    lateinit var shadowbar:SeekBar
    lateinit var sizebar:SeekBar
    lateinit var opacitybar:SeekBar
    /**
     * Slider panels for opacity, shadow and size; the button handlers show at most one of them at
     * a time.
     */
    lateinit var opacitylayout:LinearLayout
    lateinit var shadowlayout:LinearLayout
    lateinit var sizelayout:LinearLayout
    private var lparams: RelativeLayout.LayoutParams? = null

    /**
     * Tint colors loaded from resources in onCreate; the bar helpers give activeColor to the
     * selected tool and deactiveColor to the rest.
     */
    private var activeColor: Int = 0
    private var deactiveColor: Int = 0
    private var stickerGridView: GridView? = null
    private var stickerGridViewCategory: GridView? = null
    private var overlayGridViewCategory: GridView? = null
    private var overlayGridView: GridView? = null
    private var framelayGridview:GridView? = null
    /**
     * Image stickers in the order they were added. onTop reorders only this list, and delete
     * removes an entry from both this list and container.
     */
    private var mViews: ArrayList<View>? = null
    /**
     * Sticker currently in edit mode. onCreate seeds it with a detached StickerView, so the first
     * setCurrentEdit and save can call setInEdit(false) without meeting a null.
     */
    internal var mCurrentView: StickerView? = null
    private var sticker_set = false
    /**
     * Close control shown next to the frame, sticker and overlay panels; hideAll hides it again.
     */
    lateinit var hide_view:ImageButton
    lateinit var touchImageHideLayout: ImageView
    /**
     * Blend panel opened by the Blend entry of the slot dialog; hideAll hides it.
     */
    lateinit var touchImageBlendLayout: LinearLayout
    lateinit var touchImageBlendSeekbar: SeekBar
    private var adView: AdView? = null
    /**
     * Screen width in pixels, read once in onCreate; it sets the container width and, together
     * with scale, the container height.
     */
    private var displaywidth = 0
    private var helpScreenImageView: ImageView? = null

    /**
     * Adds a bitmap as an image sticker that fills the container, registers it in mViews and makes
     * it the only sticker in edit mode; the callbacks below keep mViews and container in step.
     */
    fun addStickerViewBitmap(bitmap:Bitmap){
        makeDeactiveAllButton()
        sticker_set = true
        val stickerView = StickerView(this)
        stickerView.setImageBitmap(bitmap)
        stickerView.setOperationListener(object : StickerView.OperationListener {
            override fun onDeleteClick() {
                mViews!!.remove(stickerView)
                container!!.removeView(stickerView)
            }

            override fun onEdit(stickerView: StickerView) {
                // Edit mode is turned off on the previous sticker before switching, so only one
                // sticker shows its controls.
                mCurrentView!!.setInEdit(false)
                mCurrentView = stickerView
                mCurrentView!!.setInEdit(true)
            }
            override fun onTop(stickerView: StickerView) {
                // A sticker that is already last stays in place; otherwise it is removed and
                // appended. For example, with [A, B, C], tapping A gives [B, C, A].
                val position = mViews!!.indexOf(stickerView)
                if (position == mViews!!.size - 1) {
                    return
                }
                val stickerTemp = mViews!!.removeAt(position) as StickerView
                mViews!!.add(mViews!!.size, stickerTemp)
            }
        })
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        container!!.addView(stickerView, params)
        mViews!!.add(stickerView)
        setCurrentEdit(stickerView)
    }
    /**
     * Keeps the one-in-edit rule: the old current sticker is cleared first, then the given one is
     * marked.
     */
    private fun setCurrentEdit(stickerView: StickerView) {
        if (mCurrentView != null) {
            mCurrentView!!.setInEdit(false)
        }
        mCurrentView = stickerView
        mCurrentView!!.setInEdit(true)
    }
    /**
     * Opens the album picker for a single image. Request code 2000 is matched in onActivityResult,
     * which writes the result into the slot held by currentImage.
     */
    private fun choosePic1() {
        val intent = Intent(this@LandScapeFrame, AlbumSelectActivity::class.java)
        intent.putExtra("limit",1)
        startActivityForResult(intent, 2000)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request 2000 with RESULT_OK is handled, so a cancelled pick leaves the slot as
            // it was.
            2000 -> if (resultCode == Activity.RESULT_OK) {
                // Any failure in this block ends in the toast. That includes missing extras, an
                // empty list, currentImage still being -1, or a file that decodeFile cannot read,
                // because its null result fails the non-null Bitmap type.
                try {
                    val images = data!!.getParcelableArrayListExtra<Image>("images")!!
                    val bitmap: Bitmap = BitmapFactory.decodeFile(images[0].path)
                    // The slot bitmap is stored first so that any later rebuild from tempBitmap
                    // shows the new photo; then the visible view is updated.
                    tempBitmap!![currentImage] = bitmap
                    addingReEditedImagesToLayouts(bitmap)
                } catch (e:Exception) {
                    Toast.makeText(this@LandScapeFrame, "Unsuppored Image",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Accessors for the adView field; onCreate loads the AdView from the layout directly, not
     * through this field.
     */
    fun getAdView(): AdView? {
        return adView
    }

    fun setAdView(adView: AdView?) {
        this.adView = adView
    }
    /**
     * Closes the frame picker panel and resets all bar tints.
     */
    fun hideFrame() {
        makeDeactiveAllButton()
        framelayGridview!!.visibility = View.GONE
        hide_view.visibility = View.GONE
    }

    /**
     * Hides every tool panel at once. Each bar button calls this before opening its own panel, so
     * at most one panel is visible; bar tints are left unchanged.
     */
    fun hideAll() {
        framelayGridview!!.visibility = View.GONE
        hide_view.visibility = View.GONE
        stickerGridView!!.visibility = View.GONE
        stickerGridViewCategory!!.visibility = View.GONE
        overlayGridView!!.visibility = View.GONE
        overlayGridViewCategory!!.visibility = View.GONE
        hide_view.visibility=View.GONE
        textbuttonscroll!!.visibility = View.GONE
        removetext.visibility = View.GONE
        touchImageBlendLayout.visibility = View.GONE
    }

    /**
     * Resets the icon and label tint of all five bar entries.
     */
    private fun makeDeactiveAllButton() {
        ll_frame_btn!!.setColorFilter(deactiveColor)
        ll_frame_txt!!.setTextColor(deactiveColor)
        ll_sticker_btn!!.setColorFilter(deactiveColor)
        ll_sticker_txt!!.setTextColor(deactiveColor)
        ll_over_btn!!.setColorFilter(deactiveColor)
        ll_overlay_txt!!.setTextColor(deactiveColor)
        ll_text_sticker_btn!!.setColorFilter(deactiveColor)
        ll_text_sticker_txt!!.setTextColor(deactiveColor)
        ll_save_btn!!.setColorFilter(deactiveColor)
        ll_save_txt!!.setTextColor(deactiveColor)
        }
    /**
     * The reset runs first, so only the given entry ends up highlighted.
     */
    private fun makeActiveButton(imageView: ImageView, textView: TextView) {
        makeDeactiveAllButton()
        imageView.setColorFilter(activeColor)
        textView.setTextColor(activeColor)
    }
    /**
     * Asks the runtime to run pending finalizers and collect garbage; these are requests, not
     * guarantees.
     */
    private fun freeMemory() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }
    // Renders the drawable resource into a new ARGB_8888 bitmap of its intrinsic size
    private fun getBitmap(drawableRes: Int): Bitmap {
        val drawable = resources.getDrawable(drawableRes)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * Sets up the text layer and its toolbar. Each style button acts only when the layer's current
     * sticker is a TextSticker and otherwise shows the selected-string toast. The shadow, opacity
     * and size buttons each open their own slider panel and hide the other two.
     */
    private fun textFunction(){
        fontProvider = FontProvider(resources)
        // Four corner controls, each with the position value passed as given: delete, resize,
        // horizontal flip and vertical flip. Each icon's event object carries out its action.
        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_delete),1)
        deleteIcon.setIconEvent(DeleteIconEvent())
        val zoomIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_resize), 3)
        zoomIcon.iconEvent = ZoomIconEvent()
        val flipIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_flip), 0)
        flipIcon.iconEvent = FlipHorizontallyEvent()
        val flipVerticalIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flipbtn), 2)
        flipVerticalIcon.iconEvent = FlipVerticallyEvent()
        mainstickerview.setIcons(listOf(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon))
        mainstickerview.setLocked(false)
        mainstickerview.isConstrained = true
        textSticker = TextSticker(this)
        textSticker.drawable = ContextCompat.getDrawable(applicationContext, R.drawable.sticker_transparent_background)!!
        textSticker.setText("Hello, world!")
        textSticker.setTextColor(Color.BLACK)
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        textSticker.resizeText()
        mainstickerview.setOnStickerOperationListener(StickerOperationListener(this))
        // Each tap adds a new centered text sticker with the default text and a transparent
        // background drawable, and closes any open slider panel.
        addtext.setOnClickListener(View.OnClickListener {
            opacitylayout.visibility=View.GONE
            sizelayout.visibility=View.GONE
            shadowlayout.visibility =View.GONE
            val sticker = TextSticker(this)
            sticker.setText("Hello, world!")
            sticker.setDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sticker_transparent_background)!!)
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
            sticker.resizeText()
            mainstickerview.addSticker(sticker)
            mainstickerview.invalidate()
            Toast.makeText(this, "Double tap text to edit text", Toast.LENGTH_LONG).show()

        })
        italic.setOnClickListener(View.OnClickListener {
            opacitylayout.visibility=View.GONE
            sizelayout.visibility=View.GONE
            shadowlayout.visibility =View.GONE
            if(mainstickerview.currentSticker is TextSticker){
                val textSticker = mainstickerview.currentSticker as TextSticker
                // Passes -0.25f to setStyle on the selected text sticker.
                textSticker.setStyle(-0.25f)
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }
        })
        underline.setOnClickListener(View.OnClickListener {
            opacitylayout.visibility=View.GONE
            sizelayout.visibility=View.GONE
            shadowlayout.visibility =View.GONE
            if(mainstickerview.currentSticker is TextSticker){
                val textSticker = mainstickerview.currentSticker as TextSticker
                textSticker.setUnderline(true)
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }

        })
        bold.setOnClickListener(View.OnClickListener {
            opacitylayout.visibility=View.GONE
            sizelayout.visibility=View.GONE
            shadowlayout.visibility =View.GONE
            if(mainstickerview.currentSticker is TextSticker){
                val textSticker = mainstickerview.currentSticker as TextSticker
                textSticker.setBold(true)
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }

        })
        // Font and color choices go through separate listener classes that receive this activity.
        textfont.setOnClickListener(FontPickClickListener(this))
        shadow.setOnClickListener(View.OnClickListener {
            if(mainstickerview.currentSticker is TextSticker){
                shadowlayout.visibility =View.VISIBLE
                opacitylayout.visibility=View.GONE
                sizelayout.visibility=View.GONE
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }

        })
        shadowok.setOnClickListener(View.OnClickListener {
            shadowlayout.visibility =View.GONE
        })

        opacity.setOnClickListener(View.OnClickListener {

            if(mainstickerview.currentSticker is TextSticker){
                opacitylayout.visibility =View.VISIBLE
                sizelayout.visibility =View.GONE
                shadowlayout.visibility =View.GONE
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }
        })
        opacityok.setOnClickListener(View.OnClickListener {
            opacitylayout.visibility =View.GONE
        })

        size.setOnClickListener(View.OnClickListener {
            if(mainstickerview.currentSticker is TextSticker){
                sizelayout.visibility =View.VISIBLE
                shadowlayout.visibility =View.GONE
                opacitylayout.visibility=View.GONE
                mainstickerview.invalidate()
            }else{
                Toast.makeText(this,R.string.selected,Toast.LENGTH_SHORT).show()
            }
        })
        sizeok.setOnClickListener(View.OnClickListener {
            sizelayout.visibility =View.GONE
        })
        textcolor.setOnClickListener(ColorPickerClickListener(this))
        // The opacity slider starts at 255.
        opacitybar.progress=255
        opacitybar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                if(mainstickerview.currentSticker is TextSticker){
                    val textSticker = mainstickerview.currentSticker as TextSticker
                    // Progress is divided by 1.2 and truncated, so 255 gives alpha 212 and 120
                    // gives 100. fromUser is not checked, so programmatic changes apply too, but
                    // only to a selected text sticker.
                    textSticker.setAlpha((progress/1.2).toInt())
                    mainstickerview.invalidate()
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        shadowbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(mainstickerview.currentSticker is TextSticker){
                    val textSticker = mainstickerview.currentSticker as TextSticker
                    // Uses integer division by 8: progress 0 to 7 gives shadow 0, and 20 gives 2.
                    textSticker.setShadow((progress/8))
                    mainstickerview.invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        sizebar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(mainstickerview.currentSticker is TextSticker){
                    val textSticker = mainstickerview.currentSticker as TextSticker
                    // Size is offset by 64, so progress 0 gives 64 and 36 gives 100.
                    textSticker.setTextsize(64+(progress).toFloat())
                    mainstickerview.invalidate()
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Close button for the text toolbar: it hides the button scroll, all three slider panels
        // and itself.
        removetext.setOnClickListener(View.OnClickListener {
            textbuttonscroll!!.visibility = View.GONE
            shadowlayout.visibility = View.GONE
            opacitylayout.visibility = View.GONE
            sizelayout.visibility = View.GONE
            removetext.visibility = View.GONE
        })
        // The blend slider starts at 255, and its changes go to AlphaSeekBarListener.
        touchImageBlendSeekbar.progress = 255
        touchImageBlendSeekbar.setOnSeekBarChangeListener(AlphaSeekBarListener())

    }

    /**
     * Back asks for confirmation in a dialog that cannot be dismissed by tapping outside it or
     * pressing Back.
     */
    override fun onBackPressed() {

        val exitDialog = AlertDialog.Builder(this@LandScapeFrame)
        exitDialog.setTitle("Exit")
        exitDialog.setIcon(R.mipmap.ic_launcher)
        exitDialog.setMessage("Do you really want to exit?")
        exitDialog.setCancelable(false)
        exitDialog.setPositiveButton("Yes", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Clearing tempBitmap drops the slot bitmaps kept in the companion object, so they
                // are not held after leaving; the next onCreate recreates the list.
                if (tempBitmap != null) {
                    tempBitmap = null
                }
                freeMemory()
                this@LandScapeFrame.setResult(Activity.RESULT_OK)
                // Returns to MainActivity explicitly before this screen finishes.
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()

            }
        })
            .setNegativeButton("No", CancelDialogListener)

        exitDialog.create().show()

    }

    /**
     * The order matters: views are found, the placeholder and slot bitmaps are built and the scale
     * factors are set before the text tools and the frame. setInitialFrame relies on container,
     * tempBitmap, scaleX and scaleY already being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_land_scape_frame)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        displaywidth = metrics.widthPixels
        // Loads a banner ad into the layout's AdView.
        val adRequestBuilder = AdRequest.Builder()
        adRequestBuilder.addTestDevice("C7A3D07908097CAD9B5214E38D2CF8B7")
        (findViewById<View>(R.id.adView) as AdView).loadAd(adRequestBuilder.build())
        mCurrentView = StickerView(this)
        // Fresh lists on each creation; the companion's touchImageViewList would otherwise keep
        // views from an earlier instance.
        touchImageViewList = ArrayList()
        mViews = ArrayList()
        container = findViewById(R.id.container)
        rl_text_sticker = findViewById<View>(R.id.rl_text_sticker) as RelativeLayout
        mainstickerview = findViewById<View>(R.id.thmainstickerview) as TextImageSticker
        ll_frame = findViewById<View>(R.id.ll_frames_btn) as LinearLayout
        ll_overlay = findViewById<View>(R.id.ll_overlay_btn) as LinearLayout
        ll_save = findViewById<View>(R.id.ll_save) as LinearLayout
        textbuttonscroll = findViewById<View>(R.id.textbuttonsscroll) as HorizontalScrollView
        ll_text_sticker = findViewById<View>(R.id.ll_text_btn) as LinearLayout
        ll_sticker = findViewById<View>(R.id.ll_sticker_btn) as LinearLayout
        ll_frame_btn = findViewById<View>(R.id.frame_btn) as ImageView
        ll_frame_txt = findViewById<View>(R.id.frame_txt) as TextView
        ll_sticker_btn = findViewById<View>(R.id.sticker_btn) as ImageView
        ll_sticker_txt = findViewById<View>(R.id.sticker_text) as TextView
        ll_over_btn = findViewById<View>(R.id.overlay_btn) as ImageView
        ll_overlay_txt = findViewById<View>(R.id.overlay_txt) as TextView
        ll_text_sticker_btn = findViewById<View>(R.id.text_btn) as ImageView
        ll_text_sticker_txt = findViewById<View>(R.id.text_sticker_tv) as TextView
        ll_save_btn = findViewById<View>(R.id.save_btn) as ImageView
        ll_save_txt = findViewById<View>(R.id.save_txt) as TextView

        touchImageBlendLayout = findViewById<View>(R.id.touchImageBlend) as LinearLayout
        touchImageBlendSeekbar = findViewById<View>(R.id.touchImageSeekbar) as SeekBar
        hide_view = findViewById<View>(R.id.hide_view) as ImageButton
        touchImageHideLayout = findViewById<View>(R.id.touchImageSeekHideView) as ImageView
        helpScreenImageView = findViewById(R.id.help_imageView)

        stickerGridView = findViewById<View>(R.id.stickerGridView) as GridView
        stickerGridViewCategory = findViewById<View>(R.id.stickerGridViewCategory) as GridView
        overlayGridViewCategory = findViewById<View>(R.id.overlayGridViewCategory) as GridView
        overlayGridView = findViewById<View>(R.id.overlayGridView) as GridView
        framelayGridview = findViewById<View>(R.id.framegridview) as GridView

        // The frame picker grid uses frame_array from setData; NewsetData does not set it, so the
        // grid keeps whatever an earlier setData left.
        framelayGridview!!.adapter = LandscapeFrameGridAdapter(this, frame_array, false)
        addtext  = findViewById<View>(R.id.addbutton) as Button
        italic  = findViewById<View>(R.id.italicbutton) as Button
        underline = findViewById<View>(R.id.underlinebutton) as Button
        bold  = findViewById<View>(R.id.boldbutton) as Button
        textfont = findViewById<View>(R.id.textfont) as Button
        opacity= findViewById<View>(R.id.textopacity) as Button
        shadow = findViewById<View>(R.id.textshadow) as Button
        size = findViewById<View>(R.id.textsize) as Button
        textcolor = findViewById<View>(R.id.textcolorbutton) as Button
        opacityok= findViewById<View>(R.id.opacityok) as TextView
        shadowok= findViewById<View>(R.id.shadowok) as TextView
        sizeok= findViewById<View>(R.id.sizeok) as TextView
        opacitybar= findViewById<View>(R.id.opacitybar) as SeekBar
        shadowbar= findViewById<View>(R.id.shadowbar) as SeekBar
        sizebar= findViewById<View>(R.id.sizebar) as SeekBar
        shadowlayout = findViewById<View>(R.id.shadowlayout) as LinearLayout
        opacitylayout = findViewById<View>(R.id.opacitylayout) as LinearLayout
        sizelayout =findViewById<View>(R.id.sizelayout) as LinearLayout
        removetext =findViewById<View>(R.id.removetext) as ImageButton

        // Placeholder bitmap rendered from the default image drawable; checkBitmap later compares
        // slot bitmaps against it.
        bits = getBitmap(R.drawable.defaultimage)
        // Fifteen slots, all referring to the same placeholder bitmap. setInitialFrame reads
        // tempBitmap[i] for each sub-frame, so a frame can have at most 15 slots.
        tempBitmap = ArrayList(Collections.nCopies(15, bits!!))
        activeColor = resources.getColor(R.color.blue)
        deactiveColor = resources.getColor(R.color.normal)

        // Selected images fill the first slots in order; the remaining slots keep the placeholder,
        // and so does a failed decode (FrameSelectActivity adds SecondActivity.bits, null here).
        for (k in FrameSelectActivity.selectedItems.indices) {
            tempBitmap!![k] = FrameSelectActivity.selectedItems[k] ?: bits!!
        }

        // Sub-frame coordinates are mapped from an 850-by-612 layout, and since 850 × 0.72 = 612
        // the two factors are equal. For a 1080-pixel display, scaleX = 1080 / 850 ≈ 1.271 and
        // scaleY = 1080 × 0.72 / 612 ≈ 1.271.
        scaleY = displaywidth * scale / 612
        scaleX = displaywidth / 850f

        // The container is centered, with the display width and a height of width times 0.72; 1080
        // wide gives 1080 by 777 after truncation.
        lparams = RelativeLayout.LayoutParams(displaywidth, (displaywidth * scale).toInt())
        lparams!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        container!!.layoutParams = lparams
        // The text layer receives the same LayoutParams object, so text-sticker coordinates line
        // up with the frame beneath.
        rl_text_sticker!!.layoutParams = container!!.layoutParams

        textFunction()
        setInitialFrame()
        makeDeactiveAllButton()
        // hide_view closes whatever panel is open and clears the bar tints.
        hide_view.setOnClickListener {
            makeDeactiveAllButton()
            hideAll()
        }
        ll_frame!!.setOnClickListener {
            hideAll()
            makeActiveButton(ll_frame_btn!!, ll_frame_txt!!)
            framelayGridview!!.visibility = View.VISIBLE
            hide_view.visibility = View.VISIBLE
        }
        ll_sticker!!.setOnClickListener {
            hideAll()
            makeActiveButton(ll_sticker_btn!!, ll_sticker_txt!!)
            // The sticker and overlay grids need the network. When offline only a toast appears,
            // and the panels stay hidden from the earlier hideAll.
            if (ImageUtils(this).isNetworkAvailable) {
                stickerGridView!!.visibility = View.VISIBLE
                stickerGridViewCategory!!.visibility = View.GONE
                hide_view.visibility = View.VISIBLE
                // LoadingSticker fills the sticker grids and receives both grids and hide_view.
                LoadingSticker(this).getDetail(stickerGridView!!, stickerGridViewCategory!!, hide_view)
            } else {
                Toast.makeText(this, R.string.enable, Toast.LENGTH_LONG).show()
            }
        }
        ll_overlay!!.setOnClickListener {
            hideAll()
            makeActiveButton(ll_over_btn!!, ll_overlay_txt!!)
            if (ImageUtils(this).isNetworkAvailable) {
                overlayGridView!!.visibility = View.VISIBLE
                overlayGridViewCategory!!.visibility = View.GONE
                hide_view.visibility = View.VISIBLE
                // The overlay loader is the LoadingSticker class from the overlay package, called
                // with the overlay grids.
                com.telrania.lovecollages.OverLayStickerForLandscape.LoadingSticker(this).getDetail(overlayGridView!!, overlayGridViewCategory!!, hide_view)
            } else {
                Toast.makeText(this, "Enable Internet to enjoy more Overlays", Toast.LENGTH_SHORT).show()
            }

        }
        // Text tools need no network; this shows the toolbar and its close button.
        ll_text_sticker!!.setOnClickListener {
            hideAll()
            makeActiveButton(ll_text_sticker_btn!!, ll_text_sticker_txt!!)
            textbuttonscroll!!.visibility = View.VISIBLE
            removetext.visibility = View.VISIBLE
        }
        ll_save!!.setOnClickListener(View.OnClickListener {
            // Edit mode is cleared first so the selected image sticker's controls are not
            // captured.
            if(mCurrentView!=null)
                mCurrentView!!.setInEdit(false)
            makeActiveButton(ll_save_btn!!, ll_save_txt!!)
            container!!.isDrawingCacheEnabled = true
            // A mutable ARGB_8888 copy is taken, so the cache can be destroyed and the text layer
            // can still be drawn onto the copy.
            val bitmap: Bitmap = container!!.drawingCache.copy(Bitmap.Config.ARGB_8888, true)
            container!!.destroyDrawingCache()
            // The text stickers lie in rl_text_sticker, over the container: drawn on the copy,
            // locked so that the current one's border and icons stay out.
            mainstickerview.setLocked(true)
            rl_text_sticker!!.draw(Canvas(bitmap))
            // The result is handed over through a static field of FramesEffectActivity, and then
            // this screen finishes.
            FramesEffectActivity.SFramesEffectBitmap = bitmap
            startActivity(Intent(this@LandScapeFrame, FramesEffectActivity::class.java))
            finish()
        })
        // The help image is shown on every creation until it is tapped.
        if (helpScreenImageView!!.visibility == View.GONE) {
            helpScreenImageView!!.visibility = View.VISIBLE
        }
        helpScreenImageView!!.setOnClickListener {
            helpScreenImageView!!.visibility = View.GONE
        }

        // Tapping this view hides every panel but, unlike hide_view, leaves the bar tints
        // unchanged.
        touchImageHideLayout.setOnClickListener{
            hideAll()
        }
    }

    /**
     * Dialog for a tapped slot that lists the entries of the companion's items array. currentImage
     * must already hold the slot index, which the slot's click listener sets.
     */
    fun launchReuseDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Add Photo!")
        builder.setItems(items) { dialog, item ->
            if (items[item] == "Open Photo Editor") {
            } else if (items[item] == "Choose Photos") {
                choosePic1()
            } else if(items[item] == "Blend"){
                // Blend opens the blend slider and resets the current slot to full opacity.
                touchImageBlendLayout.visibility = View.VISIBLE
                touchImageBlendSeekbar.progress = 255
                touchImageViewList[currentImage].setAlpha(255)
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }
    /**
     * Shows a new bitmap in the current slot and resets its zoom to 1, so the new image starts
     * unzoomed.
     */
    private fun addingReEditedImagesToLayouts(bitmap:Bitmap){
        touchImageViewList[currentImage].setImageBitmap(bitmap)
        touchImageViewList[currentImage].setZoom(1f)
    }
    /**
     * Rebuilds the container: it removes all children, adds one TouchImageView per sub-frame at
     * its scaled position, and then adds the frame image last so it draws above the photos. model
     * must be set, and tempBitmap must hold at least model.size entries.
     */
    fun setInitialFrame(){
        image = ImageView(this)
        container!!.removeAllViews()
        val requestCreator: RequestCreator
        // Positions 0 to 5 map to bundled frame drawables. Any other position loads image_path,
        // resized to the display width and the container's current height.
        when (selected_position) {
            0 ->

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm01_result)

            1 -> {

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm02_result)
            }

            2 -> {

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm03_result)
            }

            3 -> {

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm30_result)
            }

            4 -> {

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm31_result)
            }

            5->{

                requestCreator = Picasso.with(this).load(R.drawable.lovefrm32_result)
            }

            else -> requestCreator = Picasso.with(this@LandScapeFrame).load(image_path).resize(displaywidth, container!!.height)
        }
        // Picasso loads into image asynchronously; the view is attached to the container after the
        // loop.
        requestCreator.into(image)
        for (i in model!!.indices) {
            // Inserting at index i keeps each list index equal to its sub-frame index when the
            // list starts empty, as it does after onCreate.
            touchImageViewList.add(i, TouchImageView(this@LandScapeFrame))
            touchImageViewList[i].setImageBitmap(tempBitmap!![i])
            setFrame(model!![i].x, model!![i].y, model!![i].width, model!![i].height, touchImageViewList[i])
            // Runs after the view is in the container; it resets the zoom and switches placeholder
            // slots to center cropping.
            checkBitmap(touchImageViewList[i])

            // The tag carries the slot index, so the shared click handler knows which slot was
            // tapped.
            touchImageViewList[i].setTag(i)
            touchImageViewList[i].setOnClickListener { view ->
                currentImage = view.tag.toString().toInt()
                launchReuseDialog(this@LandScapeFrame)
            }
        }

        container!!.addView(image)
    }
    /**
     * Performs the same rebuild as setInitialFrame, but in onPreExecute on the main thread behind
     * a non-cancelable progress dialog. doInBackground does nothing, so onPostExecute only closes
     * the dialog. It uses the companion image, which setInitialFrame must already have created,
     * and context must be a LandScapeFrame for the click-listener cast. Unlike setInitialFrame, it
     * loads the custom frame without resizing.
     */
    class SetInitialFrameTask(val context: Context) : AsyncTask<Void,Void,Void>() {
        val dialog: ProgressDialog = ProgressDialog(context)
        override fun onPreExecute() {
            super.onPreExecute()
            dialog.setMessage("Loading...")
            dialog.setCancelable(false)
            dialog.show()
            container!!.removeAllViews()
            val requestCreator: RequestCreator
            when (selected_position) {
            0 ->

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm01_result)

            1 -> {

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm02_result)
            }

            2 -> {

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm03_result)
            }

            3 -> {

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm30_result)
            }

            4 -> {

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm31_result)
            }

            5->{

                requestCreator = Picasso.with(context).load(R.drawable.lovefrm32_result)
            }

            else -> requestCreator = Picasso.with(context).load(image_path)
        }
            requestCreator.into(image)
            for (i in model!!.indices) {
                touchImageViewList.add(i, TouchImageView(context))
                touchImageViewList[i].setImageBitmap(tempBitmap!![i])
                setFrame(model!![i].x, model!![i].y, model!![i].width, model!![i].height, touchImageViewList[i])
                checkBitmap(touchImageViewList[i])

                touchImageViewList[i].setTag(i)
                touchImageViewList[i].setOnClickListener { view ->
                    currentImage = view.tag.toString().toInt()
                    (context as LandScapeFrame).launchReuseDialog(context)
                }
            }
            container!!.addView(image)
        }

        override fun doInBackground(vararg params: Void?): Void? {
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Companion state is shared by all instances and outlives each activity. setData or NewsetData
     * must run before onCreate, because setInitialFrame dereferences model.
     */
    companion object {
        lateinit var image: ImageView
        lateinit var touchImageViewList: ArrayList<TouchImageView>
        var container: RelativeLayout? = null
        var tempBitmap: ArrayList<Bitmap>? = null
        var bits: Bitmap? = null
        /**
         * Stays -1 until a slot is tapped, then holds the value read from the tapped view's tag.
         */
        var currentImage = -1
        /**
         * Dialog entries; launchReuseDialog compares these strings with its branch labels.
         */
        var items = arrayOf<CharSequence>("Choose Photos", "Cancel")
        /**
         * Ratio of container height to width.
         */
        val scale = 0.72f
        private var scaleX = 0f
        private var scaleY = 0f
        var selected_position = 0
        var image_path: String? = null
        var model: ArrayList<SubFrameModel>? = null
        var frame_array: ArrayList<FrameModel>? = null

        @JvmStatic
        fun setData(subFrames: ArrayList<SubFrameModel>, imagePath: String, frameModel: ArrayList<FrameModel>, position: Int) {
            image_path = imagePath
            selected_position = position
            model = subFrames
            frame_array = frameModel
        }

        @JvmStatic
        fun NewsetData(subFrames: ArrayList<SubFrameModel>, imagePath: String, position: Int) {
            image_path = imagePath
            selected_position = position
            model = subFrames
        }

        /**
         * Scales a sub-frame rectangle from layout units to pixels and adds the view to the
         * container at that spot. With a factor of 1.271, x 100 and width 300 become a margin of
         * 127 and a width of 381.
         */
        private fun setFrame(x: Int, y: Int, width: Int, height: Int, iv: TouchImageView) {
            val x2 = Math.round(x * scaleX)
            val y2 = Math.round(y * scaleY)
            val width2 = Math.round(width * scaleX)
            val height2 = Math.round(height * scaleY)
            val layoutParams = RelativeLayout.LayoutParams(width2, height2)
            layoutParams.leftMargin = x2
            layoutParams.topMargin = y2
            container!!.addView(iv, layoutParams)
        }

        /**
         * For each view, resets the zoom to 1 and switches placeholder slots to CENTER_CROP, while
         * photo slots keep their scale type. Each drawable must be a BitmapDrawable, or the cast
         * throws.
         */
        private fun checkBitmap(vararg tiv: TouchImageView) {
            for (iv in tiv) {
                val drawable = iv.drawable as BitmapDrawable
                val bitmap = drawable.bitmap
                // sameAs compares dimensions, config and pixel data rather than identity.
                val isPlaceholder = bitmap.sameAs(bits)
                iv.setZoom(1f)
                if (isPlaceholder)
                    iv.scaleType = ImageView.ScaleType.CENTER_CROP

            }
        }
    }
}
