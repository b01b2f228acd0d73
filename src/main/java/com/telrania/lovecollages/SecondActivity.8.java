package com.telrania.lovecollages;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.darsh.multipleimageselect.models.Image;

import androidx.appcompat.app.AlertDialog;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import java.util.ArrayList;

/**
 * Collage editing screen with twelve image slots. currentImg (0 to 11) picks both the entry in
 * tempBitmap and the TouchImageView that receives a new picture. The static fields outlive any one
 * instance of this activity.
 */
public class SecondActivity extends Activity implements View.OnClickListener {
    public static float Orientation;
    public static Bitmap effectImage;
    public static String selectedImagePath;
    public static ArrayList<Bitmap> tempBitmap;
    public LinearLayout buttonbar;
    public TouchImageView touchImageView1;
    public TouchImageView touchImageView10;
    public TouchImageView touchImageView11;
    public TouchImageView touchImageView12;
    public TouchImageView touchImageView2;
    public TouchImageView touchImageView3;
    public TouchImageView touchImageView4;
    public TouchImageView touchImageView5;
    public TouchImageView touchImageView6;
    public TouchImageView touchImageView7;
    public TouchImageView touchImageView8;
    public TouchImageView touchImageView9;
    /**
     * Number of the last chosen filter button, 1 to 24, or 0 for the pass-through filter.
     */
    public int count;
    /**
     * Slot index from 0 to 11. It is used as the tempBitmap index and as the switch key in
     * onActivityResult.
     */
    public int currentImg;
    public GPUImageFilter filter;
    public String imagepath;
    public GPUImage mGPUImage;
    public GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private View framescroll;

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);

        TouchImageView img4 = null;
        // finish() only schedules the close, so the method keeps running. The checks below still
        // test their own request codes.
        if (requestcode == 100) {
            finish();
        }

        // Only an OK result is read here, and only the first picked image is used.
        if (resultcode == RESULT_OK && requestcode == 2000) {
            try {
                ArrayList<Image> images = intent.getParcelableArrayListExtra("images");
                imagepath = images.get(0).path;
                // Orientation and aspect ratio are read from the same path before the bitmap is
                // decoded.
                Orientation = getImageOrientation(imagepath);
                getAspectRatio(imagepath);

                Bitmap img = getResizedOriginalBitmap(imagepath);
                // Replaces the slot's entry, so tempBitmap must already hold more than currentImg
                // items. Otherwise set() throws and the catch below shows the toast.
                tempBitmap.set(currentImg, img);

                addingReEditedImagesToLayouts(img);

            } catch (Exception e) {
                // Any failure in this block ends here: a missing extra, an empty list, a decode
                // error or a bad index. Steps that already ran, such as setting Orientation, are
                // not undone.
                Toast.makeText(this, "Unsuppored Image", Toast.LENGTH_SHORT).show();
            }

        }

        // The result code is not checked. A null intent is the only case treated as a cancel, and
        // exceptions here are not caught.
        if (requestcode == 1) {
            if (intent != null) {
                selectedImagePath = getPath(intent.getData());
                Orientation = getImageOrientation(selectedImagePath);
                getAspectRatio(selectedImagePath);
                Bitmap img = getResizedOriginalBitmap(selectedImagePath);


                // Same slot-replacement rule as the picker branch, but without a catch.
                tempBitmap.set(currentImg, img);

                addingReEditedImagesToLayouts(img);

            } else {
                Toast.makeText(this, "CANCELLED", Toast.LENGTH_SHORT).show();
            }
        }
        // Shows the edited image in the current slot. Only the view changes; tempBitmap keeps the
        // bitmap it held before.
        if (requestcode == 3) {
            if (resultcode == RESULT_OK) {
                // Brings back the button bar and hides the frame strip, so the screen returns to
                // its editing state.
                if (buttonbar.getVisibility() == View.GONE) {
                    buttonbar.setVisibility(View.VISIBLE);
                }
                if (framescroll.getVisibility() == View.VISIBLE) {
                    framescroll.setVisibility(View.GONE);
                }
                // Maps slot index 0 to 11 onto the views. Any other index returns without showing
                // anything.
                switch (currentImg) {
                    case 0:
                        img4 = touchImageView1;
                        break;
                    case 1:
                        img4 = touchImageView2;
                        break;
                    case 2:
                        img4 = touchImageView3;
                        break;
                    case 3:
                        img4 = touchImageView4;
                        break;
                    case 4:
                        img4 = touchImageView5;
                        break;
                    case 5:
                        img4 = touchImageView6;
                        break;
                    case 6:
                        img4 = touchImageView7;
                        break;
                    case 7:
                        img4 = touchImageView8;
                        break;
                    case 8:
                        img4 = touchImageView9;
                        break;
                    case 9:
                        img4 = touchImageView10;
                        break;
                    case 10:
                        img4 = touchImageView11;
                        break;
                    case 11:
                        img4 = touchImageView12;
                        break;
                    default:
                        return;
                }
                img4.setImageBitmap(effectImage);
            }
        }
    }


    /**
     * Back never leaves directly, because super.onBackPressed() is not called. The dialog cannot
     * be dismissed, so the user must answer Yes or No.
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
                // Clears the static list reference. A static field would otherwise keep the
                // bitmaps reachable after this activity is gone.
                if (tempBitmap != null) {
                    tempBitmap = null;
                }
                freeMemory();
                // The result is set before finish() so that it is delivered with the close.
                setResult(RESULT_OK);
                // Opens MainActivity explicitly instead of relying on whatever sits below this
                // screen in the back stack.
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
     * Each filter button sets a new filter on mGPUImage, builds an adjuster for it and records the
     * button number in count. Ids that are not filter buttons return before the highlight is
     * updated.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eight:
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.ACV_KEAI);
                mGPUImage.setFilter(filter);
                // The adjuster wraps this specific filter instance, so it is rebuilt every time
                // the filter changes.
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
                filter = GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterType.AV_BERRY);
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
            // This case sets neither the filter field nor mFilterAdjuster, so both still refer to
            // the previously chosen filter.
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

                // The pass-through filter is handed only to mGPUImage and is not kept in any
                // field.
                mGPUImage.setFilter(new GPUImageFilter(vertexShader, fragmentShader));
                count = 0;
                break;
            default:
                // Unknown view ids leave count and the highlight unchanged.
                return;
        }

        // Every case that reaches this call has already updated count.
        applyHighlight();
    }

}
