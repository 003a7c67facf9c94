/*
 * Shows a date-ordered schedule list whose data comes from an injected presenter. The fragment
 * calls loadAllSchedules, loadMoreSchedules or loadBeforeSchedules, and the presenter answers
 * through showData, showMoreData and showBeforeDta, which replace, append to or insert into
 * mScheduleData, the list backing the adapter. A footer view loads later schedules when clicked. A
 * header view for earlier schedules is added only when the list is at its top and the parent's
 * float-button event has signalled. A scroll listener tracks whether today's item is on screen and
 * which month is at the top, and refreshes the options menu and the activity title to match. In
 * type 2 a tapped schedule goes to the presenter to add members, and the result is posted on the
 * event bus before the activity closes; otherwise taps open detail or create screens.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.FloatButtonStateEvent;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.BaseScheduleDetailItem;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.adapter.ScheduleDateListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ScheduleDateListFragment extends BaseFragmentV2 implements IScheduleDateListView
{
    @Arg
    int type;
    @Arg
    @Required(false)
    int roleType = 0;
    @Arg
    Class clazz;
    @Arg
    String id;
    @Arg
    @Required(false)
    ArrayList<Contact> contactList;
    @Arg
    @Required(false)
    ArrayList<Contact> members;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;

    /**
     * Handed to the adapter in setView; each method that changes it calls an adapter notify method
     * afterwards.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();
    private ScheduleDateListAdapter adapter;
    private ScheduleDateListLoadMoreView mLoadMoreView;
    private ScheduleDateListLoadMoreView mBeforeView;//加载更早
    /**
     * Last known on-screen state of today's item; the menu is invalidated only when it flips, and
     * getTodayItemVisible exposes it.
     */
    private boolean mIsTodayItemVisible = true;
    private LinearLayoutManager layoutManager;
    /**
     * Index of today's item in the data. The presenter sets it, it is reset to 0 on reload, and it
     * is shifted when earlier items are inserted.
     */
    private int mTodayScheduleItemPosition;
    /**
     * -1 means no month has been shown yet, so the first detail item reached while scrolling
     * always triggers updateTitle.
     */
    private int mCurMonth = -1;
    private int mCurYear;
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void initInjector()
    {
        // Registers for bus events here and unregisters in onDestroy; Bundler.inject fills the
        // @Arg fields, including type, roleType and contactList, which bindPresenter passes to the
        // presenter.
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        mScheduleListPresenter.init(type, roleType, contactList);
        return mScheduleListPresenter;
    }

    /**
     * 初始化View的数据
     */
    @Override
    protected void setView()
    {
        layoutManager = new LinearLayoutManager(getActivity());
        mRvCommonRecycler.setLayoutManager(layoutManager);
        mRvCommonRecycler.setItemAnimator(new DefaultItemAnimator());
        mRvCommonRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                L.d("onScrolled   dy:" + dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Today counts as visible if it lies within one position of the visible range; for
                // example, with today at 5, a range of 6..12 still counts, but 7..12 does not.
                if (layoutManager.findFirstVisibleItemPosition() <= mTodayScheduleItemPosition + 1
                        && layoutManager.findLastVisibleItemPosition() >= mTodayScheduleItemPosition - 1)
                {
                    // Invalidating only on a change keeps the options menu from being rebuilt on
                    // every scroll callback.
                    if (!mIsTodayItemVisible)
                    {
                        mIsTodayItemVisible = true;
                        getActivity().invalidateOptionsMenu();
                    }
                }
                else if (mIsTodayItemVisible)
                {
                    mIsTodayItemVisible = false;
                    getActivity().invalidateOptionsMenu();
                }
                // Adapter positions include the header when one is present, so one is subtracted
                // to get the index into mScheduleData; for example, first visible position 3 with
                // a header reads item 2.
                int dataPos = firstVisibleItemPosition - (adapter != null && adapter.getHeaderView() != null ? 1 : 0);
                // Only items of type 2 are cast to BaseScheduleDetailItem for their month and
                // year, and the title updates only when the month differs from mCurMonth.
                if (dataPos >= 0 && dataPos < mScheduleData.size() && mScheduleData.get(dataPos).getType() == 2)
                {
                    int month = ((BaseScheduleDetailItem) mScheduleData.get(dataPos)).getMonth();
                    if (mCurMonth != month) {
                        mCurMonth = month;
                        mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(dataPos)).getYear();
                        updateTitle();
                    }
                }

                // Pull-to-refresh stays disabled while the earlier-schedules header is absent.
                if (adapter != null && adapter.getHeaderView() == null){
                    mRflCommonLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // hasScrolled records that the user dragged, and addBeforeView resets it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hasScrolled = true;
                L.d("onScrollStateChanged:"+parentScrollDown);
                // The earlier-schedules header is added only when none is shown, the parent has
                // reported its float button shown, and the first item is fully visible.
                if (adapter.getHeaderView() == null && parentScrollDown && layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                    addBeforeView();
                }
            }
        });
        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mRvCommonRecycler.setAdapter(adapter);
        // Clicks on this footer load later schedules; see setListener.
        adapter.addFooterView(mLoadMoreView);

        // Posted to the view's queue, so the edge glow colour is set on a later pass rather than
        // during setView itself.
        mRvCommonRecycler.post(new Runnable()
        {
            @Override
            public void run()
            {
                EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });

        setListener();
    }

    /**
     * 从今天起重新加载日程
     */
    @Override
    public void initData()
    {
        // Resets to the today-first state: the header is removed, the list is loaded from now,
        // pull-to-refresh is off until the header returns, and today is assumed to be at position
        // 0 until the presenter reports otherwise.
        adapter.removeHeaderView();
        mScheduleListPresenter.loadAllSchedules(new Date());
        mRflCommonLayout.setEnabled(false);
        mTodayScheduleItemPosition = 0;
    }

    public void loadBeforeSchedule(){
        mScheduleListPresenter.loadBeforeSchedules();
    }

    /**
     * 设置一些监听
     */
    public void setListener()
    {
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull-to-refresh reloads from today, and showData then replaces the whole list.
                initData();
            }
        });

        RxViewUtil.clicks(mLoadMoreView).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadMoreSchedules();
            }
        });

        RxViewUtil.clicks(mBeforeView).compose(this.bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadBeforeSchedules();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<IScheduleListItem>() {
            @Override
            public void onItemClick(IScheduleListItem item, int position) {
                // Type 2 is the pick-a-schedule mode, where a tap adds members to the schedule
                // instead of opening it. Schedules built from tasks open the task check list by
                // id, and others open the detail screen with their recurrence time.
                if (item instanceof ScheduleDetailVM) {
                    ScheduleDetailVM scheduleDetailVM = (ScheduleDetailVM) item;
                    if (type == 2) {
                        selectSchedule(scheduleDetailVM);
                    } else {
                        if (scheduleDetailVM.getData().isFromTask) {
                            Bundler.newTaskDetailCheckListActivity(scheduleDetailVM.getData().id)
                                    .start(getActivity());
                        } else {
                            Bundler.scheduleDetailActivity().clazz(getHostClass()).recurTime(scheduleDetailVM.getRecurTime()).scheduleDetailVM(scheduleDetailVM)
                                    .start(getActivity());
                        }
                    }
                } else if (item instanceof ScheduleToCreateVM) {
                    // A ScheduleToCreateVM row opens the create screen with type 0, the host
                    // activity class and this fragment's members.
                    Bundler.scheduleCreateOrEditActivity(0, getHostClass(), null)
                            .clazz(getHostClass())
                            .members(members)
                            .start(getActivity());
                }
            }
        });
    }

    /**
     * 开始加载数据
     */
    @Override
    public void showLoading()
    {
        mRflCommonLayout.postRefreshing(true);
    }

    /**
     * 加载完成之后隐藏ProgressBar
     */
    @Override
    public void hideLoading()
    {
        mRflCommonLayout.postRefreshing(false);
    }

    /**
     * 获取完成的数据并显示
     */
    @Override
    public void showData(List<IScheduleListItem> scheduleListItems)
    {
        // Does nothing once the fragment is detached. Header removal is queued on the UI thread,
        // while the list is replaced and scrolled to the top right away, with today reset to
        // position 0.
        if (getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.removeHeaderView();
                }
            });
            mTodayScheduleItemPosition = 0;
            mScheduleData.clear();
            mScheduleData.addAll(scheduleListItems);
            adapter.notifyDataSetChanged();
            mRvCommonRecycler.scrollToPosition(0);
        }
    }


    private boolean hasScrolled = false;
    private boolean parentScrollDown = false;
    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent floatButtonStateEvent){
        parentScrollDown = floatButtonStateEvent.isShow;
    }


    /**
     * 显示更多数据
     */
    @Override
    public void showMoreData(List<IScheduleListItem> scheduleListItems)
    {
        // start is the old size, so the appended items are reported as a range that begins right
        // after the previous last item; for example, 10 items plus 4 new gives start 10 and count
        // 4.
        int start = mScheduleData.size();
        mScheduleData.addAll(scheduleListItems);
        adapter.notifyHFItemRangeInserted(start, scheduleListItems.size());
    }

    /**
     * 显示更前数据
     */
    @Override
    public void showBeforeDta(List<IScheduleListItem> scheduleListItems)
    {
        // 插入到待确认日程之后，没有待确认日程时插入到最前
        int afterDoing = 0;
        // Scans for the first run of unconfirmed schedules and stops just after it. For example,
        // with unconfirmed items at 0 and 1 followed by a confirmed one, afterDoing is 2. If the
        // run reaches the end, afterDoing is the list size; with no unconfirmed items it stays 0.
        for (int i = 0; i < mScheduleData.size(); i++) {
            IScheduleListItem item = mScheduleData.get(i);
            if (item instanceof ScheduleDetailVM) {
                if (((ScheduleDetailVM) item).isUnconfirmed()) {
                    if (i == mScheduleData.size() - 1) {
                        afterDoing = mScheduleData.size();
                    } else {
                        IScheduleListItem nextItem = mScheduleData.get(i+1);
                        if (nextItem instanceof ScheduleDetailVM) {
                            if (!((ScheduleDetailVM) nextItem).isUnconfirmed()) {
                                afterDoing = i+1;
                                break;
                            }
                        } else {
                            afterDoing = i+1;
                            break;
                        }
                    }
                }
            }
        }
        mScheduleData.addAll(afterDoing, scheduleListItems);
        adapter.notifyHFItemRangeInserted(afterDoing, scheduleListItems.size());
        // Today's index grows by the inserted count, so scrollToToday keeps aiming at the same
        // item.
        mTodayScheduleItemPosition += scheduleListItems.size();
    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleDetailVM) {
        mScheduleListPresenter.addMembers(scheduleDetailVM, members);
    }

    @Override
    public void showLoadMoreDate(Date date, boolean isShowYear)
    {
        mLoadMoreView.setDateShow(date, isShowYear);
    }

    @Override
    public void showBeforeDate(Date date, boolean isShowYear) {
        // Labels the header with the given date and scrolls to the top, where the header sits,
        // then broadcasts the same date and year flag as EventScheduleText.
        mBeforeView.setBeforeDateShow(date,isShowYear);
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(date,isShowYear));
    }

    @Override
    public Class getHostClass()
    {
        // Passed as clazz to the screens opened from this list.
        return getActivity().getClass();
    }

    @Override
    public void updateTitle()
    {
        // Only activities that implement IScheduleTitleView receive the month and year; for others
        // nothing happens.
        if (getActivity() instanceof IScheduleTitleView){
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }

    }

    @Override
    public void setTodayScheduleItemPosition(int itemPosition)
    {
        mTodayScheduleItemPosition = itemPosition;
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    @Override
    public void setCurMonth(int curMonth) {
        this.mCurMonth = curMonth;
    }

    @Override
    public void showLoadState(boolean blnLoading)
    {
        // Moves to the UI thread and then posts to the layout's queue, so the refreshing state is
        // set after work already queued on that view.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mRflCommonLayout.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mRflCommonLayout.setRefreshing(blnLoading);
                    }
                });
            }
        });
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM) {
        // The event carries the chosen schedule together with the clazz and id arguments this
        // fragment was opened with; the activity then finishes.
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = scheduleDetailVM;
        event.mClass = clazz;
        event.mId = id;
        MDEventBus.getBus().post(event);
        getActivity().finish();
    }

    public void scrollToToday() {
        if (layoutManager != null) {
            // A nonzero today index is shifted by one and placed at the top with offset 0; for
            // example, index 4 scrolls to position 5, while 0 stays 0.
            layoutManager.scrollToPositionWithOffset(mTodayScheduleItemPosition == 0 ? 0 : mTodayScheduleItemPosition + 1, 0);
        }
    }

    private void addBeforeView() {
        // Also re-enables pull-to-refresh, which the scroll listener and initData keep off while
        // no header is shown.
        adapter.addHeaderView(mBeforeView);
        hasScrolled = false;
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setEnabled(true);
        }
    }

    public boolean getTodayItemVisible() {
        return mIsTodayItemVisible;
    }

    public int getCurYear() {
        return mCurYear;
    }
}
