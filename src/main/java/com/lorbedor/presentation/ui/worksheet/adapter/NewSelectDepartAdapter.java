/*
 * Lists departments for selection, either in single or multiple mode as fixed at construction.
 * Each row is bound with its department and that mode flag. Rows report taps through
 * OnDepartClickListener, which the holder gets at creation time. setDataList swaps in a new level
 * and redraws every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewSelectDepartViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSelectDepartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * against the new list.
     */
    public void setDataList(List<SelectDepartment> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<SelectDepartment> mDataList = new ArrayList<>();
    private final boolean mIsMulitipleSelect;

    public NewSelectDepartAdapter(List<SelectDepartment> dataList, boolean isMulitipleSelect) {
        mDataList = dataList;
        mIsMulitipleSelect = isMulitipleSelect;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewSelectDepartViewHolder(viewGroup, mOnDepartClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewSelectDepartViewHolder) {
            ((NewSelectDepartViewHolder) viewHolder).bind(mDataList.get(position), mIsMulitipleSelect);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private OnDepartClickListener mOnDepartClickListener;

    public void setOnDepartClickListener(OnDepartClickListener onDepartClickListener) {
        mOnDepartClickListener = onDepartClickListener;
    }

    /**
     * Both callbacks carry the adapter position. The caller resolves it against mDataList, for
     * example to drill into a child level or toggle a selection.
     */
    public interface OnDepartClickListener {
        void onNextLevelClick(int position);

        void onSelectChange(int position);
    }
}
