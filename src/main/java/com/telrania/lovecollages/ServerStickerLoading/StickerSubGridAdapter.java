/*
 * Backs a grid of sticker images for one subcategory, each cell loading its image URL with
 * Picasso. Tapping a cell loads the same URL again as a Bitmap, passes it to
 * SecondActivity.addStickerViewBitmap, then hides the sub grid and the hide button. Those two
 * views arrive only through setGridData, so it must run before any tap. The context must be an
 * Activity for inflation, and a SecondActivity for the tap.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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
    public  ImageButton hideButton;
    public   GridView subGridView;
    private Context context;
    private int layoutResourceId;
    public static ArrayList<String> selectedUrls = new ArrayList<>();
    public static ArrayList<String> selectedNames = new ArrayList<>();
    private ArrayList<SubBannerPojo> appGridData = new ArrayList<SubBannerPojo>();
    // Picasso holds a Target only weakly, so the last tap's target is kept here until it loads.
    private Target mTarget;
    public StickerSubGridAdapter(Context context, int layoutResourceId, ArrayList<SubBannerPojo> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = data;
    }

    /**
     * Returns the names in grid order. getItemsProductId and getItemsUrls walk the same list, so
     * the three lists line up index for index, and an empty data list gives three empty lists.
     */
    public ArrayList<String> getItemsNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < appGridData.size(); i++) {
            names.add(appGridData.get(i).getName());
        }
        return names;
    }

    public ArrayList<String> getItemsProductId() {
        ArrayList<String> productId = new ArrayList<String>();
        for (int i = 0; i < appGridData.size(); i++) {
            productId.add(appGridData.get(i).getProductId());
        }
        return productId;
    }


    public ArrayList<String> getItemsUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 0; i < appGridData.size(); i++) {
            urls.add(appGridData.get(i).getImage());
        }
        return urls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled cell, so the layout is inflated once and
        // the ImageView is cached in the tag; recycled calls then skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.sticker_image = (ImageView) convertView
                    .findViewById(R.id.sticker_image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SubBannerPojo item = appGridData.get(position);

        // Picasso cancels any earlier request bound to this ImageView, so a recycled cell does not
        // end up showing the previous position's image.
        Picasso.with(context).load(item.getImage()).into(holder.sticker_image);


        // The listener is set again on every call, so a recycled cell taps through to the item now
        // at its position, not the one it was built for.
        holder.sticker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap replaces mTarget, so only the latest tap's target stays strongly held
                // while its load is pending.
                Picasso.with(context).load(item.getImage()).into(mTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        ((SecondActivity) context).addStickerViewBitmap(bitmap);
                        // Hiding the grid and button relies on setGridData having supplied them;
                        // before that call both fields are null.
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

        return convertView;
    }

    // Counts the list getView reads, which setGridData may set apart from the constructor's.
    @Override
    public int getCount() {
        return appGridData.size();
    }

    public void setGridData(ArrayList<SubBannerPojo> appGridData, GridView subGridView, ImageButton hideButton) {
        // Swaps the list that getView and getCount read; the list given to the constructor stays
        // with the ArrayAdapter superclass.
        this.appGridData = appGridData;
        this.hideButton = hideButton;
        this.subGridView = subGridView;
        // Makes the grid re-query getCount and getView against the new list.
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public ImageView sticker_image;

    }

}
