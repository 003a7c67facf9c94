/*
 * Lists related-record rows in a drop-down for one control. setDataList supplies the rows, the
 * link flag, the control and its outer position in one call, then refreshes. The relation controls
 * come from the control itself, and the table-view flag is fixed at construction.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowDropDownViewHolder;

import java.util.ArrayList;

public class WorkSheetRowDropDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WorksheetTemplateControl mControl;
    private int mOutPosition;

    /**
     * Holds the caller's list by reference. A null list gives zero rows.
     */
    ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRelationControls;
    boolean mAllowLink = false;
    private final WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final boolean mIsTableView;

    public WorkSheetRowDropDownAdapter(WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener,boolean isTableView) {
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mIsTableView = isTableView;
    }

    /**
     * control must be non-null because its relationControls field is read. The outer position is
     * stored before the refresh so the new view type applies to it.
     */
    public void setDataList(ArrayList<WorkSheetRelevanceRowData> dataList, boolean allowLink, WorksheetTemplateControl control,int outPosition) {
        this.mDataList = dataList;
        this.mAllowLink = allowLink;
        this.mRelationControls = control.relationControls;
        this.mControl = control;
        this.mOutPosition = outPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // mOutPosition is captured when the holder is created, so the view type carries it and a
        // later setDataList with a different outPosition gets new holders.
        return new WorkSheetRowDropDownViewHolder(viewGroup,mOnRelevanceRowActionListener,mOutPosition);
    }

    /**
     * Every row shares one view type, equal to the outer position.
     */
    @Override
    public int getItemViewType(int position) {
        return mOutPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRowDropDownViewHolder) {
            ((WorkSheetRowDropDownViewHolder) viewHolder).bind(mDataList.get(i), mAllowLink,mRelationControls,mControl,mIsTableView);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


}
