/*
 * Lists schedule categories with a single holder type. Each holder is created with the
 * check-change listener current at that moment and bound to the category at its position. The list
 * is held by reference, so changes to it need a notify call from its owner.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder;

import java.util.List;

public class SetScheduleCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduleCategoryVM> mScheduleCategories;
    private OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;

    public SetScheduleCategoryAdapter(List<ScheduleCategoryVM> scheduleCategories) {
        mScheduleCategories = scheduleCategories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Set the listener before holders are created; later calls do not reach holders already
        // made.
        return new SetScheduleCategoryViewHolder(viewGroup, mOnCategoryCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The instanceof check only passes SetScheduleCategoryViewHolder instances to bind.
        if (viewHolder instanceof SetScheduleCategoryViewHolder) {
            ((SetScheduleCategoryViewHolder)viewHolder).bind(mScheduleCategories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mScheduleCategories.size();
    }

    public void setOnCategoryCheckChangeListener(OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;
    }

    public interface OnCategoryCheckChangeListener {
        void onCheckChange(int position);
    }
}
