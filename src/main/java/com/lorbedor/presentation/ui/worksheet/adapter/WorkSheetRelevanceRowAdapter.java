/*
 * Renders related-record rows for one relevance control. setDataList supplies the rows, the edit
 * permission, the field controls, the view and the app id, then refreshes. setRelationControls
 * supplies the outer position, source entity name, a clone of the control and the relation
 * controls, but does not refresh. Calling setRelationControls before setDataList lets the refresh
 * bind rows with both sets of values.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceRowViewHolder;

import java.util.ArrayList;

public class WorkSheetRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WorksheetTemplateControl mRelevanceControl;
    private int mOutPosition;
    private boolean mHasPermissionEdit;

    private String mSourceEntityName;
    private WorkSheetView mWorkSheetView;
    private String mAppId;

    /**
     * Owned by the adapter and refilled in place. A null argument to setRelationControls keeps the
     * previous contents.
     */
    private ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();

    /**
     * A private copy of the rows; setDataList clears it and copies into it rather than keeping the
     * caller's list.
     */
    public ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRelevanceFiledControls = new ArrayList<>();

    private final WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final boolean mIsSunRelevance;

    public WorkSheetRelevanceRowAdapter(WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener,boolean isSunRelevance) {
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mIsSunRelevance = isSunRelevance;
    }

    /**
     * A null dataList leaves the adapter empty instead of failing. relevanceFiledControls is
     * stored by reference and may be null.
     */
    public void setDataList(ArrayList<WorkSheetRelevanceRowData> dataList, boolean hasPermissionEdit,ArrayList<WorksheetTemplateControl> relevanceFiledControls,WorkSheetView workSheetView,String appId) {
        this.mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }
        this.mHasPermissionEdit = hasPermissionEdit;
        this.mRelevanceFiledControls = relevanceFiledControls;
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
        notifyDataSetChanged();
    }

    /**
     * mOutPosition is read when the holder is created as well as on each bind, so holders made
     * before setRelationControls carry the older value in their constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new WorkSheetRelevanceRowViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRelevanceRowViewHolder) {
            ((WorkSheetRelevanceRowViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit, mRelationControls, mOutPosition,mSourceEntityName,mRelevanceFiledControls,mRelevanceControl,mWorkSheetView,mAppId,mIsSunRelevance);
        }
    }

    /**
     * One view type per position keeps each row's holder from being reused for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * taskCustomControl must be non-null because clone() is called on it. Working on a clone keeps
     * the adapter's copy separate from the caller's object.
     */
    public void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls, int position, String sourceEntityName, WorksheetTemplateControl taskCustomControl) {
        this.mOutPosition = position;
        this.mSourceEntityName = sourceEntityName;
        this.mRelevanceControl = taskCustomControl.clone();
        if (relationControls != null) {
            this.mRelationControls.clear();
            this.mRelationControls.addAll(relationControls);
        }
    }

}
