/*
 * Shows the create-schedule row of the list. bind writes the model's day string into its one date
 * label, and a null model leaves the label as it was last set.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListTodayCreateAdapterItem extends BaseAdapterItem<ScheduleToCreateVM> {
    @BindView(R.id.tv_schedule_date_day)
    TextView mTvScheduleDateDay;

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_create;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ScheduleToCreateVM> models, ScheduleToCreateVM item, int position) {
        if(item != null) {
            mTvScheduleDateDay.setText(item.getDayStr());
        }
    }
}
