/*
 * Binds a list of Location values to rows built by SelectPostAddressViewHolder, one row per
 * location. The click listener is handed to each holder when it is created, so
 * setOnRecyclerItemClickListener must be called before the list first creates its rows. Holders
 * made earlier keep whatever listener was set at their creation.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPostAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Location> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectPostAddressAdapter(List<Location> mDatalist) {
        mDataList = new ArrayList<>();
        // The incoming list is cast rather than copied, so it must be an ArrayList or the
        // constructor throws ClassCastException.
        mDataList = (ArrayList<Location>) mDatalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectPostAddressViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Location location = mDataList.get(position);
        ((SelectPostAddressViewHolder) holder).bind(location);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
