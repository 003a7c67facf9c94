/*
 * Shows schedule search results in a pull-to-refresh list and lets the user pick one. The search
 * keyword arrives as a ScheduleSeachChangeEvent on the event bus and is handed to the presenter.
 * The presenter calls back through loadSchedule, showNoSearchData, showLoading and hideLoading. A
 * tapped item is converted to a view model and sent to the presenter with the member list. On
 * success, showAddMemberSuccess posts a ScheduleSelectEvent carrying the fragment's arguments and
 * closes the host activity. Bus registration happens in initInjector and is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class SearchScheduleDataListFragment extends BaseFragmentV2 implements IScheduleSearchView {
    /**
     * mClass and mId are filled from the arguments by Bundler.inject and used only to fill the
     * outgoing ScheduleSelectEvent; members is passed to every addMembers call.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<Contact> members;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;

    @Inject
    IScheduleSearchPresenter mPresenter;

    private SearchScheduleListAdapter mAdapter;
    /**
     * Last search keyword: null until the first change event, "" after a clear, and reused by
     * pull-to-refresh.
     */
    private String mKeyWorld;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        // Dagger injection sets mPresenter before the bus registration below, because the event
        // handlers call the presenter. Bundler.inject copies the @Arg fields from the arguments.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // This screen never uses the no-permission panel, so it is always hidden.
        mNoPermission.setVisibility(View.GONE);

        // Sets up the empty state that showNoSearchData reveals: a search icon with a no-results
        // subtitle.
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_search);
        mLayoutEmpty.setSubtitle(getString(R.string.no_search_result));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchScheduleListAdapter();
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
                // The clicked position i indexes the adapter's current list, so it always matches
                // the rows last passed to setData.
                select(mAdapter.getItem(i));
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // Adds 8 dp of top padding only, converted to pixels for this screen's density.
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);

        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-runs the search with the stored keyword rather than reading any input field.
                mPresenter.searchSchedule(mKeyWorld);
            }
        });
    }

    /**
     * Wraps the single item in an Observable so that the VMUtil.toVM transformer can convert it to
     * a ScheduleDetailVM before it goes to addMembers.
     */
    private void select(ScheduleDetail scheduleDetailVM) {
        Observable
                .just(scheduleDetailVM)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVM(ScheduleDetailVM.class))
                .subscribe(new Action1<ScheduleDetailVM>() {
                    @Override
                    public void call(ScheduleDetailVM scheduleDetailVM) {
                        mPresenter.addMembers(scheduleDetailVM, members);
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void loadSchedule(ArrayList<ScheduleDetail> scheduleDateLists) {
        // The list is hidden only after showNoSearchData, so this switches back from the empty
        // state on the first non-empty result.
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.setData(scheduleDateLists);
    }

    @Override
    public void showNoSearchData() {
        // Swaps the list for the empty layout; the adapter's old data stays and reappears when
        // loadSchedule next shows the list.
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM) {
        // The event carries the chosen view model plus the mClass and mId the fragment was created
        // with. After posting it, finish() closes the whole host activity, not just this fragment.
        ScheduleSelectEvent selectEvent = new ScheduleSelectEvent();
        selectEvent.mScheduleDetailVM = scheduleDetailVM;
        selectEvent.mClass = mClass;
        selectEvent.mId = mId;
        MDEventBus.getBus().post(selectEvent);
        getActivity().finish();
    }

    @Subscribe
    public void eventSearchKeyWorldChange(ScheduleSeachChangeEvent event) {
        mKeyWorld = event.mKeyWorlds;
        mPresenter.searchSchedule(mKeyWorld);
    }

    @Subscribe
    public void eventClearSearch(ClearScheduleSearchEvent event) {
        // Clearing resets the keyword to "", so a later pull-to-refresh searches with an empty
        // string. The adapter's list is emptied in place, and notifyDataSetChanged redraws it.
        mKeyWorld = "";
        mAdapter.getDataList().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector; until this runs, bus events keep reaching the
        // fragment.
        MDEventBus.getBus().unregister(this);
    }
}
