/*
 * Lists the effect thumbnails in a RecyclerView and turns the selected row into a GPUImage filter
 * for the listener. Three parallel arrays drive it: names and icons have one entry per row, while
 * the filter-type array skips row 0, the "None" entry. A tap only records the row in mPos and
 * rebinds everything. The filter itself is built inside onBindViewHolder when the selected row is
 * bound, and is then passed to the EffectClickListener. Row 0 gets a pass-through shader instead
 * of a filter type.
 */
package com.telrania.lovecollages.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.lovecollages.GPUImageFilterTools;
import com.telrania.lovecollages.R;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * @description EffectsAdapter : this adapter is used to load all the available filters and display
 *              them on the screen.
 */
public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Selected row. Because it starts at 1, the first bind marks "Aimei" with the tick and sends
     * its filter to the listener before any tap.
     */
    private int mPos = 1;

    /**
     * Names and icons must keep the same length and order, because getItemCount uses the icon
     * count (25) and each row indexes both arrays directly.
     */
    private final String[] mArrEffectsNames = {"None", "Aimei", "Danhuang", "Danlan", "Fugu", "Gaoleng", "Huijiu", "Jiaopian", "Keai", "Lomo", "Moren", "NuanXin", "Qingxin", "Rixi", "Wennuan", "Curves1", "Curves2", "Curves3", "Aqua", "Arrow", "Berry", "Green", "Mixed", "Yellow", "Zebra"};

    private int[] mArrFilterIcons = new int[]{
                    R.drawable.btn_noeffect,
                    R.drawable.effect1,
                    R.drawable.effect2,
                    R.drawable.effect3,
                    R.drawable.effect4,
                    R.drawable.effect5,
                    R.drawable.effect6,
                    R.drawable.effect7,
                    R.drawable.effect8,
                    R.drawable.effect9,
                    R.drawable.effect10,
                    R.drawable.effect11,
                    R.drawable.effect12,
                    R.drawable.effect13,
                    R.drawable.effect14,
                    R.drawable.effect15,
                    R.drawable.effect16,
                    R.drawable.effect17,
                    R.drawable.effect18,
                    R.drawable.effect19,
                    R.drawable.effect20,
                    R.drawable.effect21,
                    R.drawable.effect22,
                    R.drawable.effect23,
                    R.drawable.effect24};

    /**
     * Has one entry fewer than the icons: row n maps to index n - 1, because row 0 has no filter
     * type.
     */
    private GPUImageFilterTools.FilterType[] mArrFilters = new GPUImageFilterTools.FilterType[]{
                    GPUImageFilterTools.FilterType.ACV_AIMEI,
                    GPUImageFilterTools.FilterType.ACV_DANHUANG,
                    GPUImageFilterTools.FilterType.ACV_DANLAN,
                    GPUImageFilterTools.FilterType.ACV_FUGU,
                    GPUImageFilterTools.FilterType.ACV_GAOLENG,
                    GPUImageFilterTools.FilterType.ACV_HUAIJIU,
                    GPUImageFilterTools.FilterType.ACV_JIAOPIAN,
                    GPUImageFilterTools.FilterType.ACV_KEAI,
                    GPUImageFilterTools.FilterType.ACV_LOMO,
                    GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG,
                    GPUImageFilterTools.FilterType.ACV_NUANXIN,
                    GPUImageFilterTools.FilterType.ACV_QINGXIN,
                    GPUImageFilterTools.FilterType.ACV_RIXI,
                    GPUImageFilterTools.FilterType.ACV_WENNUAN,
                    GPUImageFilterTools.FilterType.ACV_CURVES01,
                    GPUImageFilterTools.FilterType.ACV_CURVES02,
                    GPUImageFilterTools.FilterType.ACV_CURVES03,
                    GPUImageFilterTools.FilterType.ACV_AQUA,
                    GPUImageFilterTools.FilterType.ACV_ARROW,
                    GPUImageFilterTools.FilterType.ACV_BERRY,
                    GPUImageFilterTools.FilterType.ACV_GREEN,
                    GPUImageFilterTools.FilterType.ACV_MIXED,
                    GPUImageFilterTools.FilterType.ACV_YELLOW,
                    GPUImageFilterTools.FilterType.ACV_ZEEBRA};

    private EffectClickListener mEffectClickListener;

    /**
     * Last filter sent to the listener; it is reassigned each time the selected row is bound.
     */
    private GPUImageFilter mFilter;

    public EffectsAdapter(final Context context,final EffectClickListener effectClickListener) {
        mContext = context;

        // The vertex shader passes positions and texture coordinates through, and the fragment
        // shader copies each texel unchanged, so this filter leaves the image as it is.
        mFilter = new GPUImageFilter("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}");

        mEffectClickListener=effectClickListener;
    }

    /**
     * Rebinding every row clears the tick on the old row and runs the filter-building branch for
     * the new one; the clicked view is not used.
     */
    private void selectItem(final ViewHolder holder, final View view) {
        mPos = holder.getAdapterPosition();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArrFilterIcons.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItemImg.setImageResource(mArrFilterIcons[position]);
        holder.mTextRvEffects.setText(mArrEffectsNames[position]);

        // The listener is set on each bind because recycled holders are reused for other rows.
        holder.mItemImg.setOnClickListener(view -> selectItem(holder, view));
        if (mPos == position) {

            // The selected row swaps its thumbnail for a tick image, and row 0 uses a different
            // tick drawable.
            if(position==0){
                holder.mItemImg.setImageResource(R.drawable.tickhighlight2);
            } else{
                holder.mItemImg.setImageResource(R.drawable.tickhighlight);
            }
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
            // settled position, and that value cannot index the arrays.
            if (holder.getAdapterPosition() >= 0) {
                if (holder.getAdapterPosition() == 0) {
                    mFilter = new GPUImageFilter("attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}", "varying highp vec2 textureCoordinate;\n" +
                            " \n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "}");

                }else{

                    // Example: selecting row 3 ("Danlan") reads mArrFilters[2], which is
                    // ACV_DANLAN.
                    mFilter = GPUImageFilterTools.createFilterForType(mContext, mArrFilters[(holder.getAdapterPosition() -
                            1)]);
                }
                // Fires whenever the selected row is bound, so scrolling it back into view sends
                // the filter again.
                mEffectClickListener.onEffectClicked(mFilter);


            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_effect, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the thumbnail and label views so that binding does not look them up each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mItemImg;

        private TextView mTextRvEffects;

        public ViewHolder(final View itemView) {
            super(itemView);
            mItemImg = itemView.findViewById(R.id.itemeffect);
            mTextRvEffects = itemView.findViewById(R.id.text_rv_effects);
        }
    }
}
