/*
 * Shows selected departments as a list, one holder per entry, each bound with a shared table-view
 * flag that setIsTableView sets.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSelectedDepartmentViewHolder;

import java.util.ArrayList;

public class WorkSheetSelectedDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list, so a null argument leaves it null and
     * getItemCount reports zero.
     */
    public ArrayList<SelectDepartment> mValues = new ArrayList<>();
    private boolean mIsTableView;

    public WorkSheetSelectedDepartmentAdapter(ArrayList<SelectDepartment> values) {
        mValues = values;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetSelectedDepartmentViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof WorkSheetSelectedDepartmentViewHolder) {
            ((WorkSheetSelectedDepartmentViewHolder) viewHolder).bind(mValues.get(position), mIsTableView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses a holder built for one
        // position at another.
        return position;
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Does not notify the adapter; the new flag reaches rows only when they are next bound.
     */
    public void setIsTableView(boolean isTableView) {
        mIsTableView = isTableView;
    }
}
