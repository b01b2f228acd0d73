/*
 * Shows a list of sticker bitmaps in a grid and reuses row views through a ViewHolder. A tap
 * passes the chosen bitmap to the landscape editor, then hides the grid and its hide button. The
 * grid and the button come only from setGridData, so it must run before any tap.
 */
package com.telrania.lovecollages.ServerStickerForLandscapeFrame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telrania.lovecollages.LandScapeFrame;
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;

import java.util.ArrayList;

public class StickerGridAdapter extends ArrayAdapter<Bitmap> {
    public GridView subGridView;
    public ImageButton hideButton;
    private Context context;
    private int layoutResourceId;
    private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();

    public StickerGridAdapter(Context context, int layoutResourceId, ArrayList<Bitmap> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, because the inflater is obtained through this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            // The holder caches the ImageView lookup, so recycled rows skip findViewById.
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // A recycled row gets a fresh image and listener for its new position, so a tap always
        // acts on the item now shown.
        holder.appIcon.setImageBitmap(appGridData.get(position));
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sticker is added only when the context is a LandScapeFrame, the editor
                // it is cast to.
                if (context instanceof LandScapeFrame) {

                    ((LandScapeFrame) context).addStickerViewBitmap(appGridData.get(position));
                }

                // The grid and button are hidden on every tap, even when the context is not a
                // LandScapeFrame.
                subGridView.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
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
    public void setGridData(ArrayList<Bitmap> appGridData, GridView subGridview, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.subGridView = subGridview;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }


    public class ViewHolder {
        public ImageView appIcon;


    }
}
