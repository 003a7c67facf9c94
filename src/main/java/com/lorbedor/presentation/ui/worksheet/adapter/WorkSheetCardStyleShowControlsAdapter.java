/*
 * Lists the extra template controls shown on a card, one view holder per control. Long presses are
 * forwarded through OnIvDragLongClickListener, either from the drag handle or from the whole row.
 * The adapter reads the caller's list directly, so changes the caller makes to it appear after the
 * adapter is notified.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;

import java.util.ArrayList;

// 卡片设置额外显示字段
public class WorkSheetCardStyleShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnIvDragLongClickListener mOnIvDragLongClickListener;

    public WorkSheetCardStyleShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured at creation, so setOnIvDragLongClickListener has to be called
        // before the list first lays out its rows.
        return new WorkSheetCardStyleShowControlsViewHolder(parent, mOnIvDragLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetCardStyleShowControlsViewHolder) {
            ((WorkSheetCardStyleShowControlsViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }


    public void setOnIvDragLongClickListener(OnIvDragLongClickListener onIvDragLongClickListener) {
        this.mOnIvDragLongClickListener = onIvDragLongClickListener;
    }

    /**
     * onIvDragLongClick receives the view holder itself, while onItemLongClick receives the row
     * position and the pressed view.
     */
    public interface OnIvDragLongClickListener {
        void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder viewHolder);

        void onItemLongClick(int pos, View view);
    }
}
