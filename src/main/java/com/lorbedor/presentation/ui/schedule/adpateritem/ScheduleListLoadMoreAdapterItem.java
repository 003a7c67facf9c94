/*
 * An adapter item that does nothing: getLayoutResId returns 0, and setViews and bind are empty,
 * working on raw BaseAdapterItem and List types.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListLoadMoreAdapterItem extends BaseAdapterItem {
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List models, IListItem item, int position) {

    }
}
