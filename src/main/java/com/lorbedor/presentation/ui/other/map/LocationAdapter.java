/*
 * Shows a list of Location rows, with each row built by a LocationViewHolder. A click listener
 * given to the adapter is passed down to each holder as it is bound, and it reports the tapped
 * view and its position.
 */
package com.lorbedor.presentation.ui.other.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    /**
     * The caller's list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    private List<Location> locationList;
    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationAdapter(Context context, List<Location> locationList) {
        this.locationList = locationList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(inflater.inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // The listener is handed over on each bind, so one set after rows were bound reaches them
        // when they are next bound.
        if (onItemClickListener != null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        holder.bind(locationList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list; an empty list shows no rows.
        return locationList.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
