/*
 * Shows each FrameModel as a thumbnail in a RecyclerView and, on a tap, passes the chosen frame to
 * LandScapeFrame and calls choosepic on the hosting FrameSelectActivity. Positions 0 to 5 use
 * bundled drawables, and later positions load the model's own thumbnail through Picasso. Both
 * paths share one loading placeholder. The context given to the constructor must be a
 * FrameSelectActivity, because the click handler casts it.
 */
package com.telrania.lovecollages.FrameLoad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.lovecollages.FrameSelectActivity;
import com.telrania.lovecollages.LandScapeFrame;
import com.telrania.lovecollages.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class NewLandscapeFrameAdapter extends RecyclerView.Adapter<NewLandscapeFrameAdapter.Viewholder> {
    public Context context;
    public ArrayList<FrameModel> frameModel;
    public boolean isOldFrame = true;

    public NewLandscapeFrameAdapter(Context context, ArrayList<FrameModel> frameModel, boolean isOldFrame) {
        this.context = context;
        this.frameModel = frameModel;
        this.isOldFrame = isOldFrame;
    }

    @Override
    public int getItemCount() {
        Log.e("size", "" + frameModel.size());
        return frameModel.size();
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        RequestCreator load;
        // The first six positions ignore the model's thumbnail, so position 3 shows thumb_love4
        // whatever frameModel.get(3) holds, while position 6 loads
        // frameModel.get(6).getThumnail().
        if (position == 0) {
            load = Picasso.with(context).load(R.drawable.thumb_love1);

        } else if (position == 1) {
            load = Picasso.with(context).load(R.drawable.thumb_love2);

        } else if (position == 2) {
            load = Picasso.with(context).load(R.drawable.thumb_love3);

        } else if (position == 3) {
            load = Picasso.with(context).load(R.drawable.thumb_love4);

        } else if (position == 4) {
            load = Picasso.with(context).load(R.drawable.thumb_love5);

        } else if (position == 5) {
            load = Picasso.with(context).load(R.drawable.thumb_love6);

        } else {
            load = Picasso.with(context).load(frameModel.get(position).getThumnail());
        }
        // Picasso shows image_loading_portrait in the view until the chosen image has loaded.
        load
                .placeholder(R.drawable.image_loading_portrait)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if the adapter was built with any other kind
                // of Context.
                FrameSelectActivity activity = (FrameSelectActivity) context;
                // cat is static, so the value 2 is shared by every FrameSelectActivity instance
                // until something sets it again.
                FrameSelectActivity.cat = 2;
                // LandScapeFrame gets the tapped entry's model and image together with the whole
                // list and the tapped position.
                LandScapeFrame.setData(frameModel.get(position).getModel(), frameModel.get(position).getImage(),frameModel,position);
                // choosepic receives the number of entries in the tapped frame's model list, for
                // example 3 when getModel() holds three items.
                activity.choosepic(frameModel.get(position).getModel().size());

            }
        });

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.newcustom_landscape, parent, false);
        return new Viewholder(view);
    }


    public class Viewholder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Viewholder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_frame);
        }

    }

}
