/*
 * Binds one Location to a list row: the title always, plus an address line built from district and
 * position that is hidden when both are empty. Clicks on the row are reported to the listener with
 * the row's layout position.
 */
package com.lorbedor.presentation.ui.map;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;

public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView tvLocationName;
    private TextView tvLocationAddress;
    private LocationAdapter.OnItemClickListener onItemClickListener;

    public LocationViewHolder(View itemView) {
        super(itemView);
        tvLocationName = (TextView) itemView.findViewById(R.id.tv_location_name);
        tvLocationAddress = (TextView) itemView.findViewById(R.id.tv_location_address);
        itemView.setOnClickListener(this);
    }

    public void bind(Location location){
        tvLocationName.setText(location.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so the line hides only when both parts are
        // null or empty.
        if(TextUtils.isEmpty(location.getDistrict()) && TextUtils.isEmpty(location.getPosition())) {
            tvLocationAddress.setVisibility(View.GONE);
        }else {
            // A null part becomes an empty string, so district "North" with a null position shows
            // "North " with a trailing space.
            tvLocationAddress.setText(String.format("%s %s",
                    location.getDistrict() == null ? "" : location.getDistrict(),
                    location.getPosition() == null ? "" : location.getPosition()));
            // Visibility is reset explicitly because a recycled holder may still be GONE from a
            // previous row.
            tvLocationAddress.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

}
