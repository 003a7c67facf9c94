/*
 * Shows one row per worksheet template control. Each row is bound with the same divider flag, and
 * switch toggles are reported through OnSwitchCheckChangeListener with the checked state and row
 * position. The constructor stores the caller's list reference, so later edits to that list appear
 * only after the adapter is notified.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardFiledSettingViewHolder;

import java.util.ArrayList;

// 卡片设置列表
public class WorkSheetCardFiledSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction and passed to every row's bind, so either all rows show a divider or
     * none do.
     */
    private final boolean mShowDivider;
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;

    public WorkSheetCardFiledSettingAdapter(ArrayList<WorksheetTemplateControl> allControls, boolean showDivider) {
        mDataList = allControls;
        mShowDivider = showDivider;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed over when the holder is built, so setOnSwitchCheckChangeListener
        // must run before rows are first created. Holders made earlier keep whatever value was set
        // at that time.
        return new WorkSheetCardFiledSettingViewHolder(parent, mOnSwitchCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetCardFiledSettingViewHolder) {
            ((WorkSheetCardFiledSettingViewHolder) holder).bind(mDataList.get(position), mShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnSwitchCheckChangeListener(OnSwitchCheckChangeListener mOnSwitchCheckChangeListener) {
        this.mOnSwitchCheckChangeListener = mOnSwitchCheckChangeListener;
    }

    public interface OnSwitchCheckChangeListener {
        void onCheckChanged(boolean isChecked, int pos);
    }
}
