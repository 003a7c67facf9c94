/*
 * Backs a load-more list of worksheet records shown as selectable rows in a multi-level picker.
 * The constructor has the control's advanced setting parse its multi-level options and keeps the
 * resulting any-level flag. That flag is passed to every row holder during binding. Holders
 * receive the click listener only when they are created, so setOnRecyclerClickListener must be
 * called before the list first lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSelectRowViewHolder;

import java.util.ArrayList;

public class MultipleLevelSelectRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, RecyclerView.ViewHolder> {
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private final WorksheetTemplateControl mControl;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private boolean mCanSelectAnyLevel;

    /**
     * The list is kept by reference, so callers who mutate it later change what bindView reads.
     * The control must not be null. If its advanced setting is null, parsing is skipped and
     * mCanSelectAnyLevel stays false.
     */
    public MultipleLevelSelectRowAdapter(ArrayList<WorksheetRecordListEntity> dataList, WorksheetTemplateControl control, Context context) {
        super(context);
        mDataList = dataList;
        mControl = control;
        if (mControl.mWorkSheetRowAdvanceSetting != null) {
            mControl.mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            mCanSelectAnyLevel = mControl.mWorkSheetRowAdvanceSetting.canSelectAnyLevel;
        }
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    /**
     * The instanceof guard means only MultipleLevelSelectRowViewHolder rows are bound. Any other
     * holder the base class supplies is left untouched.
     */
    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultipleLevelSelectRowViewHolder) {
            ((MultipleLevelSelectRowViewHolder) holder).bind(mDataList.get(position), mCanSelectAnyLevel);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MultipleLevelSelectRowViewHolder(parent, mOnRecyclerItemClickListener);
    }

    /**
     * Uses the position itself as the view type, so each row gets a distinct type value.
     * createHolder ignores viewType and always builds the same holder class.
     */
    @Override
    public int getViewType(int position) {
        return position;
    }
}
