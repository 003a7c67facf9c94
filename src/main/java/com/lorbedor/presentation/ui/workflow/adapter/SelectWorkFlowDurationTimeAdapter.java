/*
 * Feeds a RecyclerView one SelectWorkFlowDurationTimeViewHolder per Integer in the list. Each
 * value is bound together with the selected duration type fixed at construction. The click
 * listener is handed to holders when they are created, so setOnRecyclerClickListener has to run
 * before the first layout.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowDurationTimeViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowDurationTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int mSelectType;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The constructor always overwrites the empty-list initializer, so this field holds whatever
     * list the caller passed, including null.
     */
    public ArrayList<Integer> mDataList = new ArrayList<Integer>();

    public SelectWorkFlowDurationTimeAdapter(ArrayList<Integer> dataList, int selectedDurationType) {
        mDataList = dataList;
        mSelectType = selectedDurationType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowDurationTimeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowDurationTimeViewHolder) {
            ((SelectWorkFlowDurationTimeViewHolder) holder).bind(mDataList.get(position), mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView's count query does not throw.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }


}
