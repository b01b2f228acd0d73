/*
 * Shows SubBannerPojo items in a grid and loads each thumbnail from its image URL with Picasso. A
 * tap loads the same URL again into a Target. Once the bitmap arrives, it goes to SecondActivity
 * and both the grid and the hide button are hidden. The getItems methods give the names, product
 * ids or image URLs in item order. setGridData supplies the views the tap handler uses, so it must
 * run before any tap.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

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

import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;
import com.telrania.lovecollages.SubBannerPojo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class StickerSubGridAdapter extends ArrayAdapter<SubBannerPojo> {

    private Context context;
    private int layoutResourceId;

    private ArrayList<SubBannerPojo> appGridData = new ArrayList<SubBannerPojo>();

    public GridView subGridView;
    public ImageButton hideButton;
    // Picasso holds a Target only weakly, so the last tap's target is kept here until it loads.
    private Target mTarget;
    /**
     * Static, so these lists are shared by every instance and outlive the adapter.
     */
    public static ArrayList<String> selectedUrls = new ArrayList<String>();
    public static ArrayList<String> selectedNames = new ArrayList<String>();

    public StickerSubGridAdapter(Context context, int layoutResourceId,
                                 ArrayList<SubBannerPojo> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = data;
    }


    /**
     * Builds a fresh list on each call, one entry per item in grid order; an item whose JSON had
     * no "name" contributes whatever SubBannerPojo holds when unset.
     */
    public ArrayList<String> getItemsNames()
    {
        ArrayList<String> itemslista = new ArrayList<String>();

        for (int i = 0; i < appGridData.size(); i++)
        {
            itemslista.add(appGridData.get(i).getName());
        }
        return itemslista;

    }

    /**
     * Same order and length as getItemsNames, so index i of each list refers to the same item.
     */
    public ArrayList<String> getItemsProductId()
    {
        ArrayList<String> itemslista = new ArrayList<String>();

        for (int i = 0; i < appGridData.size(); i++)
        {
            itemslista.add(appGridData.get(i).getProductId());
        }
        return itemslista;

    }

    /**
     * Gives the full URLs, already joined with the response's imageUrl prefix.
     */
    public ArrayList<String> getItemsUrls()
    {
        ArrayList<String> itemslista = new ArrayList<String>();

        for (int i = 0; i < appGridData.size(); i++)
        {
            itemslista.add(appGridData.get(i).getImage());
        }
        return itemslista;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.sticker_image = (ImageView) row.findViewById(R.id.sticker_image);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Declared final so the tap handler loads the URL of the item this row showed when it was
        // bound.
        final SubBannerPojo item = appGridData.get(position);
        // Picasso cancels any earlier request aimed at the same ImageView, so a recycled row does
        // not end up showing the previous item's image.
        Picasso.with(context).load(item.getImage()).into(holder.sticker_image);

        holder.sticker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each tap replaces mTarget, so only the most recent tap's target is kept
                // referenced.
                mTarget = new Target() {
                    // Casts the context to SecondActivity without checking, unlike
                    // StickerGridAdapter.
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        ((SecondActivity)context).addStickerViewBitmap(bitmap);

                        subGridView.setVisibility(View.GONE);
                        hideButton.setVisibility(View.GONE);
                    }

                    // On a failed load nothing happens, and the grid stays open.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };

                Picasso.with(context).load(item.getImage()).into(mTarget);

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
     * Must run before any tap, since the tap handler uses subGridView and hideButton.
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
