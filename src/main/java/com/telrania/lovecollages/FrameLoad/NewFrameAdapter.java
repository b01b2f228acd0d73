/*
 * RecyclerView adapter that lists frame thumbnails in FrameSelectActivity from a FrameModel list.
 * Positions 0 to 4 load bundled lfthum drawables, and the rest load each model's thumbnail through
 * Picasso. A tap sets the static FrameSelectActivity.cat to 2 and hands the entry's model list,
 * image, the whole list and its position to SecondActivity.setData. It then asks the activity to
 * pick as many photos as the entry's model list holds.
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
import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewFrameAdapter extends RecyclerView.Adapter<NewFrameAdapter.Viewholder> {

    public Context context;
    public ArrayList<FrameModel> frameModel;

    public NewFrameAdapter(Context context, ArrayList<FrameModel> frameModel, boolean isOldFrame) {
        this.context = context;
        this.frameModel = frameModel;
        this.isOldFrame = isOldFrame;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's argument always
     * replaces this default of true.
     */
    public boolean isOldFrame = true;

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout parameters without attaching
        // the view, because RecyclerView attaches it itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.newcustom_frame, parent, false);
        return new Viewholder(convertView);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // For example, position 2 loads lfthum03 and position 5 loads
        // frameModel.get(5).getThumnail(); the model's thumbnail is not used for positions 0 to 4.
        if (position == 0) {
            Picasso.with(context).load(R.drawable.lfthum01)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        } else if (position == 1) {
            Picasso.with(context).load(R.drawable.lfthum02)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        } else if (position == 2) {
            Picasso.with(context).load(R.drawable.lfthum03)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        } else if (position == 3) {
            Picasso.with(context).load(R.drawable.lfthum04)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        } else if (position == 4) {
            Picasso.with(context).load(R.drawable.lfthum05)
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        } else {
            Picasso.with(context).load(frameModel.get(position).getThumnail())
                    .placeholder(R.drawable.image_loading_portrait)
                    .into(holder.imageView);
        }

        // A new listener is set on every bind, so it reads the entry at the position this holder
        // was bound to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameSelectActivity activity = ((FrameSelectActivity) context);
                // The category and the static data are set before choosepic, so they are in place
                // when the photo choice starts.
                FrameSelectActivity.cat = 2;
                SecondActivity.setData(frameModel.get(position).getModel(), frameModel.get(position).getImage(), frameModel, position);
                // The photo count is the size of the entry's model list; for example, a list of
                // three items calls choosepic(3).
                activity.choosepic(frameModel.get(position).getModel().size());
            }
        });

    }


    @Override
    public int getItemCount() {
        // Logs the list size on every count query.
        Log.e("size", "" + frameModel.size());
        return frameModel.size();
    }

    /**
     * The image view is looked up once per inflated item and reused on each later bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Viewholder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_frame);
        }
    }
}
