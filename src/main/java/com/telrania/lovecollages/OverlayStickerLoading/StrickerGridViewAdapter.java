/*
 * Shows sticker categories, each with an icon and a name. Tapping one hides the main grid, shows
 * the sub grid and fills it. If a path built from external storage, R.string.stickername and the
 * category's package id exists, DownloadImage.showServerSticker shows those stickers. Otherwise
 * LoadingSubSticker fetches them from Parse by the category's numeric id. loadAdMobInterstital
 * sets up an interstitial ad whose close handler runs the same choice, using the fields the last
 * tap set. setGridData must run before any tap, because it supplies all three views.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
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

    private Context context;
    private int layoutResourceId;

    /**
     * The category grid itself, hidden when a category is chosen; set only through setGridData.
     */
    private GridView mGridView;

    private  ArrayList<StickerCategoryPojo> appGridData = new ArrayList<StickerCategoryPojo>();

    private GridView subGridView;
    private ImageButton hideButton;

    /**
     * filePath, newPath and refCodee are written by each tap and read later by the ad close
     * handler, so they always reflect the latest tap.
     */
    private String filePath;

    private File newPath;

    private  InterstitialAd mAdmobInterstitial;
    private int refCodee;

    private Typeface typeface;

    /**
     * Static, so it holds the package id of the last category tapped in any instance, and other
     * classes can read it.
     */
    public static String filenameSticker;

    public StrickerGridViewAdapter(Context context, int layoutResourceId,
                                   ArrayList<StickerCategoryPojo> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = data;
    }


    /**
     * The ad loads in the background; onAdClosed relies on a tap having already set newPath,
     * filePath and refCodee.
     */
    private void loadAdMobInterstital()
    {
        mAdmobInterstitial = new InterstitialAd(context);
        mAdmobInterstitial.setAdUnitId(context.getString(R.string.admob_sticker_full_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobInterstitial.loadAd(adRequest);
        mAdmobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Repeats the tap's choice, so closing the ad opens the same sub grid that a tap
                // opens directly.
                if(newPath.exists()){

                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);

                    DownloadImage downloadImage = new DownloadImage(context,subGridView,hideButton);

                    downloadImage.showServerSticker(filePath,subGridView,hideButton);

                }else{

                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton, refCodee);
                }
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("adzzz dialogad admob full ad error " + errorCode);

                // Each failure at once requests another ad, so repeated failures keep sending
                // requests.
                mAdmobInterstitial.loadAd(new AdRequest.Builder().build());


            }

        });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        // The typeface is loaded from assets again on every bind, recycled rows included.
        typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");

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

        final StickerCategoryPojo item = appGridData.get(position);
        // Picasso cancels any earlier load into this recycled ImageView before starting this one.
        Picasso.with(context).load(item.getImage()).into(holder.appIcon);

        holder.sticker_image_text.setText(item.getName());
        holder.sticker_image_text.setTypeface(typeface);
        holder.sticker_image_text.setTextColor(context.getResources().getColor(R.color.white));

        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ref =  item.getId();
                System.out.println("REFFFFFCODEEEE"+ref);
                // Integer.parseInt throws NumberFormatException on a non-numeric id; an id of "12"
                // becomes refCode 12 for the Parse query.
                refCodee = Integer.parseInt(ref);
                filePath = item.getPackageId();
                filenameSticker = filePath;

                // The three parts are joined with no separator added, so any path separators must
                // come from the stickername string itself.
                newPath = new File(Environment.getExternalStorageDirectory().toString() + context.getString(R.string.stickername) + filePath);
                // exists() is true for a file or a directory at that path.
                if(newPath.exists())
                {

                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);

                    DownloadImage downloadImage = new DownloadImage(context,subGridView,hideButton);

                    downloadImage.showServerSticker(filePath,subGridView,hideButton);

                }else{
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton, refCodee);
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
     * Replaces only this class's list; the list ArrayAdapter holds from the constructor is left as
     * it was.
     */
    public void setGridData(ArrayList<StickerCategoryPojo> appGridData, GridView mainGridView, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.mGridView = mainGridView;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView appIcon;
        public TextView sticker_image_text;
    }
}
