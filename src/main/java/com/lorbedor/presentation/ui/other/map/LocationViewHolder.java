/*
 * Holds one Location row and fills its title and address text from a Location. The whole row acts
 * as the click target, and a tap goes to the listener that the adapter supplied with the row's
 * current position.
 */
package com.lorbedor.presentation.ui.other.map;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.map.Location;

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

    public void bind(Location location) {
        tvLocationName.setText(location.getTitle());
        // The address line is shown when either part has text, and a null part becomes empty. For
        // example, a district of "A" and a null position give "A ". Both branches set the
        // visibility, so a reused row never keeps the state left by a previous Location.
        if (!TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getPosition())) {
            tvLocationAddress.setText(String.format("%s %s",
                    location.getDistrict() == null ? "" : location.getDistrict(),
                    location.getPosition() == null ? "" : location.getPosition()));
            tvLocationAddress.setVisibility(View.VISIBLE);
        } else {
            tvLocationAddress.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (this.onItemClickListener != null) {
            // The layout position is read when the tap happens, so it matches the row as it is
            // shown then, not as it was when bound.
            onItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

}
