/*
 * Lists up to five Task entries in a RecyclerView. Each CardTaskDataViewHolder is created with the
 * task-card click listener the owner supplied, so the holder can report back through it.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardTaskDataViewHolder;

import java.util.ArrayList;

public class CardTaskDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Task> mDataList = new ArrayList<Task>();
    /**
     * This is fixed at construction and shared by every holder this adapter creates, and it is
     * passed on unchecked, so a null listener reaches the holders as null.
     */
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;

    public CardTaskDataAdapter(ArrayList<Task> dataList, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        mDataList = dataList;
        mOnTaskCardClickListener = onTaskCardClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed over when the holder is created rather than when it is bound, so
        // recycled holders keep the same listener.
        return new CardTaskDataViewHolder(parent, mOnTaskCardClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardTaskDataViewHolder) {
            ((CardTaskDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    // The card shows at most five entries
    @Override
    public int getItemCount() {
        return mDataList.size() <= 5 ? mDataList.size() : 5;
    }
}
