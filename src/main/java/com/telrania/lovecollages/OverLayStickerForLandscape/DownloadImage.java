/*
 * Downloads the stickers whose URLs StickerSubGridAdapter holds as selected, saves each one as a
 * PNG under external storage, and then rebuilds the sub grid from every file in that folder.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground fetches and saves
 * off the UI thread. onPostExecute dismisses the dialog and calls showServerSticker, which decodes
 * the folder into bitmaps and hands them to a StickerGridAdapter. Saving and reloading both build
 * the folder from the stickername string plus the static StrickerGridViewAdapter.filenameSticker,
 * so that value must not change between them.
 */
package com.telrania.lovecollages.OverLayStickerForLandscape;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.telrania.lovecollages.ProgressDialogWithNativeAd;
import com.telrania.lovecollages.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadImage extends AsyncTask<String, String, Bitmap> {
    public ProgressDialogWithNativeAd progressDialogWithNativeAd;
    public ProgressDialog progressDialog;
    public Context pcontext;
    public GridView subGridView;
    public Bitmap bitmap;
    public ImageButton hideButton;
    public ArrayList<Bitmap> stickerGridData = new ArrayList<>();
    public SharedPreferences sp;
    public String[] fileNames1;
    public File isfile;
    public String shareImageFileName;
    public Uri yourUri;
    public String path;


    public DownloadImage(Context context, GridView subGridView, ImageButton hideButton) {

        pcontext = context;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        progressDialogWithNativeAd = new ProgressDialogWithNativeAd(pcontext);
    }

    /**
     * Any IOException, including a malformed URL, yields null, and decodeStream also returns null
     * when the bytes are not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Bitmap doInBackground(String... params) {
        try {
            for (int i = 0; i < StickerSubGridAdapter.selectedUrls.size(); i++) {
                bitmap = getBitmapFromURL(StickerSubGridAdapter.selectedUrls.get(i));
                if (bitmap != null) {
                    // Android ignores the quality setting for PNG because the format is lossless,
                    // so 100 has no effect here.
                    saveImage(StickerSubGridAdapter.selectedNames.get(i), 100, bitmap, StrickerGridViewAdapter.filenameSticker);
                }

                System.out.println("BITMAP =" + bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;


    }

    @Override
    public void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        progressDialogWithNativeAd.dismiss();
        showServerSticker(StrickerGridViewAdapter.filenameSticker, subGridView, hideButton);

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialogWithNativeAd.show();
        // Without cancel, the back key cannot close the dialog, so it stays up until onPostExecute
        // dismisses it.
        progressDialogWithNativeAd.setCancelable(false);
    }

    public boolean saveImage(String fileName, int quality, Bitmap bitmap, String folderName) {

        // The directory is the external storage root followed directly by the stickername string
        // and filenameSticker, with no separator added, so any slash must come from those strings.
        // mkdirs creates missing parents and leaves an existing folder as it is.
        String appDirectoryName = pcontext.getString(R.string.stickername) + StrickerGridViewAdapter.filenameSticker;
        String mediaStorageDir = Environment.getExternalStorageDirectory().toString() + appDirectoryName;
        new File(mediaStorageDir).mkdirs();


        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;

            // shareImageFileName is plain concatenation, while isfile uses File(parent, child),
            // which inserts a separator. A directory "root/x" gives "root/xa.png" for the first
            // and "root/x/a.png" for the second.
            shareImageFileName = mediaStorageDir + fileName + ".png";
            isfile = new File(mediaStorageDir, (fileName + ".png") + "");
            yourUri = Uri.fromFile(isfile);
            // A file that already has the same name is overwritten.
            FileOutputStream fos = new FileOutputStream(isfile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            } finally {
                // Closing in finally releases the file even when compress throws.
                bos.close();
            }
            path = isfile.getPath();
            // The scan makes the new file visible to the media store, and its completion callback
            // does nothing.
            MediaScannerConnection.scanFile(pcontext,
                    new String[]{isfile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        } catch (IOException e) {
            // For example, a folder that could not be created makes the stream open fail and lands
            // here.
            return false;
        }
        return true;
    }

    /**
     * The adapter is set on the GridView argument, while setGridData receives the subGridView
     * field. In the call from showServerSticker these are the same view.
     */
    public void settingAdapter(ArrayList<Bitmap> stickerGridData, GridView subGridView) {
        this.stickerGridData = stickerGridData;
        StickerGridAdapter gridAdapter = new StickerGridAdapter(pcontext, R.layout.sub_banner_row_layout, stickerGridData);
        gridAdapter.setGridData(stickerGridData, this.subGridView, hideButton);
        subGridView.setAdapter(gridAdapter);
    }

    public void showServerSticker(String packageId, GridView subGridView, ImageButton hideButton) {
        ArrayList<Bitmap> stickersFromSD = new ArrayList<>();
        if (!stickersFromSD.isEmpty()) {
            stickersFromSD.clear();
        }
        // onPostExecute passes filenameSticker as packageId, so this is the same folder saveImage
        // wrote to.
        File file = new File(Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername) + packageId);
        if (file.exists()) {

            // list returns null when the path is not a directory or cannot be read, and its order
            // is not guaranteed, so grid order may differ from download order.
            fileNames1 = file.list();

            if (fileNames1 != null) {
                for (int i = 0; i <= fileNames1.length - 1; i++) {
                    // decodeFile returns null for a file that is not an image, and that null is
                    // still added to the list.
                    stickersFromSD.add(BitmapFactory.decodeFile(file.getPath() + "/" + fileNames1[i]));


                }
            }

        }
        // The grid is shown even when the folder is missing, in which case the adapter gets an
        // empty list.
        subGridView.setVisibility(View.VISIBLE);
        settingAdapter(stickersFromSD, subGridView);
    }


}
