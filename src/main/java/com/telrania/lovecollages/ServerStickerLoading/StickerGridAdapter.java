/*
 * Shows decoded sticker bitmaps in a grid and, on a tap, passes the chosen bitmap to
 * SecondActivity and hides both the grid and its hide button. Rows are inflated from the given
 * layout and reused through a ViewHolder. setGridData supplies the bitmaps along with the grid and
 * button a tap hides, and it must be called before any tap.
 */
package com.telrania.lovecollages.ServerStickerLoading;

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

import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;

import java.util.ArrayList;

public class StickerGridAdapter extends ArrayAdapter<Bitmap> {
    public GridView subGridView;
    public ImageButton hideButton;

    /**
     * The list is also kept in appGridData, which setGridData can replace; getView and getCount
     * read only the field.
     */
    public StickerGridAdapter(Context context, int layoutResourceId, ArrayList<Bitmap> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.appGridData = appGridData;
    }

    private Context context;
    private int layoutResourceId;
    private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflates only when there is no recycled row; the cast requires an Activity context.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // The bitmap is looked up by position from the current list on every call, so recycled
        // rows always show their new position's image.
        holder.appIcon.setImageBitmap(appGridData.get(position));

        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sticker is added only when the context is a SecondActivity; the grid and
                // button are hidden in every case.
                if (context instanceof SecondActivity) {
                    ((SecondActivity) context).addStickerViewBitmap(appGridData.get(position));
                }
                // Uses the grid and button stored by setGridData, so one tap picks one sticker and
                // closes the picker.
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
     * Replaces the bitmap list and stores the views a tap hides; notifyDataSetChanged redraws the
     * grid with the new list.
     */
    public void setGridData(ArrayList<Bitmap> stickerGridData, GridView gridView, ImageButton hiddenButton) {
        this.appGridData = stickerGridData;
        this.subGridView = gridView;
        this.hideButton = hiddenButton;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's image view in its tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView appIcon;
    }
}
