/*
 * Shows a schedule list section header. The layout holds one text view, which bind sets to the
 * view model's label each time the item is rebound, and setViews has no setup to do.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListHeaderAdapterItem extends BaseAdapterItem<ScheduleListHeaderVM> {
    @BindView(R.id.tv_schedule_list_header)
    TextView mTvScheduleListHeader;

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_header;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ScheduleListHeaderVM> models, ScheduleListHeaderVM item, int position) {

        mTvScheduleListHeader.setText(item.getLabel());
    }
}
