/*
 * Shows a list of select-option values in a RecyclerView, one row per value. Each row's holder
 * gets the value plus the color flag fixed at construction and the table-view flag set separately.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetOptionValueViewHolder;

import java.util.ArrayList;

/**
 * Every position reports its own view type, so a holder made for one row is not recycled into
 * another.
 */
public class WorkSheetOptionValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, so later changes to that list show up on the next
     * bind. A null list yields zero rows.
     */
    public ArrayList<SelectOptionValue> mValues = new ArrayList<>();

    private boolean mIsTableView;

    private final boolean mShowColor;

    public WorkSheetOptionValueAdapter(ArrayList<SelectOptionValue> values, boolean showColor) {
        this.mValues = values;
        this.mShowColor = showColor;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetOptionValueViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetOptionValueViewHolder) {
            ((WorkSheetOptionValueViewHolder) viewHolder).bind(mValues.get(i), mShowColor,mIsTableView);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Does not call notifyDataSetChanged; the new flag reaches only rows bound after this call.
     */
    public void setIsTableView(boolean isTableView) {
        mIsTableView = isTableView;
    }
}
