/*
 * Lists worksheet template controls as sort options. Each control's mIsSelected flag picks the
 * selected or normal row layout, and bindSort fills the row. A payload update keyed by
 * KEY_UPDATE_STATE refreshes only the selected state of an existing row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorksheetRecordSortAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder> {
    /**
     * Payload key for notifyItemChanged; onBindViewHolder matches it by equals.
     */
    public static final String KEY_UPDATE_STATE = "update_state";

    private final int TYPE_NORMAL = 0;
    private final int TYPE_SELECTED = 1;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    public WorksheetRecordSortAdapter(ArrayList<WorksheetTemplateControl> controlArrayList) {
        this.mControlArrayList = controlArrayList;
    }

    @Override
    public WorksheetRecordFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_NORMAL ? new WorksheetRecordFilterViewHolder(parent, false) : new WorksheetRecordFilterViewHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind through the base class. Otherwise only the KEY_UPDATE_STATE
        // key acts: it calls updateState with the control's current mIsSelected, so the holder
        // keeps the layout built for its earlier view type.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object object : payloads) {
                if (KEY_UPDATE_STATE.equals(object)) {
                    holder.updateState(mControlArrayList.get(position).mIsSelected);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindSort(mControlArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mControlArrayList.get(position).mIsSelected ? TYPE_SELECTED : TYPE_NORMAL;
    }
}
