package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;

/**
 * Base of the paged list tabs (comments, files, logs) shown under the header of a detail screen.
 * The header and the tabs scroll together in a sticky-nav layout, so the list takes the inner
 * scroll view id and leaves pull-to-refresh off; the tab's root view is kept in mView so a tab can
 * style its page in setView.
 */
public abstract class BaseTaskDetailTabFragment<T extends IListItem> extends BaseLoadMoreFragment<T> {

    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        mRefreshLayout.setEnabled(false);
    }
}
