/*
 * Downloads the stickers whose URLs and names are held in StickerSubGridAdapter's static
 * selectedUrls and selectedNames lists, saves each one as a PNG in a folder on external storage,
 * then shows every image in that folder in a grid. The work runs as an AsyncTask. onPreExecute
 * shows a progress dialog that cannot be cancelled, doInBackground fetches and saves on a
 * background thread, and onPostExecute dismisses the dialog and then either fills the grid or
 * finishes the activity. saveImage and showServerSticker build the same folder path from the
 * storage root, the stickername string and StrickerGridViewAdapter.filenameSticker.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

import android.app.Activity;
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
    public GridView subGridView;
    public Context pcontext;
    /**
     * Written on the background thread and kept across loop steps, so a failed download leaves the
     * previous image here.
     */
    public Bitmap bitmap;
    public SharedPreferences sp;
    public ProgressDialogWithNativeAd progressDialogWithNativeAd;
    public ProgressDialog progressDialog;
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    public String[] fileNames1;
    /**
     * Together with yourUri and isfile, this is overwritten by each saveImage call, so after a
     * batch these fields refer to the last file written.
     */
    public String shareImageFileName, path;
    public ImageButton hideButton;
    public Uri yourUri;
    public File isfile;

    public DownloadImage(Context context, GridView subGridView, ImageButton hideButton) {
        this.pcontext = context;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        progressDialogWithNativeAd = new ProgressDialogWithNativeAd(context);
    }

    /**
     * Decodes the HTTP response body straight into a bitmap. An IOException, such as a malformed
     * URL or an error status met when the stream opens, yields null, and BitmapFactory also
     * returns null for data it cannot decode.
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
            // Reads the name at the same index from selectedNames, so both lists must keep the
            // same length and order.
            for (int i = 0; i < StickerSubGridAdapter.selectedUrls.size(); i++) {

                Bitmap loaded = getBitmapFromURL(StickerSubGridAdapter.selectedUrls.get(i));
                // A null download is skipped without saving. For example, if the third of three
                // URLs fails, the second image is still returned and the grid is shown.
                if (loaded != null) {
                    bitmap = loaded;
                    saveImage(StickerSubGridAdapter.selectedNames.get(i), 100, bitmap, StrickerGridViewAdapter.filenameSticker);
                }
                System.out.println("BITMAP =" + bitmap);
            }
        } catch (Exception e) {
            // Any runtime failure, such as a name list shorter than the URL list, ends the batch
            // with null, which makes onPostExecute finish the activity.
            e.printStackTrace();
            return null;
        }
        // The result is the last bitmap downloaded, so onPostExecute branches on whether any
        // download succeeded. With no selected URLs on a first run it is still null.
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        progressDialogWithNativeAd.dismiss();
        if (bitmap != null) {
            showServerSticker(StrickerGridViewAdapter.filenameSticker, subGridView, hideButton);
        } else {
            ((Activity) pcontext).finish();
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialogWithNativeAd.show();
        progressDialogWithNativeAd.setCancelable(false);
    }

    /**
     * Writes the bitmap as filename plus .png into the sticker folder, replacing any file with
     * that name, then asks the media scanner to index it. It returns false only when an
     * IOException escapes, such as when the file cannot be opened. Bitmap.compress ignores the
     * quality value for PNG.
     */
    public boolean saveImage(String filename,
                             int quality, Bitmap resultBitmap, String filefolder) {

        final String path = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername) + StrickerGridViewAdapter.filenameSticker;
        File directory = new File(path);
        // A folder that cannot be created shows up later as an IOException when the file stream
        // opens.
        directory.mkdirs();
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;

            shareImageFileName = path + filename + ".png";
            isfile = new File(path, filename + ".png");
            yourUri = Uri.fromFile(isfile);
            FileOutputStream fos = new FileOutputStream(isfile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            try {
                resultBitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();

            } catch (NullPointerException e) {
            } finally {
                // Closing in finally releases the file even when compress throws.
                bos.close();
            }
            this.path = isfile.getPath();
            // The completion callback does nothing, so this method returns without waiting for the
            // scan.
            MediaScannerConnection.scanFile(pcontext, new String[]{isfile
                    .toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * setGridData hands the adapter the grid and hide button that its tap handler hides, and it
     * runs before the adapter is attached.
     */
    public void settingAdapter(ArrayList<Bitmap> stickerGridData, GridView subGridView) {
        this.stickerGridData = stickerGridData;
        StickerGridAdapter stickerGridAdapter = new StickerGridAdapter(pcontext, R.layout.sub_banner_row_layout, this.stickerGridData);
        stickerGridAdapter.setGridData(this.stickerGridData, this.subGridView, hideButton);
        subGridView.setAdapter(stickerGridAdapter);
    }

    public void showServerSticker(String filefolder, GridView subGridsticker, ImageButton hideButton) {
        ArrayList<Bitmap> stickersFromSD = new ArrayList<Bitmap>();
        if (!stickersFromSD.isEmpty()) {
            stickersFromSD.clear();
        }
        String path = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername) + filefolder;
        File directory = new File(path);
        if (directory.exists()) {
            // list returns null when the folder cannot be read, and it promises no order, so the
            // grid order may differ from the download order.
            fileNames1 = directory.list();
            if (fileNames1 != null) {
                for (int j = 0; j <= fileNames1.length - 1; j++) {
                    stickersFromSD.add(BitmapFactory.decodeFile(directory.getPath() + "/" + fileNames1[j]));
                }
            }
        }

        // The grid is shown and given an adapter even when the folder is missing, in which case it
        // has no items.
        subGridsticker.setVisibility(View.VISIBLE);
        settingAdapter(stickersFromSD, subGridsticker);
    }

}
