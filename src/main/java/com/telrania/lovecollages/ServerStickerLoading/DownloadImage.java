/*
 * Downloads the stickers selected in StickerSubGridAdapter, saves them as PNG files in a
 * per-package folder on external storage, and then shows every image in that folder in the sub
 * grid. As an AsyncTask, onPreExecute first shows a non-cancelable progress dialog. doInBackground
 * then fetches each URL in StickerSubGridAdapter.selectedUrls and writes it under the matching
 * name from selectedNames. onPostExecute dismisses the dialog and either shows the folder or
 * finishes the activity. The folder name comes from the static
 * StrickerGridViewAdapter.filenameSticker, so a category must have been tapped before the task
 * runs. showServerSticker can also be called on its own to show a folder already on disk.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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
    public Context pcontext;
    public ProgressDialog progressDialog;
    public GridView subGridView;
    public ImageButton hideButton;
    public Bitmap bitmap;
    public File isfile;
    public Uri yourUri;
    public SharedPreferences sp;
    public String fileNames1[];
    public String shareImageFileName;
    public String path;
    /**
     * Replaced by the list passed to settingAdapter.
     */
    public ArrayList<Bitmap> stickerGridData = new ArrayList<Bitmap>();
    public ProgressDialogWithNativeAd progressDialogWithNativeAd;
    /**
     * The dialog is built against this context, and onPostExecute casts it to Activity to finish
     * it, so an Activity context is expected.
     */
    public DownloadImage(Context context, GridView gridView, ImageButton imageButton) {
        this.pcontext = context;
        this.subGridView = gridView;
        this.hideButton = imageButton;
        progressDialogWithNativeAd = new ProgressDialogWithNativeAd(pcontext);

    }

    /**
     * Blocks on network I/O, so it is called from doInBackground and not the main thread. It
     * returns null on an IOException, and also when BitmapFactory cannot decode the response as an
     * image.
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
    public Bitmap doInBackground(String... f_url) {
        try {
            // URLs and names are read at the same index, so the two lists must stay the same
            // length and in step; the task's own arguments are not read.
            for (int i = 0; i < StickerSubGridAdapter.selectedUrls.size(); i++) {
                Bitmap loaded = getBitmapFromURL(StickerSubGridAdapter.selectedUrls.get(i));
                // A failed download skips saving and leaves bitmap holding the previous success,
                // so the log line below repeats the earlier bitmap.
                if (loaded != null) {
                    bitmap = loaded;
                    // PNG is lossless, so compress ignores the quality of 100.
                    saveImage(StickerSubGridAdapter.selectedNames.get(i), 100, bitmap, StrickerGridViewAdapter.filenameSticker);
                }
                System.out.println("BITMAP =" + bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The last bitmap downloaded is returned; it is null only when no download succeeded, and
        // onPostExecute then finishes the activity.
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        // The dialog is dismissed before either outcome, so it never stays up after the task.
        progressDialogWithNativeAd.dismiss();
        if (result != null) {
            // Shows the whole folder, including files saved by earlier downloads, not just this
            // batch.
            showServerSticker(StrickerGridViewAdapter.filenameSticker, subGridView, hideButton);
        } else {
            ((Activity)pcontext).finish();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialogWithNativeAd.show();
        // The dialog is not cancelable, so it stays up until onPostExecute dismisses it.
        progressDialogWithNativeAd.setCancelable(false);
    }


    public boolean saveImage(String fileName, int quality, Bitmap bitmap, String filenameSticker) {
        // The folder path is built from the string resource and the static filenameSticker, joined
        // without a separator, so the resource supplies the slashes.
        String stickerFolder = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername);
        String directoryName = stickerFolder + StrickerGridViewAdapter.filenameSticker;
        File file = new File(directoryName);
        try {
            // Canonical paths resolve "..", so a name or package id that would put the file
            // outside the sticker folder is rejected before any folder is created.
            if (!isInsideFolder(new File(stickerFolder), new File(directoryName, fileName + ".png"))) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Runs only after the check passes; its result is not checked, and a missing folder makes
        // FileOutputStream throw, which returns false.
        file.mkdirs();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            shareImageFileName = directoryName + fileName + ".png";
            isfile = new File(directoryName, fileName + ".png");
            yourUri = Uri.fromFile(isfile);
            FileOutputStream fos = new FileOutputStream(isfile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            } finally {
                // The finally block closes the stream whether or not compress succeeded.
                bos.close();
            }
            path = isfile.getPath();
            // Asks the media scanner to index the new file so other apps can see it; nothing is
            // done when the scan completes.
            MediaScannerConnection.scanFile(pcontext, new String[]{isfile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (IOException e) {
            return false;
        }
        // Returns false when the path check fails or the file can't be written.
        return true;
    }
    /**
     * For example, with base /s/St the prefix is /s/St/, so /s/St/p1/a.png passes but
     * /s/Stickers/a.png fails; the added separator stops a sibling folder that shares the name's
     * start from matching.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * A new StickerGridAdapter is built on each call. setGridData receives the grid from the
     * constructor while the adapter is set on the parameter; callers in this document pass the
     * same grid for both.
     */
    public void settingAdapter(ArrayList<Bitmap> stickerGridData, GridView subGridView) {
        this.stickerGridData = stickerGridData;
        StickerGridAdapter stickerGridAdapter = new StickerGridAdapter(pcontext, R.layout.sub_banner_row_layout, this.stickerGridData);
        stickerGridAdapter.setGridData(this.stickerGridData, this.subGridView, hideButton);
        subGridView.setAdapter(stickerGridAdapter);
    }

    /**
     * Decodes every file in the package folder, in the order File.list returns them, and puts them
     * in a new bitmap grid.
     */
    public void showServerSticker(String packageID, GridView subGridView, ImageButton hideButton) {

        Bitmap myBitmap;
        ArrayList<Bitmap> stickersFromSD = new ArrayList<>();
        if (!stickersFromSD.isEmpty()) {
            stickersFromSD.clear();
        }
        String path = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername) +packageID;
        File testDirectory = new File(path);
        if (testDirectory.exists()) {
            fileNames1 = testDirectory.list();
            // list returns null when the path is not a directory or cannot be read, and then no
            // bitmaps are added.
            if (fileNames1 != null) {
                for (int i = 0; i <= fileNames1.length - 1; i++) {
                    myBitmap = BitmapFactory.decodeFile(testDirectory.getPath() + "/" + fileNames1[i]);
                    stickersFromSD.add(myBitmap);
                }
            }
        }
        // The grid is made visible even when the folder is missing or empty, in which case it
        // shows no cells.
        subGridView.setVisibility(View.VISIBLE);
        settingAdapter(stickersFromSD, subGridView);
    }

}
