/*
 * Shows a list of Bitmaps in a GridView. Tapping one passes that bitmap to
 * SecondActivity.addStickerViewBitmap when the context is that activity, then hides both the grid
 * and the hide button. setGridData must run before any tap, because the tap handler uses the
 * subGridView and hideButton fields it sets.
 */
package com.telrania.lovecollages.OverlayStickerLoading;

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

    private Context context;
    private int layoutResourceId;

    private ArrayList<Bitmap> appGridData = new ArrayList<Bitmap>();

    public GridView subGridView;
    public ImageButton hideButton;

    public StickerGridAdapter(Context context, int layoutResourceId,
                              ArrayList<Bitmap> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.appGridData = data;
    }

    /**
     * Reuses recycled rows through the ViewHolder stored in the row's tag; the context must be an
     * Activity for the inflater cast.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appIcon = (ImageView) row.findViewById(R.id.sticker_image);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Reads appGridData, which setGridData can swap; getCount counts the same list.
        Bitmap item = appGridData.get(position);
        holder.appIcon.setImageBitmap(item);

        // A new listener is set on every bind, so a recycled row's captured position always
        // matches the item it now shows.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With any other context, the tap only hides the views.
                if (context instanceof SecondActivity) {
                    ((SecondActivity)context).addStickerViewBitmap(appGridData.get(position));
                }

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
     * Replaces only this class's list; the list ArrayAdapter holds from the constructor stays as
     * it was, so only getCount and getView see the new one.
     */
    public void setGridData(ArrayList<Bitmap> appGridData, GridView subGridView, ImageButton hideButton) {
        this.appGridData = appGridData;
        this.subGridView = subGridView;
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    /**
     * Holds the looked-up image view, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView appIcon;
    }
}
