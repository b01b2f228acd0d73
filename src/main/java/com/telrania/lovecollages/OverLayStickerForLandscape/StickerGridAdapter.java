/*
 * Shows a list of sticker bitmaps in a GridView. Tapping one adds it to the LandScapeFrame editor
 * and hides the sub grid and its hide button. DownloadImage builds this adapter with the decoded
 * bitmaps and then calls setGridData to supply the grid and button. The tap handler uses those
 * fields, so setGridData must run before any tap.
 */
package com.telrania.lovecollages.OverLayStickerForLandscape;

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

    private Context context;
    private int layoutResourceId;
    private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();
    public GridView subGridView;
    public ImageButton hideButton;

    public StickerGridAdapter(Context context, int layoutResourceId, ArrayList<Bitmap> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = appGridData;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        // A fresh row is inflated only when there is no recycled view, and its ViewHolder is kept
        // in the row's tag so later binds skip findViewById.
        if (row == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);

            row.setTag(holder);
        }
        else {
            holder = (ViewHolder) row.getTag();
        }

        // A null entry, such as a file decodeFile could not read, leaves the cell with no image.
        holder.appIcon.setImageBitmap(appGridData.get(position));

        // The listener is set on every bind, replacing the one from a recycled row, so position
        // always refers to the cell's current entry.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
// The sticker is added only when the context is a LandScapeFrame, the editor it is cast
// to.
if(context instanceof LandScapeFrame) {
    ((LandScapeFrame) context).addStickerViewBitmap(appGridData.get(position));
}
                // The grid and button are hidden even when the context is not a LandScapeFrame and
                // no sticker was added.
                subGridView.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
            }
        });

        return row;
    }

    public class ViewHolder {
        public ImageView appIcon;
    }

    // Counts the list getView reads, which setGridData may set apart from the constructor's.
    @Override
    public int getCount() {
        return appGridData.size();
    }

    /**
     * appGridData becomes the list that getView and getCount read; DownloadImage passes the
     * constructor's list.
     */
    public void setGridData(ArrayList<Bitmap> appGridData, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();


    }


}
