/*
 * Lists the stickers of one category, each a SubBannerPojo, in a grid whose cells load their
 * thumbnails with Picasso. Tapping a cell loads the full image again through Picasso into a
 * Target, hands the bitmap to the landscape editor and hides the grid and hide button, which
 * setGridData must have supplied first. The static selectedUrls and selectedNames lists are shared
 * by all instances and are read by DownloadImage.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telrania.lovecollages.LandScapeFrame;
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SubBannerPojo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class StickerSubGridAdapter extends ArrayAdapter<SubBannerPojo> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<SubBannerPojo> appGridData = new ArrayList<SubBannerPojo>();
    /**
     * Must stay aligned by index with selectedNames, since DownloadImage pairs a URL with the name
     * at the same position.
     */
    public static ArrayList<String> selectedUrls = new ArrayList<String>();
    public static ArrayList<String> selectedNames = new ArrayList<String>();
    public GridView subGridView;

    public ImageButton hideButton;
    // Picasso holds a Target only weakly, so the last tap's target is kept here until it loads.
    private Target mTarget;

    public StickerSubGridAdapter(Context context, int layoutResourceId, ArrayList<SubBannerPojo> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }


    /**
     * getItemsNames, getItemsProductId and getItemsUrls each return a new list in grid order, so
     * index i in any of them refers to the same item.
     */
    public ArrayList<String> getItemsNames() {
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 0; i < appGridData.size(); i++) {
            items.add(appGridData.get(i).getName());
        }
        return items;
    }

    public ArrayList<String> getItemsProductId() {
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 0; i < appGridData.size(); i++) {
            items.add(appGridData.get(i).getProductId());
        }

        return items;


    }

    public ArrayList<String> getItemsUrls() {
        ArrayList<String> items = new ArrayList<String>();

        for (int i = 0; i < appGridData.size(); i++) {
            // getImage already holds the full URL, because LoadingSubSticker prefixes imageUrl to
            // it.
            items.add(appGridData.get(i).getImage());
        }
        return items;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, because the inflater is obtained through this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.sticker_image = (ImageView) row.findViewById(R.id.sticker_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();

        }
        final SubBannerPojo item = appGridData.get(position);

        // Picasso cancels any earlier request bound to a recycled ImageView, so a reused cell ends
        // up showing its own item's thumbnail.
        Picasso.with(context).load(item.getImage()).into(holder.sticker_image);

        holder.sticker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap before the first load finishes replaces mTarget, so only the newest
                // load is sure to deliver its bitmap.
                Picasso.with(context).load(item.getImage()).into(mTarget = new Target() {
                    // The context is cast here without a check, so the adapter must sit in a
                    // LandScapeFrame. If the load fails, onBitmapFailed changes nothing and the
                    // grid stays open.
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        ((LandScapeFrame) context).addStickerViewBitmap(bitmap);
                        subGridView.setVisibility(View.GONE);
                        hideButton.setVisibility(View.GONE);

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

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
     * getView and getCount both read this list, which may differ from the constructor's.
     */
    public void setGridData(ArrayList<SubBannerPojo> appGridData, GridView subGridView, ImageButton hideButton) {
        // subGridView and hideButton are set only here, and the tap handler needs them, so this
        // must run before the first tap.
        this.appGridData = appGridData;

        this.hideButton = hideButton;
        this.subGridView = subGridView;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView sticker_image;


    }
}
