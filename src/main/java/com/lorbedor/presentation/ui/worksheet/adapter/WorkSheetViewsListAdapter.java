/*
 * Shows the list of worksheet views, binding each WorkSheetView into a
 * WorkSheetViewsListViewHolder that reports clicks, long clicks and sort long-clicks through
 * OnViewActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;

import java.util.ArrayList;

public class WorkSheetViewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorkSheetView> mDataList;
    private OnViewActionListener mOnViewActionListener;

    public WorkSheetViewsListAdapter(ArrayList<WorkSheetView> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured when a holder is created, so it has to be set before the first
        // layout to reach every row.
        return new WorkSheetViewsListViewHolder(parent, mOnViewActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetViewsListViewHolder) {
            ((WorkSheetViewsListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor; that list is kept by reference, so the
        // caller's later changes show up once the caller notifies.
        return mDataList.size();
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        mOnViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener {
        void onWorkSheetViewClick(int position, WorkSheetView item);

        void onItemLongClick(int LayoutPosition, View mItemTouchView);

        void onSortLongClick(WorkSheetViewsListViewHolder viewHolder);
    }
}
