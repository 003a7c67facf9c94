/*
 * Lists the sort conditions of a worksheet view, binding each WorkSheetFilterItem into a
 * WorkSheetViewMoreSortViewHolder. Every bind also receives the full control list and a flag that
 * depends on how many sort items there are.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewMoreSortViewHolder;

import java.util.ArrayList;

public class WorkSheetViewMoreSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both lists start empty, but the constructor replaces them with its arguments, so afterwards
     * they hold whatever the caller passed.
     */
    public ArrayList<WorkSheetFilterItem> mSortItems = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private OnItemActionListener mOnItemActionListener;

    public void setSortItems(ArrayList<WorkSheetFilterItem> sortItems) {
        // Replaces the list by reference, not by copy, and rebinds every row.
        mSortItems = sortItems;
        notifyDataSetChanged();
    }


    public WorkSheetViewMoreSortAdapter(ArrayList<WorkSheetFilterItem> sortItems, ArrayList<WorksheetTemplateControl> allControls) {
        mSortItems = sortItems;
        mAllControls = allControls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed to each holder when it is created, so setOnItemActionListener has
        // to run before the holders exist to reach them.
        return new WorkSheetViewMoreSortViewHolder(parent, mOnItemActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetViewMoreSortViewHolder) {
            ((WorkSheetViewMoreSortViewHolder) holder).bind(mSortItems.get(position), mSortItems.size() > 1, mAllControls);
        }
    }

    @Override
    public int getItemCount() {
        return mSortItems.size();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
