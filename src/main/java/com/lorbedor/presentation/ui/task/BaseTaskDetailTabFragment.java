package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;

/**
 * Base of the paged list tabs (comments, files, logs) shown under the header of a detail screen.
 * The header and the tabs scroll together in a sticky-nav layout, so the list takes the inner
 * scroll view id and leaves pull-to-refresh off.
 */
public abstract class BaseTaskDetailTabFragment<T extends IListItem> extends BaseLoadMoreFragment<T> {

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        mRefreshLayout.setEnabled(false);
    }
}
