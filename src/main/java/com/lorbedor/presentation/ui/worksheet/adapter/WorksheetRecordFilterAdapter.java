/*
 * Lists worksheet template controls as filter rows, choosing a highlighted row layout for any
 * control whose selectedCount is above zero and binding each row from the control at its position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;

public class WorksheetRecordFilterAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder> {
    private final int TYPE_NORMAL = 0;
    private final int TYPE_SELECTED = 1;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    public WorksheetRecordFilterAdapter(ArrayList<WorksheetTemplateControl> controlArrayList) {
        this.mControlArrayList = controlArrayList;
    }

    @Override
    public WorksheetRecordFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type only decides which form of holder to build; any type other than
        // TYPE_NORMAL gets the selected form.
        return viewType == TYPE_NORMAL ? new WorksheetRecordFilterViewHolder(parent, false) : new WorksheetRecordFilterViewHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mControlArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing here.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A selectedCount of 0 or below gives TYPE_NORMAL; for example, 2 gives TYPE_SELECTED.
        return mControlArrayList.get(position).selectedCount > 0 ? TYPE_SELECTED : TYPE_NORMAL;
    }
}
