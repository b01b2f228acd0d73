/*
 * Lets the user pick a frame layout from a two-column grid, then pick photos and hand them to an
 * editing screen. onCreate fills frameModel with built-in portrait or landscape frames according
 * to the "isOldFrame" extra, and onJsonFetched appends remote templates to the same list and
 * refreshes whichever adapter is attached. choosepic opens the FishBun album, whose result arrives
 * in onActivityResult and starts AddSelectImage, which turns each picked Uri into a downscaled,
 * rotated Bitmap in the static selectedItems list. For each image, uriToBitmap must call getPath,
 * getImageOrientation, getAspectRatio and getResizedOriginalBitmap in that order, because each
 * sets static or instance state that the next one reads.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrania.lovecollages.FrameLoad.FrameLoading;
import com.telrania.lovecollages.FrameLoad.FrameModel;
import com.telrania.lovecollages.FrameLoad.JsonListener;
import com.telrania.lovecollages.FrameLoad.NewFrameAdapter;
import com.telrania.lovecollages.FrameLoad.NewLandscapeFrameAdapter;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.telrania.lovecollages.utils.ImageUtils;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameSelectActivity extends Activity implements JsonListener {
    public RecyclerView recyclerView;
    /**
     * Frames shown by the attached adapter; built-in frames come first and fetched templates are
     * appended after them.
     */
    public ArrayList<FrameModel> frameModel=new ArrayList<FrameModel>();
    /**
     * Scratch list for the slots of the frame being built; it is replaced after each frame, so no
     * two frames share a list.
     */
    public ArrayList<SubFrameModel> model=new ArrayList<SubFrameModel>();

    /**
     * Last bitmap from getResizedOriginalBitmap, or null when that decode failed; on success
     * original points to the same bitmap.
     */
    public static Bitmap resizeimage;
    public static Bitmap original;
    public static int cat =0;
    public static int tfvalue=0;

    private ProgressDialog progressDialog;
    public static int placevalue;
    public Boolean framemode;
    public NewFrameAdapter adapter;
    public NewLandscapeFrameAdapter landscapeFrameAdapter;

    /**
     * Static lists shared across instances: selectedUrl holds the picked Uris and selectedItems
     * the bitmaps built from them, one per Uri whose processing does not throw.
     */
    public static ArrayList<Uri> selectedUrl;
    public static ArrayList<Bitmap> selectedItems;

    /**
     * Rotation in degrees (0, 90, 180 or 270) of the image being processed, taken from its EXIF
     * data.
     */
    public static float Orientation=0;

    /**
     * File path of the image being processed; uriToBitmap sets it before the helper methods read
     * it.
     */
    public static String ImagePath;
    /**
     * Target size for the current image, written by getAspectRatio and read by
     * getResizedOriginalBitmap.
     */
    public int imagwidth;
    public int imageheight;
    private boolean isOldFrame;


    /**
     * Fits the image into a 500 by 500 box while keeping its aspect ratio. For example, 4000x3000
     * gives a ratio of 1.333, so the height becomes 500/1.333 = 375 and the result is 500x375. A
     * 3000x4000 image gives 375x500, and a square image takes the else branch and stays 500x500.
     */
    private void getAspectRatio(){
        float reqwidth=500;
        float reqHeight=500;
        BitmapFactory.Options options=new BitmapFactory.Options();
        // Only the header is read here, so no pixel memory is allocated.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(ImagePath,options);
        float changeratio=(float)options.outWidth/(float)options.outHeight;
        if (changeratio>1){
            reqHeight=reqwidth/changeratio;
        }else {
            reqwidth=changeratio*reqHeight;
        }

        imagwidth=(int)reqwidth;
        imageheight=(int)reqHeight;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; any other tag value, and a file that
     * can't be read, give 0.
     */
    private float getImageOrientation(String imagePath){
        float rotate=0;
        try{
            ExifInterface exif=new ExifInterface(imagePath);
            int orientation=exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            if (orientation== ExifInterface.ORIENTATION_ROTATE_90){
                rotate=90;
            }else if (orientation==ExifInterface.ORIENTATION_ROTATE_180){
                rotate=180;
            }else if (orientation==ExifInterface.ORIENTATION_ROTATE_270){
                rotate=270;
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column of the first row; a
     * null cursor throws NullPointerException, which uriToBitmap catches.
     */
    public String getPath(Uri uri){
        Cursor cursor=managedQuery(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);
        int columnIndex=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

    /**
     * Opens the album picker for up to maxCount images. Both shared lists are reset first, so the
     * picker starts with no preselection and earlier bitmaps are dropped.
     */
    public void choosepic(int maxCount){
        selectedUrl=new ArrayList<>();
        selectedItems=new ArrayList<>();
        FishBunCreator imagepicker=FishBun.with(FrameSelectActivity.this).setImageAdapter(new GlideAdapter());
        imagepicker.setMaxCount(maxCount);
        imagepicker.setPickerSpanCount(6);
        imagepicker.setActionBarColor(Color.parseColor("#0000ff"),Color.parseColor("#0000ff"),false);
        imagepicker.setActionBarTitleColor(Color.parseColor("#ffffff"));
        imagepicker.setSelectedImages(selectedUrl);
        imagepicker.setAlbumSpanCount(2,4);
        imagepicker.setButtonInAlbumActivity(false);
        imagepicker.setReachLimitAutomaticClose(false);
        imagepicker.setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(FrameSelectActivity.this,R.drawable.previous));
        imagepicker.setOkButtonDrawable(ContextCompat.getDrawable(FrameSelectActivity.this,R.drawable.edit_ok_button));
        imagepicker.setAllViewTitle("All");
        imagepicker.setActionBarTitle("Select Images");
        imagepicker.textOnImagesSelectionLimitReached("Limit Reached!");
        imagepicker.textOnNothingSelected("Nothing Selected");
        imagepicker.startAlbum();
    }

    /**
     * Decodes ImagePath at a power-of-two sample size, then scales the result to imagwidth by
     * imageheight and rotates it by Orientation. A missing file, running out of memory or a null
     * decode returns null instead.
     */
    private Bitmap getResizedOriginalBitmap(){
        try{
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds=true;
            BitmapFactory.decodeStream(new FileInputStream(ImagePath),null,options);

            int originalwidth=options.outWidth;
            int originalHeight=options.outHeight;
            int insamplesize=1;
            int required_width=imagwidth;
            int required_Height=imageheight;

            // Halves while half the width is still above the target. For a 4000-wide image and a
            // 500 target: 2000 > 500 gives sample 2, 1000 > 500 gives 4, and 500 > 500 stops, so
            // the decode is about 1000 wide and the matrix then scales by 0.5.
            while ((originalwidth/2)>required_width){
                originalwidth/=2;
                originalHeight/=2;
                insamplesize*=2;
            }

            options.inJustDecodeBounds=false;
            options.inDither=false;
            options.inSampleSize=insamplesize;
            options.inScaled=false;
            // Full 32-bit colour with density scaling off, so the decoded size depends only on
            // inSampleSize.
            options.inPreferredConfig= Bitmap.Config.ARGB_8888;
            Bitmap sampled=BitmapFactory.decodeStream(new FileInputStream(ImagePath),null,options);
            Matrix m = new Matrix();
            // Scaling comes before rotation, so for a 90 or 270 degree image the finished bitmap
            // has its width and height swapped relative to imagwidth and imageheight.
            m.postScale((required_width) / (float) originalwidth, (required_Height) / (float) originalHeight);
            m.postRotate(Orientation);
            sampled = Bitmap.createBitmap(sampled, 0, 0,
                    sampled.getWidth(), sampled
                            .getHeight(), m, true);

            original = sampled;
            return original;
        }catch (FileNotFoundException e){
            return  null;
        }catch (OutOfMemoryError e){
            return null;
        }catch (NullPointerException e){
            return null;
        }
    }

    /**
     * Builds one bitmap for the Uri and appends it to selectedItems; when decoding returns null,
     * SecondActivity.bits is appended instead, so the list still gets an entry.
     */
    public void uriToBitmap(Uri uri){
        try {

            ImagePath=getPath(uri);
            Orientation=getImageOrientation(ImagePath);
            getAspectRatio();
            resizeimage=getResizedOriginalBitmap();
            if (resizeimage!=null){
                selectedItems.add(resizeimage);
            }else {
                selectedItems.add(SecondActivity.bits);
            }

        }catch (NullPointerException e){
            // Runs on AddSelectImage's background thread, where a toast can't be made.
            runOnUiThread(() -> Toast.makeText(this, "Image not supported", Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 27 carries the picked Uris under "intent_path", and request 1 is the editor
        // started by AddSelectImage. When request 27 returns without RESULT_OK, control falls into
        // case 1, whose own RESULT_OK check then fails, so nothing happens.
        switch (requestCode){
            case 27:
                if (resultCode==RESULT_OK){
                    // Replaces the list set up by choosepic with the picker's result.
                    selectedUrl=data.getParcelableArrayListExtra("intent_path");

                    if (selectedUrl!=null){
                        new AddSelectImage().execute();
                    }else {
                        Toast.makeText(this, "No Image Selected", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            case 1:
                if (resultCode==RESULT_OK){
                    finish();
                    break;
                }
                default:
        }
    }

    /**
     * Converts every picked Uri off the main thread while a loading dialog is shown, then opens
     * the editor. Any exception from the loop yields "er", which ends this activity with a toast.
     */
    public class AddSelectImage extends AsyncTask<Void,Void,String>{

        @Override
        public String doInBackground(Void... voids) {
            try{
                for (int k=0;k<selectedUrl.size();k++){
                    uriToBitmap(selectedUrl.get(k));
                }
                return "ok";
            }catch (Exception e){
                return "er";
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!result.equals("er")){

                Intent intent;
                // Portrait frames open SecondActivity and landscape frames open LandScapeFrame;
                // both receive framemode=true.
                if (isOldFrame) {
                    intent = new Intent(FrameSelectActivity.this, SecondActivity.class);
                } else {
                    intent = new Intent(FrameSelectActivity.this, LandScapeFrame.class);
                }

                intent.putExtra("framemode",true);
                startActivityForResult(intent,1);
                finish();
                progressDialog.dismiss();
            }else {
               Toast.makeText(FrameSelectActivity.this, "Something Wentt Wrong,Try Again!!!", Toast.LENGTH_SHORT).show();
               finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog=ProgressDialog.show(FrameSelectActivity.this,"","Loading...",true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_frame_select);
        // Falls back to the portrait set when the extra is absent.
        isOldFrame = getIntent().getBooleanExtra("isOldFrame", true);
        framemode=true;
        // Fresh shared lists for this screen, so bitmaps from an earlier visit are not reused.
        selectedUrl=new ArrayList<>();
        selectedItems=new ArrayList<>();

        recyclerView=findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        //Portrait Frames

        if (isOldFrame) {
            // Five portrait frames: the first four have two slots and the last has three. Each
            // SubFrameModel takes x, y, width and height, the order onJsonFetched reads them in.
            // Built-in frames have empty image URLs and zero tap position and size.
            model.add(new SubFrameModel(55, 258, 238, 311));
            model.add(new SubFrameModel(347, 196, 222, 372));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            // A new list for each frame keeps each FrameModel's slots separate; adding to the old
            // list would change the frame just stored.
            model = new ArrayList<>();

            model.add(new SubFrameModel(30, 30, 292, 280));
            model.add(new SubFrameModel(303, 301, 279, 275));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(51, 43, 245, 270));
            model.add(new SubFrameModel(297, 270, 259, 288));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(6, 23, 311, 302));
            model.add(new SubFrameModel(261, 305, 211, 204));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();


            model.add(new SubFrameModel(342, 251, 251, 303));
            model.add(new SubFrameModel(363, 35, 216, 167));
            model.add(new SubFrameModel(16, 35, 279, 237));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();
        } else {
            //Landscape
            model.add(new SubFrameModel(373, 61, 440, 549));
            // Six landscape frames: the first three have one slot each and the last three have
            // two.
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(43, 115, 387, 343));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(349, 71, 435, 443));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(176, 197, 314, 319));
            model.add(new SubFrameModel(505, 63, 314, 319));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(79, 105, 405, 372));
            model.add(new SubFrameModel(488, 229, 274, 266));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

            model.add(new SubFrameModel(79, 201, 369, 356));
            model.add(new SubFrameModel(489, 260, 314, 298));
            frameModel.add(new FrameModel("", "", 0, 0, 0, 0, model));
            model = new ArrayList<>();

        }

        // Both adapters share frameModel, but only the one matching isOldFrame is attached, and
        // onJsonFetched refreshes that same one.
        adapter=new NewFrameAdapter(this,frameModel, isOldFrame);
        landscapeFrameAdapter=new NewLandscapeFrameAdapter(this,frameModel,isOldFrame);
        if (isOldFrame) {
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(landscapeFrameAdapter);
        }

        ImageUtils utils=new ImageUtils(this);
        // Remote templates are requested only when a network is available, with a different
        // numeric argument for portrait and landscape, and this activity is passed as the
        // JsonListener.
        if (utils.isNetworkAvailable()){
            if (isOldFrame) {
                new FrameLoading(this, 1615, this);
            } else {
                new FrameLoading(this, 1856, this);
            }
        }else{
            Toast.makeText(this, "Enable your internet for more Frames", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onJsonFetched(JSONObject json) {
        Log.e("Json object",""+json);
        try {
            JSONArray jsonArray= json.getJSONArray("templates");
            String baseUrl = json.getString("imageUrl");
            Log.e("Base Url",""+baseUrl);
            Log.e("template size",""+jsonArray.length());


            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String thumbnail = jsonObject.getString("thumbnail");
                String foreground= jsonObject.getString("foreground");
                int tapX = jsonObject.getInt("tap_x");
                int tapY = jsonObject.getInt("tap_y");
                int width = jsonObject.getInt("width");
                int height = jsonObject.getInt("height");
                JSONArray subArry= jsonObject.getJSONArray("subFrames");

                // A new slot list for each template, filled from its "subFrames" objects.
                model=new ArrayList<>();
                for (int j=0;j<subArry.length();j++){
                    JSONObject subObj = subArry.getJSONObject(j);

                    model.add(new SubFrameModel(subObj.getInt("x"),subObj.getInt("y"),subObj.getInt("width"),subObj.getInt("height")));
                }

                frameModel.add(new FrameModel(baseUrl+thumbnail,baseUrl+foreground,tapX,tapY,width,height,model));
            }
            if (isOldFrame) {
                adapter.notifyDataSetChanged();
            } else {
                landscapeFrameAdapter.notifyDataSetChanged();
            }


        }catch (Exception e){
            Log.e("Error",e.getMessage());
        }
    }

}
