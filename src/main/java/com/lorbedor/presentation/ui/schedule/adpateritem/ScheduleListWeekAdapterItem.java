/*
 * Shows a week header row: it inflates the week layout and writes the label of the given
 * ScheduleListWeekHeaderVM into its single text view.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListWeekHeaderVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListWeekAdapterItem extends BaseAdapterItem<ScheduleListWeekHeaderVM> {

    @BindView(R.id.tv_schedule_list_week)
    TextView mTvScheduleListWeek;

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_week;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ScheduleListWeekHeaderVM> items, ScheduleListWeekHeaderVM item, int position) {
        // Unlike the schedule rows, there is no null check, so item must be non-null.
        mTvScheduleListWeek.setText(item.getLabel());
    }
}
