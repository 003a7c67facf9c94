package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;

import java.util.ArrayList;

/**
 * Lists the controls of a template, each with a checkbox choosing whether it is copied.
 */
public class CopyTemplateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private CopyTemplateSelectViewholder.OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    /**
     * Keeps the caller's list itself, so flags changed there show after a notify call.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnCbCheckedChangeListener(CopyTemplateSelectViewholder.OnCbCheckedChangeListener onCbCheckedChangeListener) {
        mOnCbCheckedChangeListener = onCbCheckedChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The listener is read when the holder is created, so it has to be set beforehand.
        return new CopyTemplateSelectViewholder(viewGroup, mOnCbCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CopyTemplateSelectViewholder) {
            ((CopyTemplateSelectViewholder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
