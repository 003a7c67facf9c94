/*
 * Shows departments, one row per SelectDepartment, with long presses passed to an
 * OnRecyclerItemLongClickListener. The caller's list reference is used directly, and a null list
 * shows no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDepartListViewHolder;

import java.util.ArrayList;

// 部门列表
public class WorkSheetDepartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private, so code in the same package can read or replace it. A replacement shows
     * only after the adapter is notified.
     */
    ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemLongClickListener mItemLongClickListener;

    public WorkSheetDepartListAdapter(ArrayList<SelectDepartment> dataList) {
        mDataList = dataList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The long-click listener is captured at creation, so setOnItemLongClickListener has to
        // run before rows are first created.
        return new WorkSheetDepartListViewHolder(parent, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDepartListViewHolder) {
            ((WorkSheetDepartListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }
}
