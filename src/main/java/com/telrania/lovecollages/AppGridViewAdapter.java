/*
 * Fills a grid with promoted-app cells, each showing an AppSettings record's name on a button and
 * its icon loaded by Picasso. Tapping the icon opens the record's app id as a URI with
 * ACTION_VIEW. Recycled rows are reused through a ViewHolder kept in the row's tag. getView and
 * getCount both read the adapter's own list, which setGridData replaces before asking the grid to
 * redraw.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppGridViewAdapter extends ArrayAdapter<AppSettings> {

    private Context context;
    private int layoutResourceId;
    /**
     * Only this list is read by getView and getCount, so after setGridData the list held by the
     * ArrayAdapter base class is no longer the one shown.
     */
    private ArrayList<AppSettings> appGridData = new ArrayList();

    public AppGridViewAdapter(Context context, int layoutResourceId, ArrayList<AppSettings> appGridData) {
        super(context, layoutResourceId, appGridData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.appGridData = appGridData;

    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, since it is cast to one to get the inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.appName = (Button) row.findViewById(R.id.appname_textView);
            holder.appIcon = (ImageView) row.findViewById(R.id.app_icon_imageview);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Position indexes this adapter's list, which stays in step with getCount.
        final AppSettings item = appGridData.get(position);
        holder.appName.setText(item.getAppName());
        Picasso.with(context).load(item.getAppiconImage()).into(holder.appIcon);

        // A fresh listener is set on every bind, replacing the old one, so a recycled row opens
        // the link of the item it now shows.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The app id is passed to Uri.parse as is, so it must already be a full URI
                // string.
                String url = item.getAppId();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }

        });

        return row;
    }

    /**
     * The grid's size follows the list getView reads, which setGridData can swap.
     */
    @Override
    public int getCount() {
        return appGridData.size();
    }

    public void setGridData(ArrayList<AppSettings> appGridData) {
        this.appGridData = appGridData;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public Button appName;
        public ImageView appIcon;
    }

}
