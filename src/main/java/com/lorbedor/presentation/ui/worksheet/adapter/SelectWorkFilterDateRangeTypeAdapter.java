/*
 * Shows a list of integer range ids as rows, binding each row with its own id and the one selected
 * type that all rows share. The caller builds the adapter with the ids and the starting selection
 * and sets the click listener. Later calls to setSelectType change the shared value and rebind
 * every row, not only the rows whose state changed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkFilterDateRangeTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkFilterDateRangeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so the caller's later edits show up after a
     * notify call.
     */
    public ArrayList<Integer> mRangeIds = new ArrayList<>();
    public int mSelectType = 0;
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkFilterDateRangeTypeAdapter(ArrayList<Integer> rangeIds, int selectType) {
        this.mRangeIds = rangeIds;
        this.mSelectType = selectType;
    }

    public void setSelectType(int selectType) {
        mSelectType = selectType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read only when a holder is created, so it must be set before the list
        // first lays out; holders made earlier keep whatever listener was current then.
        return new SelectWorkFilterDateRangeTypeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFilterDateRangeTypeViewHolder) {
            ((SelectWorkFilterDateRangeTypeViewHolder) holder).bind(mRangeIds.get(position), mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        // A null id list gives zero rows instead of throwing.
        return mRangeIds == null ? 0 : mRangeIds.size();
    }

    public void setOnRecyclerItemClicklistener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
