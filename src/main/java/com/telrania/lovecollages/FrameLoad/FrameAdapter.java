/*
 * Feeds a grid of bundled frame or template thumbnails to SecondActivity, choosing the list by
 * category: category 2 uses frame_array, and any other value uses temp_array. Each cell's click
 * hides the picker and calls inletImage with the category and an index. Category 2 maps that index
 * through frameIndices; other categories pass the position unchanged. The context must be a
 * SecondActivity, because the constructor casts it.
 */
package com.telrania.lovecollages.FrameLoad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telrania.lovecollages.R;
import com.telrania.lovecollages.SecondActivity;

public class FrameAdapter extends BaseAdapter {
    public Context mcontext;

    /**
     * Twenty template drawables, shown for any category other than 2; a click passes the grid
     * position straight through.
     */
    public int temp_array[]={R.drawable.lovetemplate1, R.drawable.lovetemplate2, R.drawable.lovetemplate3, R.drawable.lovetemplate4, R.drawable.lovetemplate5,R.drawable.lovetemplate6,R.drawable.lovetemplate7,R.drawable.lovetemplate8,R.drawable.lovetemplate9,R.drawable.lovetemplate10
            ,R.drawable.lovetemplate11,R.drawable.lovetemplate12,R.drawable.lovetemplate13,R.drawable.lovetemplate14,R.drawable.lovetemplate15,R.drawable.lovetemplate16,R.drawable.lovetemplate17,R.drawable.lovetemplate18,R.drawable.lovetemplate19,R.drawable.lovetemplate20};

    /**
     * Maps each frame_array position to the index sent to inletImage, and holds 28 entries, like
     * frame_array. For example, position 0 sends 20, position 10 sends 9, and the last position,
     * 27, sends 30. Both arrays must change together.
     */
    public int frameIndices[]={20,21,22,23,24,25,26,27,28,29, 9,10,11,12,13,14,15,16,17,18, 19, 0, 1, 2, 3, 4, 5,30};

    public int cat;
    public int frame_array[]={R.drawable.lfthum01,R.drawable.lfthum02,R.drawable.lfthum03,R.drawable.lfthum04,R.drawable.lfthum05,R.drawable.lfthum06
            ,R.drawable.lfthum07,R.drawable.lfthum08,R.drawable.lfthum09,R.drawable.lfthum10,R.drawable.loveframe20,R.drawable.loveframe21
            ,R.drawable.loveframe22,R.drawable.loveframe23,R.drawable.loveframe25,R.drawable.loveframe26,R.drawable.loveframe27,R.drawable.loveframe28,
            R.drawable.loveframe29,R.drawable.loveframe30,R.drawable.loveframe31,R.drawable.loveframe32,R.drawable.loveframe33,R.drawable.loveframe34,
            R.drawable.loveframe35,R.drawable.loveframe36,R.drawable.loveframe37,R.drawable.lfthum11};
    public ImageView frame_image;
    public SecondActivity secondActivity;
    public FrameAdapter(Context context, int cat){
        mcontext=context;
        // Throws ClassCastException if the adapter is created with any context other than
        // SecondActivity.
        secondActivity=(SecondActivity)context;
        this.cat=cat;
    }

    @Override
    public int getCount() {
        // The count must match the array that getView reads, or positions would run past the end
        // of the array.
        if (cat==2) {
            return frame_array.length;
        }
        else
            return temp_array.length;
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
        // Recycled cells are reused, so only new cells are inflated.
        if(convertView==null){
            convertView= LayoutInflater.from(mcontext).inflate(R.layout.custom_frame, null);
        }
        // This field is overwritten on every bind and refers only to the last bound cell; the
        // click logic captures its own position instead.
        frame_image=(ImageView)convertView.findViewById(R.id.frame_image);
        if (cat==2) {
            frame_image.setImageResource(frame_array[position]);
        }
        else
            frame_image.setImageResource(temp_array[position]);
        // The listener is replaced on each bind, so a recycled cell reports its current position,
        // not the one it was first created for.
        frame_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is hidden before the image is inserted. Category 1 passes the raw
                // position, while category 2 translates it through frameIndices.
                secondActivity.hideFrame();
                Log.e("position", ""+position);
                if(cat==2)
                secondActivity.inletImage(2,frameIndices[position]);
                else
                    secondActivity.inletImage(1,position);

            }
        });
        return convertView;
    }
}
