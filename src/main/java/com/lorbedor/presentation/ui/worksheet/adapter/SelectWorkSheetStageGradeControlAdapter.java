/*
 * Lists worksheet template controls, binding each row with its control, the selected id string and
 * a divider flag that all rows share. setSelectId and setShowDivider each change one shared value
 * and rebind every row. The click listener reaches holders only at creation, so it has to be set
 * before the list is attached.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetStageGradeControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetStageGradeControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    /**
     * May be null if the caller passes null; it goes unchanged to every bind.
     */
    private String mSelectId;
    /**
     * Dividers are on unless setShowDivider(false) is called.
     */
    private boolean mShowDivider = true;

    public SelectWorkSheetStageGradeControlAdapter(ArrayList<WorksheetTemplateControl> dataList, String selectId) {
        this.mDataList = dataList;
        this.mSelectId = selectId;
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
        // Holders created before setOnRecyclerClickListener keep the listener value that was
        // current then.
        return new SelectWorkSheetStageGradeControlViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetStageGradeControlViewHolder) {
            ((SelectWorkSheetStageGradeControlViewHolder) viewHolder).bind(mDataList.get(i), mSelectId, mShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read without a check.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
