/*
 * Shows a list of Location items in a RecyclerView. It inflates item_location rows into
 * LocationViewHolder and forwards row clicks to an optional listener through each holder.
 */
package com.lorbedor.presentation.ui.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {
    /**
     * Stored as the given reference, so the item count and bound rows always read this same list.
     */
    private List<Location> locationList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private LayoutInflater inflater;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationAdapter(Context context, List<Location> locationList) {
        this.locationList = locationList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // The listener reaches a holder only when that holder binds. A listener set after rows are
        // bound arrives on their next bind, and a null listener leaves any earlier one in place on
        // the holder.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        holder.bind(locationList.get(position));
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
