/*
 * Shows a fixed seven-row list, one row per position 0–6, as a day-of-week picker. Every row is
 * bound with its position and the current selection string, so the holder works out from that
 * string whether its day is selected. setSelectWeekStr replaces the string and redraws all seven
 * rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarOnlyShowWorkViewHolder;

public class SelectCalendarOnlyShowWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String mSelectWeekStr;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarOnlyShowWorkAdapter(String selectWeekStr) {
        mSelectWeekStr = selectWeekStr;
    }

    /**
     * Rows only read mSelectWeekStr during binding, so the full notifyDataSetChanged is what makes
     * a new selection visible.
     */
    public void setSelectWeekStr(String selectWeekStr) {
        mSelectWeekStr = selectWeekStr;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectCalendarOnlyShowWorkViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectCalendarOnlyShowWorkViewHolder) {
            ((SelectCalendarOnlyShowWorkViewHolder) viewHolder).bind(position, mSelectWeekStr);
        }
    }

    /**
     * The row count is constant and does not depend on mSelectWeekStr.
     */
    @Override
    public int getItemCount() {
        return 7;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
