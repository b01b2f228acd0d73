/*
 * Landscape version of the frame grid, binding a FrameModel list into cells for the LandScapeFrame
 * activity. Positions 0 to 5 show bundled thumb_love drawables; later positions load the model's
 * thumbnail through Picasso, with a loading placeholder. A click passes the entry's model list,
 * image and position to the static LandScapeFrame.NewsetData, then calls setInitialFrame and
 * hideFrame on the activity in that order.
 */
package com.telrania.lovecollages.FrameLoad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telrania.lovecollages.LandScapeFrame;
import com.telrania.lovecollages.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LandscapeFrameGridAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<FrameModel> frameModel;

    public LandscapeFrameGridAdapter(Context context, ArrayList<FrameModel> frameModel, boolean isOldFrame) {
        this.context = context;
        this.frameModel = frameModel;
        this.isOldFrame = isOldFrame;
    }

    public boolean isOldFrame;
    public ImageView frame_image;

    @Override
    public int getCount() {
        // The cell count comes from the list, so the six fixed positions still need matching list
        // entries for their clicks.
        return frameModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new cells are inflated; recycled ones are rebound with this position's image.
            convertView = LayoutInflater.from(context).inflate(R.layout.newcustom_landscape_gridview, null);
        }
        // This field holds only the most recently bound cell's image view.
        frame_image = (ImageView) convertView.findViewById(R.id.frame_image);
        // Here six positions are fixed, one more than in the portrait grid. For example, position
        // 5 shows thumb_love6, and position 6 is the first to load
        // frameModel.get(6).getThumnail().
        if (position == 0) {
            Picasso.with(context).load(R.drawable.thumb_love1)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 1) {
            Picasso.with(context).load(R.drawable.thumb_love2)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 2) {
            Picasso.with(context).load(R.drawable.thumb_love3)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 3) {
            Picasso.with(context).load(R.drawable.thumb_love4)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 4) {
            Picasso.with(context).load(R.drawable.thumb_love5)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 5) {
            Picasso.with(context).load(R.drawable.thumb_love6)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else {
            Picasso.with(context).load(frameModel.get(position).getThumnail())
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        }

        // Replaced on every bind, so the listener captures this cell's current position.
        frame_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a LandScapeFrame; any other activity makes this cast throw
                // ClassCastException.
                LandScapeFrame landScapeActivity = (LandScapeFrame) context;
                LandScapeFrame.NewsetData(frameModel.get(position).getModel(), frameModel.get(position).getImage(), position);
                landScapeActivity.setInitialFrame();
                landScapeActivity.hideFrame();
            }
        });

        return convertView;
    }
}
