/*
 * Grid adapter that shows frame thumbnails for SecondActivity from a FrameModel list. The first
 * five positions load bundled lfthum drawables; later positions load each model's thumbnail
 * through Picasso, with a loading placeholder. Clicking a cell passes that entry's model list,
 * image and position to the static SecondActivity.NewsetData, then calls setImage and hideFrame on
 * the activity in that order.
 */
package com.telrania.lovecollages.FrameLoad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FrameGridAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<FrameModel> frameModel ;

    public FrameGridAdapter(Context context, ArrayList<FrameModel> frameModel, boolean isOldFrame) {
        this.context = context;
        this.frameModel = frameModel;
        this.isOldFrame = isOldFrame;
    }

    public boolean isOldFrame;
    public ImageView frame_image;

    @Override
    public int getCount() {
        // The list size alone sets the cell count, and even the five fixed-drawable positions read
        // their entry from this list on click.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_frame, null);
        }
        frame_image = (ImageView) convertView.findViewById(R.id.frame_image);

            // Positions 0 to 4 ignore the model's thumbnail. For example, position 3 always shows
            // lfthum04, while position 5 loads frameModel.get(5).getThumnail().
            if (position == 0) {
            Picasso.with(context).load(R.drawable.lfthum01)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 1) {
            Picasso.with(context).load(R.drawable.lfthum02)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 2) {
            Picasso.with(context).load(R.drawable.lfthum03)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 3) {
            Picasso.with(context).load(R.drawable.lfthum04)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else if (position == 4) {
            Picasso.with(context).load(R.drawable.lfthum05)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        } else {
            Picasso.with(context).load(frameModel.get(position).getThumnail())
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(frame_image);
        }
        // Set on every bind, so a recycled cell hands over the entry at its current position.
        frame_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondActivity secondActivity = (SecondActivity) context;
                // Data goes through the static NewsetData before the instance calls run; the
                // context must be a SecondActivity, or the cast above fails.
                SecondActivity.NewsetData(frameModel.get(position).getModel(), frameModel.get(position).getImage(), position);
                secondActivity.setImage();
                secondActivity.hideFrame();
            }
        });
        return convertView;
    }

}
