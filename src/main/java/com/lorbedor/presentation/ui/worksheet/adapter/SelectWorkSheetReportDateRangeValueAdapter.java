/*
 * Shows date range ids as rows, binding each row with its id and the one selected range id. After
 * construction the only state change is setSelectedRangeId, which rebinds every row. The list
 * stays the one given to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeValueViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private ArrayList<Integer> mDateList = new ArrayList<>();
    private int mSelectedRangeId;

    /**
     * Stores the caller's list by reference; it must be non-null, because getItemCount reads its
     * size unchecked.
     */
    public SelectWorkSheetReportDateRangeValueAdapter(ArrayList<Integer> dateList, int selectedRangeId) {
        this.mDateList = dateList;
        this.mSelectedRangeId = selectedRangeId;
    }

    public void setSelectedRangeId(int selectedRangeId) {
        this.mSelectedRangeId = selectedRangeId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener reaches a holder only when that holder is created, so set it before the
        // list is attached.
        return new SelectWorkSheetReportDateRangeValueViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every row gets the same selected id, so moving the selection requires rebinding all
        // rows, which setSelectedRangeId does.
        if (viewHolder instanceof SelectWorkSheetReportDateRangeValueViewHolder) {
            ((SelectWorkSheetReportDateRangeValueViewHolder) viewHolder).bind(mDateList.get(i), mSelectedRangeId);
        }
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
