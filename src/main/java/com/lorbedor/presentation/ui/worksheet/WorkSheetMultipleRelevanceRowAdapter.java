/*
 * Shows the linked records of a relation control as a list, with one
 * WorkSheetRelevanceMultipleRowViewHolder per record. Callers set rows through setDataList or
 * updateDataList, and the relation context through setRelationControls. Every bind hands the
 * holder the current record plus that shared context, and row actions go to the listener given at
 * construction.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceMultipleRowViewHolder;

import java.util.ArrayList;

public class WorkSheetMultipleRelevanceRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, RecyclerView.ViewHolder> {

    /**
     * Handed to each holder at creation, so all rows report actions to the same listener.
     */
    private final WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;

    private ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();
    private boolean mHasPermissionEdit;

    /**
     * Read when a holder is created and again on every bind; it is changed only through
     * setRelationControls.
     */
    private int mOutPosition;

    /**
     * Backing list for binding. Both setters refill it in place, so the instance passed to setData
     * stays the same.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    private String mSourceEntityName;
    private final String mCoverCid;
    private final int mControlType;
    private final WorkSheetView mWorkSheetView;
    private final String mAppId;

    public WorkSheetMultipleRelevanceRowAdapter(Context context, WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener, String coverCid, WorkSheetView workSheetView, String appId, int controlType) {
        super(context);
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mCoverCid = coverCid;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mControlType = controlType;
    }

    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList, boolean permissionEdit) {
        // Cleared before copying, so null or empty input leaves no rows and rows from an earlier
        // list never remain.
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        mHasPermissionEdit = permissionEdit;
        setData(mDataList);
    }

    /**
     * Refills rows like setDataList but keeps the current edit permission.
     */
    public void updateDataList(ArrayList<WorksheetRecordListEntity> dataList) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        setData(mDataList);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into mDataList, so the list must match what setData last
        // received.
        if (holder instanceof WorkSheetRelevanceMultipleRowViewHolder) {
            ((WorkSheetRelevanceMultipleRowViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit, mRelationControls, mOutPosition, mSourceEntityName, mCoverCid, mWorkSheetView, mAppId, mControlType);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The holder keeps the outPosition current at creation. bindView passes the current value
        // again, so a later setRelationControls still reaches reused holders when they rebind.
        return new WorkSheetRelevanceMultipleRowViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public int getViewType(int position) {
        // There is only one view type, so every holder comes from createHolder and passes the
        // instanceof check in bindView.
        return 0;
    }

    public void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls, int outPosition, String sourceEntityName) {
        mOutPosition = outPosition;
        mSourceEntityName = sourceEntityName;
        // A null list keeps the previous controls and skips the refresh, even though outPosition
        // and the source name were already updated above.
        if (relationControls != null) {
            mRelationControls.clear();
            mRelationControls.addAll(relationControls);
            notifyDataSetChanged();
        }
    }
}
