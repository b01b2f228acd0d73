/*
 * Shows sticker categories in a grid and, when a category icon is tapped, swaps the main grid out
 * for a sub grid of that category's stickers. Each cell loads the category image with Picasso and
 * shows its name in a bold font from assets. A tap turns the category id into the numeric refCodee
 * and stores the package id both in filePath and in the static filenameSticker that DownloadImage
 * reads. It then builds a folder path on external storage from these values. If that folder
 * exists, the stickers are shown from disk through DownloadImage.showServerSticker; otherwise
 * LoadingSubSticker fetches them from the server. setGridData must run before any tap, because it
 * supplies the two grids and the hide button that the click handler uses.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrania.lovecollages.R;
import com.telrania.lovecollages.StickerCategoryPojo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class StrickerGridViewAdapter extends ArrayAdapter<StickerCategoryPojo> {
    /**
     * Id of the most recently tapped category, parsed as an int; it is passed to LoadingSubSticker
     * as the Parse refCode to look up.
     */
    public int refCodee;
    public String filePath;
    public GridView mGridView;
    public GridView subGridView;
    public ImageButton hideButton;
    public File newPath;
    /**
     * Static, so it is shared by every instance of this adapter and read by DownloadImage when
     * saving and showing files; it holds the package id of the last tapped category.
     */
    public static String filenameSticker;
    private InterstitialAd mAdmobInterstitial;
    /**
     * The list passed to ArrayAdapter is also kept in appGridData, which setGridData can later
     * replace; getView and getCount read only the field.
     */
    public StrickerGridViewAdapter(Context context, int layoutResourceId, ArrayList<StickerCategoryPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.appGridData = appGridData;
    }
    /**
     * Every time an ad loads, this requests another ad and then opens the sub grid exactly as a
     * tap does. It therefore relies on newPath, filePath and refCodee having already been set by a
     * tap.
     */
    private void loadAdMobInterstital() {

        mAdmobInterstitial = new InterstitialAd(context);
        mAdmobInterstitial.setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        mAdmobInterstitial.loadAd(new AdRequest.Builder().build());

        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdmobInterstitial.loadAd(new AdRequest.Builder().build());
                if (newPath.exists()) {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);

                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                } else {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton, refCodee);
                }
            }
        });
    }
    private Context context;
    private int layoutResourceId;
    private ArrayList<StickerCategoryPojo> appGridData = new ArrayList<StickerCategoryPojo>();
    private Typeface typeface;

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        ViewHolder holder = null;
        typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
        // Inflates a row only when there is no recycled one. The cast requires the adapter's
        // context to be an Activity.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
            holder.sticker_image_text = (TextView) row.findViewById(R.id.sticker_image_text);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // The item is captured as final so the listener binds to this position's category;
        // recycled rows get a new listener on every getView call, replacing the old one.
        final StickerCategoryPojo item = appGridData.get(position);
        Picasso.with(context).load(item.getImage()).into(holder.appIcon);

        holder.sticker_image_text.setText(item.getName());
        holder.sticker_image_text.setTypeface(typeface);
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = item.getId();
                Log.e("Code", "" + code);
                // The id must be a decimal integer string; anything else, or a missing id, throws
                // NumberFormatException inside the click handler.
                refCodee = Integer.parseInt(code);
                filePath = item.getPackageId();
                filenameSticker = filePath;
                // The parts are joined with no separator added. For example, a root of
                // /storage/emulated/0, a stickername of /Stickers/ and a package id of p1 give
                // /storage/emulated/0/Stickers/p1.
                newPath = new File(Environment.getExternalStorageDirectory().toString() + context.getString(R.string.stickername) + filePath);
                // Already downloaded stickers are shown from storage, otherwise they are fetched from the server
                if (newPath.exists()) {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    // The DownloadImage instance is used only to list and show the saved folder;
                    // it is not executed as a task here.
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                } else {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);

                    // LoadingSubSticker looks up the category by refCodee and fills subGridView
                    // asynchronously, so the sub grid stays empty until the response arrives.
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton,refCodee);
                }

            }
        });

        return row;
    }

    // Counts the list getView reads, which setGridData may set apart from the constructor's.
    @Override
    public int getCount() {
        return appGridData.size();
    }

    /**
     * Replaces the data list and stores the grids and button the click handler needs;
     * notifyDataSetChanged makes the grid redraw with the new list.
     */
    public void setGridData(ArrayList<StickerCategoryPojo> appGridData, GridView mainGridView, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.mGridView = mainGridView;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views in its tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView appIcon;
        public TextView sticker_image_text;

    }
}
