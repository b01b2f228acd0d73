/*
 * Shows a list of drawable resource ids as image tiles and keeps at most one tile marked with a
 * tick overlay. A tap moves the tick to the tapped tile and stores its position and
 * FrameSelectActivity.cat in static fields. When the adapter's context is a SecondActivity, it
 * also passes both values to that activity's inletImage method.
 */
package com.telrania.lovecollages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        public Context mContext;
        public ArrayList<Integer> arrayList;
        /**
         * Position of the ticked tile, or -1 while nothing has been tapped.
         */
        public int selectedindex=-1;
        /**
         * Overlay view that was last tapped; if its row was recycled, its tag may now hold a
         * different position.
         */
        public ImageView selectedHolder = null;
        public static int imagepostion,cat;
        public MyAdapter(Context context, ArrayList<Integer> list){
            mContext=context;
            arrayList=list;
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.coverlayout.setImageResource(arrayList.get(position));
            holder.imageView.setTag(new Integer(position));
            // Views are recycled, so every bind must either set or clear the tick; otherwise a
            // reused view would keep a stale tick.
            if(position == selectedindex)
                holder.imageView.setImageResource(R.drawable.tickhighlight2);
            else
                holder.imageView.setImageBitmap(null);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imagepostion = position;
                    cat = FrameSelectActivity.cat;
                    // The old overlay is cleared only if its tag still equals selectedindex. For
                    // example, ticking 2 and then tapping 5 clears the view tagged 2. A view
                    // already rebound to another position is left alone, because onBindViewHolder
                    // has already set or cleared its tick.
                    if(selectedHolder != null && ((Integer) selectedHolder.getTag()) == selectedindex)
                    {
                        selectedHolder.setImageBitmap(null);
                    }
                    selectedindex = (Integer) holder.imageView.getTag();
                    selectedHolder = (ImageView) v;
                    holder.imageView.setImageResource(R.drawable.tickhighlight2);

                    if (mContext instanceof SecondActivity) {
                        ((SecondActivity) mContext).inletImage(cat,imagepostion);
                    }
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_items, parent, false);
            return new MyViewHolder(view);
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView coverlayout;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.iv2);
                coverlayout = (ImageView) view.findViewById(R.id.coverlayout);
            }
        }

}
