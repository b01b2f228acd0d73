/*
 * Downloads the stickers chosen in StickerSubGridAdapter, saves them as PNG files in a per-package
 * folder on external storage, and shows each saved sticker of that package in the sub grid. When
 * run as an AsyncTask, onPreExecute shows a non-cancelable progress dialog, doInBackground fetches
 * and saves each url off the main thread, and onPostExecute closes the dialog and calls
 * showServerSticker. showServerSticker can also be called directly, as the category adapter does,
 * to list a folder without downloading. The folder name comes from
 * StrickerGridViewAdapter.filenameSticker, and writes and reads are refused when the resolved path
 * leaves the sticker root.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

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
    public ArrayList<Bitmap> stickerGridData = new ArrayList<>();
    public String shareImageFileName;
    public File isfile;
    public Uri yourUri;
    public String path;
    public ProgressDialog progressDialog;
    public SharedPreferences sp;
    public GridView subGridView;
    public ImageButton hideButton;
    public Bitmap bitmap;

    public String[] fileNames1;
    public ProgressDialogWithNativeAd progressDialogWithNativeAd;


    public DownloadImage(Context pcontext, GridView subGridView, ImageButton hideButton) {
        this.pcontext = pcontext;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        progressDialogWithNativeAd = new ProgressDialogWithNativeAd(pcontext);


    }

    /**
     * Blocks on network I/O, so it must run off the main thread. Returns null when the connection
     * or read throws IOException, or when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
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

            // Entry i of selectedUrls is saved under entry i of selectedNames; a url that yields
            // no bitmap is skipped, and the method returns the last download's result, which may
            // be null.
            for (int i = 0; i < StickerSubGridAdapter.selectedUrls.size(); i++) {

                bitmap = getBitmapFromURL(StickerSubGridAdapter.selectedUrls.get(i));
                if (bitmap != null) {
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
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        progressDialogWithNativeAd.dismiss();

        // Lists the whole package folder rather than just this run's downloads, so stickers saved
        // earlier appear too.
        showServerSticker(StrickerGridViewAdapter.filenameSticker, subGridView, hideButton);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialogWithNativeAd.show();
        progressDialogWithNativeAd.setCancelable(false);
    }

    /**
     * Returns false when a path leaves the sticker folder or cannot be canonicalized, or when the
     * file cannot be written.
     */
    public boolean saveImage(String imgname, int quality, Bitmap bmap, String folderName) {
        // Built the same way as the path in StrickerGridViewAdapter's tap handler, so saved files
        // land in the folder that tap checks; the folder part comes from filenameSticker.
        String base = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername);
        String root = base + StrickerGridViewAdapter.filenameSticker;
        File myDir = new File(root);
        try {
            // Both checks use canonical paths: the package folder must resolve inside the sticker
            // root, and the file must resolve inside the package folder, so a name whose ..
            // segments lead elsewhere is refused.
            if (!isWithin(new File(base), myDir) || !isWithin(myDir, new File(root, imgname + ".png"))) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // mkdirs runs only after both checks pass; its result isn't checked, so a folder that
        // can't be made shows up as an IOException from FileOutputStream below and a false return.
        myDir.mkdirs();

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            shareImageFileName = root + imgname + ".png";
            isfile = new File(root, imgname + ".png");
            yourUri = Uri.fromFile(isfile);

            FileOutputStream fos = new FileOutputStream(isfile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // The PNG encoder is lossless and ignores the quality value.
                bmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();

            } catch (NullPointerException e) {
            } finally {
                // Closing in finally releases the file even if compress throws.
                bos.close();
            }
            path = isfile.getPath();
            // Asks the media scanner to index the new file so other apps can see it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(pcontext,
                    new String[]{isfile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });


        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Compares canonical paths, with .. and symbolic links resolved; the base gets a trailing
     * separator so a sibling such as /a/bc is not taken as inside /a/b. A file equal to the base
     * counts as within.
     */
    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Wraps the bitmaps in a StickerGridAdapter given this task's sub grid and hide button, and
     * installs it on the grid passed in.
     */
    public void settingAdapter(ArrayList<Bitmap> stickerGridDataMain, GridView stickerGridViewForDownload) {
        this.stickerGridData = stickerGridDataMain;

        StickerGridAdapter stickerGridAdapter = new StickerGridAdapter(pcontext, R.layout.sub_banner_row_layout, stickerGridDataMain);
        stickerGridAdapter.setGridData(stickerGridData, subGridView, hideButton);
        stickerGridViewForDownload.setAdapter(stickerGridAdapter);
    }


    public void showServerSticker(String packageId, GridView subGridView, ImageButton hideButton) {

        ArrayList<Bitmap> stickersFromSD = new ArrayList<>();

        if (!stickersFromSD.isEmpty()) {
            stickersFromSD.clear();
        }

        String base = Environment.getExternalStorageDirectory().toString() + pcontext.getString(R.string.stickername);
        // Joined with no separator, matching the path saveImage writes to.
        File file = new File(base + packageId);

        boolean inStickerFolder;
        try {
            inStickerFolder = isWithin(new File(base), file);
        } catch (IOException e) {
            inStickerFolder = false;
        }

        // Decode every sticker already saved in the package folder
        if (inStickerFolder && file.exists()) {
            // list returns null on an I/O error, which leaves the list empty; the order of names
            // is not defined, so grid order may vary.
            fileNames1 = file.list();
            if (fileNames1 != null) {

                for (int j = 0; j <= fileNames1.length - 1; j++) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath() + "/" + fileNames1[j]);
                    stickersFromSD.add(myBitmap);
                }

            }
        }

        // The grid is shown and given an adapter even when the folder is missing or refused, in
        // which case it appears empty.
        subGridView.setVisibility(View.VISIBLE);

        settingAdapter(stickersFromSD, subGridView);
    }
}
