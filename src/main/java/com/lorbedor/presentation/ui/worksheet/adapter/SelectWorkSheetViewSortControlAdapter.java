/*
 * Lists worksheet template controls, binding each row with its control, the selected control id, a
 * divider flag and a sort type. The selected id and sort type are derived once in the constructor
 * from an optional filter item. The selected id and the divider flag can change later through
 * setters that rebind every row, but the sort type cannot. The listener reaches holders only at
 * creation.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewSortControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewSortControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private String mSelectId;
    /**
     * Final, with no setter, so every row binds with the sort type fixed at construction.
     */
    private final int mSortType;
    private boolean mShowDivider = true;

    public SelectWorkSheetViewSortControlAdapter(ArrayList<WorksheetTemplateControl> dataList, WorkSheetFilterItem filterItem) {
        this.mDataList = dataList;
        // Without a filter item, an empty string is used instead of null.
        this.mSelectId = filterItem == null ? "" : filterItem.controlId;
        // The expression reads as filterItem == null ? 1 : (filterItem.isAsc ? 2 : 1), so a null
        // item gives 1, isAsc false gives 1, and isAsc true gives 2.
        this.mSortType = filterItem == null ? 1 : filterItem.isAsc ? 2 : 1;
    }

    public void setSelectId(String selectId) {
        this.mSelectId = selectId;
        notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Set the listener before the list lays out; holders built earlier keep the old value.
        return new SelectWorkSheetViewSortControlViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetViewSortControlViewHolder) {
            ((SelectWorkSheetViewSortControlViewHolder) viewHolder).bind(mDataList.get(i), mSelectId, mShowDivider, mSortType);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
