/*
 * RecyclerView adapter that shows a private copy of a list of HrSheet items, creating
 * HrSheetViewHolder rows with the current click listener and binding each row to the item at its
 * position.
 */
package com.lorbedor.presentation.reactnative.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.HrSheet;
import com.lorbedor.presentation.reactnative.viewholder.HrSheetViewHolder;

import java.util.ArrayList;

public class HrSheetAdapter extends RecyclerView.Adapter<HrSheetViewHolder> {

    private final ArrayList<HrSheet> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mItemClickListener;

    /**
     * Copies the items, so later changes to the caller's list do not show in this adapter.
     */
    public HrSheetAdapter(ArrayList<HrSheet> datalist) {
        mDataList.clear();
        mDataList.addAll(datalist);
    }

    @Override
    public HrSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HrSheetViewHolder(parent, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HrSheetViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    /**
     * Set this before rows are created; holders made earlier keep the listener they were given.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
