/*
 * Base screen for paged message lists. A subclass supplies the presenter, adapter, empty layout
 * and an optional filter layout. This class wires them into a shared layout with a toolbar, a
 * pull-to-refresh list and a right-hand filter drawer. Refreshing and scrolling to the last item
 * both call the presenter, which reports back through renderData, addData, showLoading and
 * hideLoading. Every use fetches the presenter and adapter again through bindMessagePresenter and
 * bindAdapter. Subclasses must therefore return the same instances each time, or updates miss the
 * list shown on screen.
 */
package com.lorbedor.presentation.ui.message;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

import rx.functions.Action1;

public abstract class MessageBaseActivity<T extends MessageBase> extends BaseActivityV2 implements IMessageBaseView<T> {
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.cel)
    CommonEmptyLayout mCel;

    private LinearLayoutManager mLayoutManager;

    public MenuItem mMenuItem;

    /**
     * Inflates the filter layout into the vs_filter stub before handing the view to super, so it
     * is already in the tree. A filter id of 0 or below leaves the stub uninflated.
     */
    @Override
    public final void setContentView(View view) {
        if (getFilterLayoutId() > 0) {
            ViewStub viewStubFilter = (ViewStub) view.findViewById(R.id.vs_filter);
            viewStubFilter.setLayoutResource(getFilterLayoutId());
            viewStubFilter.inflate();
        }
        super.setContentView(view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_message_base;
    }

    @Override
    protected final IPresenter bindPresenter() {
        return bindMessagePresenter();
    }

    @Override
    protected void setView() {
        mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(bindAdapter());

        // The divider is transparent, so its size of 16 only adds spacing between items.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setStyle(1)
                .setColorRes(R.color.transparent)
                .setSize(16)
                .build());

        // Each pull-to-refresh gesture reloads through initData.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change while the last item is fully visible. For
                // example, with 20 items, position 19 being completely on screen requests more
                // data.
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() == bindAdapter().getItemCount() - 1) {
                    bindMessagePresenter().getMoreData();
                }

            }
        });

        setEmptyView(mCel);
    }

    protected abstract int getFilterLayoutId();

    protected abstract void setEmptyView(CommonEmptyLayout cel);

    protected abstract IMessageBasePresenter bindMessagePresenter();

    protected abstract <F extends RecyclerView.ViewHolder> MessageBaseAdapter<T, F> bindAdapter();

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDl, res().getColor(R.color.toolbar_default));
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // Points the inherited mToolbar at the bound toolbar_base before the inherited setup runs
        // on it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void initData() {
        // initPage comes before getMoreData here. The scroll listener calls getMoreData alone, so
        // only loads and refreshes pass through initPage.
        bindMessagePresenter().initPage();
        bindMessagePresenter().getMoreData();
    }

    @Override
    public final void notifyDataSetChanged() {
        bindAdapter().notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public final boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public final void renderData(List<T> data) {
        // Replaces the list and scrolls back to the top; data must be non-null because its size is
        // read. An empty list swaps the refresh layout for the empty layout, and a non-empty list
        // swaps them back.
        bindAdapter().setData(data);
        mRecyclerView.scrollToPosition(0);
        if (data.size() == 0) {
            mCel.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mCel.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void addData(List<T> data) {
        // Appends without changing the empty layout or the scroll position.
        bindAdapter().addData(data);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_system, menu);
        // Keeps the first item of menu_message_system for updateFilterIconColor, which does
        // nothing until the menu exists.
        mMenuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                // The filter drawer opens from the right, and every item, handled or not, is still
                // passed to super.
                mDl.openDrawer(Gravity.RIGHT);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateFilterIconColor(boolean isFilter){
        if(mMenuItem != null){
            // Shows the blue icon while a filter is active and the gray one otherwise.
            mMenuItem.setIcon(!isFilter ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }
}
