/*
 * Lists the stages of a worksheet stage view, each bound by a stage holder, plus one trailing add
 * cell when the group control's mType is 29. The group control and the listener come from setters.
 * The listener is handed to holders at creation, so it must be set before the RecyclerView creates
 * any. When the view's advance setting hidenone is "1", onViewAttachedToWindow collapses stages
 * that have no row data to zero width.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowStagePageViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewAddRelevanceViewHolder;

import java.util.ArrayList;

public class WorkSheetRowStagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions below mStages.size() map one-to-one onto this list; the add cell, when
     * present, sits at position mStages.size().
     */
    public ArrayList<WorkSheetRowStage> mStages;
    private OnRecordClickListener mOnRecordClickListener;
    private WorksheetTemplateControl mViewGroupControl;
    private final WorkSheetView mWorkSheetView;
    private final boolean mIsLandSpace;
    private final String mAppId;

    private static final int TYPE_ITEM_STAGE = 1;
    private static final int TYPE_ADD_ITEM_STAGE = 2;

    public interface OnRecordClickListener {
        void onRecordClick(WorksheetRecordListEntity data);

        void onLoadMore(WorkSheetRowStage workSheetRowStage);

        void onDrag(BaseViewHolder viewHolder, RecyclerView recyclerView, View v, int firstPos);

        void onAddRelevanceClick();
    }

    public WorkSheetRowStagePageAdapter(ArrayList<WorkSheetRowStage> stages, WorkSheetView workSheetView, boolean isLandSpace, String appId) {
        mStages = stages;
        mWorkSheetView = workSheetView;
        mIsLandSpace = isLandSpace;
        mAppId = appId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 2 gets the add holder; type 1 and any other type get a stage holder.
        return viewType == TYPE_ITEM_STAGE
                ? new WorkSheetRowStagePageViewHolder(viewGroup, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType)
                : viewType == TYPE_ADD_ITEM_STAGE
                ? new WorkSheetStageViewAddRelevanceViewHolder(viewGroup, mOnRecordClickListener, mIsLandSpace)
                : new WorkSheetRowStagePageViewHolder(viewGroup, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRowStagePageViewHolder) {
            ((WorkSheetRowStagePageViewHolder) holder).bind(mStages.get(position), mViewGroupControl, position, isEnd(position));
        }else if (holder instanceof WorkSheetStageViewAddRelevanceViewHolder){
            ((WorkSheetStageViewAddRelevanceViewHolder) holder).bind(mViewGroupControl, mStages != null && mStages.size() >= 50);
        }

    }

    private boolean isEnd(int position) {
        return position == mStages.size() - 1;
    }

    @Override
    public int getItemCount() {
        // Example: 3 stages with a type-29 group control give 4 items, the fourth being the add
        // cell at position 3; any other group control gives 3.
        int count = 0;
        if (mViewGroupControl != null && mViewGroupControl.mType == 29)
            count++;
        if (mStages != null)
            count += mStages.size();
        return count;
    }

    public void setViewGroupControl(WorksheetTemplateControl viewGroupControl) {
        mViewGroupControl = viewGroupControl;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        mOnRecordClickListener = onRecordClickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Hiding applies only when the view, its advance setting and a hidenone of exactly "1" are
        // all present.
        boolean needHide = mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null
                && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone)
                && "1".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone);
        try {
            // For the add cell the layout position equals mStages.size(), so get throws, the catch
            // swallows it and that cell's layout params stay as they are.
            WorkSheetRowStage stage = mStages.get(holder.getLayoutPosition());
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (needHide && (stage.rowDatas == null || stage.rowDatas.isEmpty())) {
                // Width is zeroed as well as visibility set to GONE, so a collapsed stage takes no
                // horizontal space.
                lp.width = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {
                // Holders are recycled, so a stage with rows must get visibility and MATCH_PARENT
                // width back after a previous collapse.
                holder.itemView.setVisibility(View.VISIBLE);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            holder.itemView.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the stage count is the add cell; positions beyond it fall back to
        // the stage type.
        return position < mStages.size() ? TYPE_ITEM_STAGE : ( position == mStages.size() ? TYPE_ADD_ITEM_STAGE : TYPE_ITEM_STAGE);
    }
}
