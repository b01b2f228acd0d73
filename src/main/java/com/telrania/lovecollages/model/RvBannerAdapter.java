/*
 * Shows each banner as a row with a description, two Picasso-loaded images and a button. The
 * adapter keeps the list it is given rather than a copy, so getItemCount reflects later changes to
 * that list. Tapping the row or its button opens the Play Store page for the package, but only for
 * entries whose promoApp is "1".
 */
package com.telrania.lovecollages.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.lovecollages.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RvBannerAdapter extends RecyclerView.Adapter<RvBannerAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<BannerPOJO> mAlBanner;

    public RvBannerAdapter(final Context context, final ArrayList<BannerPOJO> alBanner) {
        mContext = context;
        mAlBanner = alBanner;
    }

    private void onBannerClicked(ViewHolder holder, View view) {
        // "1".equals avoids a crash when promoApp is null, and any other value makes the tap do
        // nothing. The position is read at click time, so it matches the row's current place.
        if ("1".equals(mAlBanner.get(holder.getAdapterPosition()).getPromoApp())) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mAlBanner.get(holder.getAdapterPosition()).getPackageId() + "&hl=en")));
        }
    }

    /**
     * Same check and target as a tap on the row, wired to the button.
     */
    private void onBannerButtonClicked(ViewHolder holder, View view) {
        if ("1".equals(mAlBanner.get(holder.getAdapterPosition()).getPromoApp())) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mAlBanner.get(holder.getAdapterPosition()).getPackageId() + "&hl=en")));
        }
    }

    @Override
    public int getItemCount() {
        return mAlBanner.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mAlBanner.size() > 0) {
            holder.mItemPackageText.setText(mAlBanner.get(holder.getAdapterPosition()).getPackageDesc());
            // The icon URL goes into mItemIcon and the imageNew URL goes into the
            // banner_icon_imageview view.
            Picasso.with(mContext)
                    .load(mAlBanner.get(holder.getAdapterPosition()).getIcon())
                    .into(holder.mItemIcon);
            Picasso.with(mContext)
                    .load(mAlBanner.get(holder.getAdapterPosition()).getImageNew())
                    .into(holder.mItemAppIcon);
            // Listeners are set on every bind because holders are recycled across rows.
            holder.mItemBannerLl.setOnClickListener(view -> onBannerClicked(holder, view));
            holder.mItemBtn.setOnClickListener(view -> onBannerButtonClicked(holder, view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each row inflates ad_banner_layout, whose views ViewHolder looks up by id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ad_banner_layout, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mItemBannerLl;

        private ImageView mItemIcon;

        private ImageView mItemAppIcon;

        private TextView mItemPackageText;

        private Button mItemBtn;

        public ViewHolder(final View itemView) {
            super(itemView);

            mItemBannerLl = itemView.findViewById(R.id.banner_layout);
            mItemAppIcon = itemView.findViewById(R.id.banner_icon_imageview);
            mItemIcon = itemView.findViewById(R.id.icon);
            mItemPackageText = itemView.findViewById(R.id.packageDesc);
            mItemBtn = itemView.findViewById(R.id.cta);
        }
    }
}
