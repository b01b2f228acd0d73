/*
 * Backs the grid of sticker categories, each cell showing the category image through Picasso and
 * its name in the bundled Montserrat-Bold font. Tapping a cell records the category's numeric id
 * and package id, builds a folder path under external storage from the package id, and swaps the
 * category grid for the sub grid. If that folder exists, DownloadImage shows the stickers from it;
 * otherwise LoadingSubSticker loads the subcategory for the id. setGridData supplies the grids and
 * the hide button that the tap uses, so it must be called before any tap.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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
    public  GridView mGridView;
    public   GridView subGridView;
    public   ImageButton hideButton;
    private Context context;
    private int layoutResourceId;
    private ArrayList<StickerCategoryPojo> appGridData = new ArrayList<StickerCategoryPojo>();
    private Typeface typeface;
    public String filePath;
    /**
     * Static, so other classes can read the package id from the most recent tap in any instance
     * without holding an adapter reference.
     */
    public static String filenameSticker;
    public int refCodee;
    private InterstitialAd mAdmobInterstitial;
    public File newPath;
    public StrickerGridViewAdapter(Context context, int layoutResourceId, ArrayList<StickerCategoryPojo> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = data;
    }

    private void loadAdMobInterstital() {
        mAdmobInterstitial = new InterstitialAd(context);
        mAdmobInterstitial.setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobInterstitial.loadAd(adRequest);
        mAdmobInterstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdmobInterstitial.loadAd(adRequest);
                if (newPath.exists()) {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                } else {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    final LoadingSubSticker loading = new LoadingSubSticker(context);
                    loading.loadSubCategory(subGridView, hideButton, refCodee);
                }
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
        // The icon and label are inflated and looked up only when no recycled view is given;
        // recycled views carry them in their tag.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.appIcon = (ImageView) convertView
                    .findViewById(R.id.sticker_image);

            holder.sticker_image_text = (TextView) convertView
                    .findViewById(R.id.sticker_image_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StickerCategoryPojo item = appGridData.get(position);


        Picasso.with(context).load(item.getImage()).into(holder.appIcon);
        holder.sticker_image_text.setText(item.getName());
        holder.sticker_image_text.setTypeface(typeface);

        // Rebinding on every call keeps a recycled cell's tap tied to the item now at its
        // position.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = item.getId();
                Log.e("Code", "" + code);
                // The category id must be a decimal integer string; anything else makes parseInt
                // throw NumberFormatException inside the click.
                refCodee = Integer.parseInt(code);
                // The package id is used both for the local folder checked below and as the
                // argument passed to DownloadImage.
                filePath = item.getPackageId();
                filenameSticker=filePath;
                // The path is a plain concatenation of the external storage root, the stickername
                // string resource and the package id, so any separators must come from the
                // resource or the id.
                newPath = new File(Environment
                        .getExternalStorageDirectory().toString()+context.getString(R.string.stickername)
                        + filePath);
                // An existing folder sends the tap to DownloadImage with the package id. Only a
                // missing folder goes to LoadingSubSticker, with the numeric id.
                if (newPath.exists()) {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                } else {
                    // Both branches hide the category grid and show the sub grid before loading
                    // starts, so the sub grid appears even while its content is still loading.
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    final LoadingSubSticker loading = new LoadingSubSticker(context);
                    loading.loadSubCategory(subGridView, hideButton, refCodee);
                }
            }
        });

        return convertView;
    }

    // Counts the list getView reads, which setGridData may set apart from the constructor's.
    @Override
    public int getCount() {
        return appGridData.size();
    }

    public void setGridData(ArrayList<StickerCategoryPojo> appGridData, GridView mGridView, GridView subGridView, ImageButton hideButton) {
        // Replaces the list read by getView and getCount and stores the views the tap handler
        // toggles; notifyDataSetChanged then redraws the grid from the new list.
        this.appGridData = appGridData;
        this.mGridView = mGridView;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView appIcon;
        public TextView sticker_image_text;
    }
}
