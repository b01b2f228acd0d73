/*
 * Shows sticker categories in a grid, each an image loaded by Picasso with its name in a bold
 * white asset font, and on a tap opens that category's stickers in the sub grid. A tap records the
 * category's numeric id and package id, then checks external storage for a folder named after the
 * package id. When the folder exists, DownloadImage lists the stickers already saved there;
 * otherwise LoadingSubSticker fetches the category by its numeric id. The package id also goes
 * into the static filenameSticker, which DownloadImage reads to pick where stickers are saved and
 * shown. setGridData must supply both grids and the hide button before any tap.
 */
package com.telrania.lovecollages.OverLayStickerForLandscape;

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
    private ArrayList<StickerCategoryPojo> appGridData = new ArrayList<>();
    /**
     * refCodee, filePath and newPath are set by each tap and then read by that same tap, so they
     * hold the values of the last category tapped.
     */
    private int refCodee;
    private File newPath;
    /**
     * Shared with DownloadImage: saveImage and onPostExecute use it as the sticker folder name, so
     * it holds the package id of the last category tapped.
     */
    public static String filenameSticker;
    private GridView mGridView;
    private GridView subGridView;
    private String filePath;

    private Typeface typeface;


    private ImageButton hideButton;

    private InterstitialAd mAdmobInterstitial;

    public StrickerGridViewAdapter(Context context, int layoutResourceId, ArrayList<StickerCategoryPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;

    }

    private void loadAdMobInterstital() {
        mAdmobInterstitial = new InterstitialAd(context);
        mAdmobInterstitial.setAdUnitId(context.getString(R.string.admob_sticker_full_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdmobInterstitial.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener
        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (newPath.exists()) {

                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                }
                else {
                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    LoadingSubSticker loadingSubSticker = new LoadingSubSticker(context);
                    loadingSubSticker.loadSubCategory(subGridView, hideButton, refCodee);
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                System.out.println("adzzz dialogad admob full ad error " + errorCode);

                AdRequest adRequest = new AdRequest.Builder().build();

                mAdmobInterstitial.loadAd(adRequest);


            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;

        // The font is read from the app's assets on each bind, so the file must be present in
        // assets.
        typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");


        if (row == null) {
            // The cast means the adapter's context must be an Activity, or ClassCastException is
            // thrown.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
            holder.sticker_image_text = (TextView) row.findViewById(R.id.sticker_image_text);

            row.setTag(holder);
        }
        else {
            holder = (ViewHolder) row.getTag();
        }
        final StickerCategoryPojo item = appGridData.get(position);

        Picasso.with(context).load(item.getImage())
                .into(holder.appIcon);
        holder.sticker_image_text.setText(item.getName());
        holder.sticker_image_text.setTypeface(typeface);
        holder.sticker_image_text.setTextColor(context.getResources().getColor(R.color.white));
        holder.appIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String code = item.getId();

                System.out.println("REFFFFFCODEEEE" + code);
                // The category id must be a decimal integer string; a missing or non-numeric id
                // makes parseInt throw NumberFormatException inside the click handler.
                refCodee = Integer.parseInt(code);


                filePath = item.getPackageId();

                filenameSticker = filePath;

                // The folder path is the external storage root, then the stickername string
                // resource, then the package id, joined with no separator added; DownloadImage
                // builds its paths the same way, so both find the same folder.
                newPath = new File(Environment.getExternalStorageDirectory().toString()
                        + context.getString(R.string.stickername) + filePath);


                // An existing folder counts as already downloaded, even when it is empty; both
                // branches hide the category grid and show the sub grid before loading.
                if (newPath.exists()) {

                    mGridView.setVisibility(View.GONE);
                    subGridView.setVisibility(View.VISIBLE);
                    DownloadImage downloadImage = new DownloadImage(context, subGridView, hideButton);
                    downloadImage.showServerSticker(filePath, subGridView, hideButton);
                }
                else {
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
     * Replaces the list getView and getCount read and keeps both grids and the hide button; taps
     * use these, so this must be called before the grid is touched.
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
