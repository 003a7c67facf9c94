/*
 * Shows date range ids as rows, binding each row with its id, the selected range id and a range
 * value string that all rows share. Four setters change the list, the selected id, the value, or
 * the id and value together. Each setter calls notifyDataSetChanged, so every visible row is
 * rebound with the new state. The click listener is handed to holders when they are created, so it
 * has to be set before the list lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private ArrayList<Integer> mDateList = new ArrayList<>();
    private int mSelectedRangeId;
    private String mRangeValue;

    public SelectWorkSheetReportDateRangeAdapter(ArrayList<Integer> dateList, int selectedRangeId, String rangeValue) {
        this.mDateList = dateList;
        this.mSelectedRangeId = selectedRangeId;
        this.mRangeValue = rangeValue;
    }

    /**
     * Sets both fields before one refresh, so rows never bind with a new id and an old value;
     * calling setSelectedRangeId and then setRangeValue would instead cause two full rebinds.
     */
    public void setIdAndValue(int selectedRangeId, String rangeValue) {
        this.mSelectedRangeId = selectedRangeId;
        this.mRangeValue = rangeValue;
        notifyDataSetChanged();
    }

    public void setSelectedRangeId(int selectedRangeId) {
        this.mSelectedRangeId = selectedRangeId;
        notifyDataSetChanged();
    }

    /**
     * The new list must be non-null, because getItemCount reads its size directly.
     */
    public void setDateList(ArrayList<Integer> dateList) {
        this.mDateList = dateList;
        notifyDataSetChanged();
    }

    public void setRangeValue(String rangeValue) {
        this.mRangeValue = rangeValue;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holders created before setOnRecyclerItemClickListener keep the listener value that was
        // current then.
        return new SelectWorkSheetReportDateRangeViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetReportDateRangeViewHolder) {
            ((SelectWorkSheetReportDateRangeViewHolder) viewHolder).bind(mDateList.get(i), mSelectedRangeId, mRangeValue);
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
