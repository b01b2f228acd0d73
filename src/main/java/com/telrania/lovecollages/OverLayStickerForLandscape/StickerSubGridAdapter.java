/*
 * Shows one sticker category's stickers as a grid of images loaded by Picasso, and turns a tap
 * into a sticker on the landscape frame. Rows are recycled through a ViewHolder kept in each row's
 * tag. A tap downloads the full bitmap again into a Picasso Target; when it arrives, the hosting
 * LandScapeFrame receives it and the sub grid and hide button are hidden. setGridData swaps in the
 * data list and supplies that grid and button, so it must run before any tapped load completes.
 * Two static lists, selectedUrls and selectedNames, are shared with DownloadImage, which reads
 * them by matching index.
 */
package com.telrania.lovecollages.OverLayStickerForLandscape;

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
    private ArrayList<SubBannerPojo> appGridData = new ArrayList<>();
    /**
     * DownloadImage.doInBackground saves entry i of this list under entry i of selectedNames, so
     * selectedNames must be at least as long and in the same order.
     */
    public static ArrayList<String> selectedUrls = new ArrayList<>();
    public static ArrayList<String> selectedNames = new ArrayList<>();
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
     * Builds a fresh list in the adapter's current order; getItemsProductId and getItemsUrls do
     * the same for product ids and image urls, so the three lists line up by index.
     */
    public ArrayList<String> getItemsNames() {
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < appGridData.size(); i++) {
            names.add(appGridData.get(i).getName());
        }

        return names;
    }

    public ArrayList<String> getItemsProductId() {
        ArrayList<String> productIds = new ArrayList<>();

        for (int i = 0; i < appGridData.size(); i++) {
            productIds.add(appGridData.get(i).getProductId());
        }

        return productIds;
    }

    public ArrayList<String> getItemsUrls() {
        ArrayList<String> urls = new ArrayList<>();

        for (int i = 0; i < appGridData.size(); i++) {
            urls.add(appGridData.get(i).getImage());
        }

        return urls;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;

        if (row == null) {
            // The cast means the adapter's context must be an Activity; any other context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.sticker_image = (ImageView) row.findViewById(R.id.sticker_image);

            row.setTag(holder);
        }
        else {
            holder = (ViewHolder) row.getTag();
        }

        // Captured final for the listener; each bind sets a new listener, so a recycled row acts
        // on the item it now shows.
        final SubBannerPojo item = appGridData.get(position);

        Picasso.with(context).load(item.getImage())
                .into(holder.sticker_image);
        holder.sticker_image.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The image is loaded into a Target rather than a view so the bitmap itself can be
                // handed over; each tap replaces mTarget, so only the latest tap's target is held.
                Picasso.with(context)
                        .load(item.getImage())
                        .into(mTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // The context must be a LandScapeFrame; any other Activity throws
                                // ClassCastException when the bitmap arrives.
                                LandScapeFrame frame = (LandScapeFrame) context;
                                frame.addStickerViewBitmap(bitmap);

                                // These two views come only from setGridData; the grid and button
                                // close once a sticker is placed.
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
     * Replaces the list that getView and getCount read, not the one given to the superclass, then
     * refreshes the grid.
     */
    public void setGridData(ArrayList<SubBannerPojo> appGridData, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.hideButton = hideButton;
        this.subGridView = subGridView;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView sticker_image;
    }

}
