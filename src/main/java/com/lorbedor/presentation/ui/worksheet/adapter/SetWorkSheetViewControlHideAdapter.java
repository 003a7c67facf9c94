/*
 * Lists worksheet template controls, one SetWorkSheetViewControlHideViewHolder per control, and
 * routes check changes from the rows to an OnControlCheckedChangeListener that each holder
 * receives when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SetWorkSheetViewControlHideViewHolder;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    private OnControlCheckedChangeListener mOnControlCheckedChangeListener;

    /**
     * Holds the caller's list by reference; it must not be null, because getItemCount calls size()
     * on it without a check.
     */
    public SetWorkSheetViewControlHideAdapter(ArrayList<WorksheetTemplateControl> dataList) {

        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SetWorkSheetViewControlHideViewHolder(viewGroup, mOnControlCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SetWorkSheetViewControlHideViewHolder) {
            ((SetWorkSheetViewControlHideViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Set this before rows are created, since each holder is given the listener value current when
     * onCreateViewHolder runs.
     */
    public void setOnControlCheckedChangeListener(OnControlCheckedChangeListener onControlCheckedChangeListener) {
        mOnControlCheckedChangeListener = onControlCheckedChangeListener;
    }

    /**
     * Callback for a row's checked-state change, given the row position.
     */
    public interface OnControlCheckedChangeListener {
        void onCheckChange(int position);
    }
}
