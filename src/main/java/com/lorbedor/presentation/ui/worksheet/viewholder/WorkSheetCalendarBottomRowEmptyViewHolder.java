/*
 * Provides a placeholder row for the calendar bottom list by inflating the empty-day layout. It
 * holds no views and handles no taps, so nothing is bound per item.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowEmptyViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetCalendarBottomRowEmptyViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_empty, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
