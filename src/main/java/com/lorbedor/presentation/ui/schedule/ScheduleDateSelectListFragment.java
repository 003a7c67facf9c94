/*
 * Shows a scrolling, date-ordered schedule list whose rows come from an injected presenter, either
 * to open a schedule or, when type is 2, to pick one and add members to it. The presenter pushes
 * rows back through the view callbacks: showData replaces the list, showMoreData appends after a
 * footer click, and showBeforeDta inserts earlier rows after a header click. A scroll listener
 * tracks whether today's row is on screen and which month is at the top, and reports both to the
 * host activity. Selection travels over the event bus: a ScheduleChooseEvent starts the member
 * add, and showAddMemberSuccess posts the chosen schedule and closes the activity.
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
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;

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
public class ScheduleDateSelectListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    /**
     * Footer whose click loads later schedules; it is added once in setView and is never removed
     * in this class.
     */
    private ScheduleDateListLoadMoreView mLoadMoreView;
    /**
     * Header whose click loads earlier schedules; only addBeforeView attaches it, and initData and
     * showData remove it.
     */
    private ScheduleDateListLoadMoreView mBeforeView;
    private ScheduleDateListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Adapter position of today's row. Every full reload resets it to 0, inserting earlier rows
     * shifts it, and the presenter may set it through setTodayScheduleItemPosition.
     */
    private int mTodayScheduleItemPosition;
    /**
     * Starts true so that the options menu is invalidated only when the scroll listener sees the
     * state actually flip.
     */
    private boolean mIsTodayItemVisible = true;
    /**
     * -1 means no month has been seen yet, so the first dated row that reaches the top always
     * updates the title.
     */
    private int mCurMonth = -1;
    private int mCurYear;
    /**
     * Holds the last FloatButtonStateEvent.isShow value and gates attaching the header in
     * onScrollStateChanged.
     */
    private boolean parentScrollDown = false;
    /**
     * Index of the selected row in type 2 mode, or -1 when nothing is selected.
     */
    private int mLastSelectPosition = -1;

    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;
    /**
     * This list is handed to the adapter in setView; each show method changes it in place and then
     * notifies the adapter.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();

    /**
     * A value of 2 turns item clicks into single selection; any other value opens the tapped
     * schedule.
     */
    @Arg
    int type;
    @Arg
    @Required(false)
    ArrayList<Contact> contactList;

    @Arg
    @Required(false)
    int roleType = 0;

    /**
     * Forwarded to the create screen and to the presenter's addMembers.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> members;

    /**
     * clazz and id are not used for navigation here; they are only copied into the
     * ScheduleSelectEvent posted on success.
     */
    @Arg
    Class clazz;

    @Arg
    String id;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void initInjector() {
        // This registration is paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter receives the argument values before it is handed to the base class.
        mScheduleListPresenter.init(type, roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        // The scroll listener below reads this layout manager, so it must be assigned before any
        // scrolling happens.
        layoutManager = new LinearLayoutManager(getActivity());
        mRvCommonRecycler.setLayoutManager(layoutManager);
        mRvCommonRecycler.setItemAnimator(new DefaultItemAnimator());

        mRvCommonRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                // Today's row counts as visible with one row of slack on each side. With today at
                // 10, a window of 11 to 15 passes because 11 <= 11 and 15 >= 9, while a window of
                // 12 to 15 does not. The menu is invalidated only when that answer changes.
                if (layoutManager.findFirstVisibleItemPosition() <= mTodayScheduleItemPosition + 1 && layoutManager.findLastVisibleItemPosition() >= mTodayScheduleItemPosition - 1) {
                    if (!mIsTodayItemVisible) {
                        mIsTodayItemVisible = true;
                        getActivity().invalidateOptionsMenu();
                    }
                } else if (mIsTodayItemVisible) {
                    mIsTodayItemVisible = false;
                    getActivity().invalidateOptionsMenu();
                }

                // Turns the first visible adapter position into a data index by skipping the
                // header when it is attached: position 3 with a header reads mScheduleData index
                // 2.
                int dataPos = firstVisiblePos - (adapter != null && adapter.getHeaderView() != null ? 1 : 0);
                // Only rows of type 2 carry a month and year, and the title is refreshed only when
                // the month differs from the last one seen.
                if (dataPos >= 0 && dataPos < mScheduleData.size() && mScheduleData.get(dataPos).getType() == 2) {
                    int month = ((BaseScheduleDetailItem) mScheduleData.get(dataPos)).getMonth();
                    if (mCurMonth != month) {
                        mCurMonth = month;
                        mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(dataPos)).getYear();
                        updateTitle();
                    }
                }
                // Pull-to-refresh stays disabled while no header is attached; addBeforeView turns
                // it back on.
                if (adapter != null && adapter.getHeaderView() == null) {
                    mRflCommonLayout.setEnabled(false);
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header for earlier schedules is attached when the list is fully at its top,
                // no header is present yet, and the last float button event reported isShow true.
                if (adapter.getHeaderView() == null && parentScrollDown && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    addBeforeView();
                }
            }
        });

        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mRvCommonRecycler.setAdapter(adapter);
        adapter.addFooterView(mLoadMoreView);

        // The edge glow colour is set in a post, so it runs later from the view's message queue
        // rather than during setView.
        mRvCommonRecycler.post(() -> EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule)));
        setListener();
    }

    @Override
    public void initData() {
        // Reloads from today: drops the earlier-schedules header, disables pull-to-refresh until
        // that header returns, and resets today's position to 0.
        adapter.removeHeaderView();
        mScheduleListPresenter.loadAllSchedules(new Date());
        mRflCommonLayout.setEnabled(false);
        mTodayScheduleItemPosition = 0;
    }

    /**
     * 加载滚动加载之前的日程
     */
    public void loadBeforeSchedule() {
        mScheduleListPresenter.loadBeforeSchedules();
    }

    public void setListener() {
        // Pull-to-refresh, which is enabled only while the header is attached, starts over from
        // today through initData.
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        RxViewUtil.clicks(mLoadMoreView).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadMoreSchedules();
            }
        });

        RxViewUtil.clicks(mBeforeView).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadBeforeSchedules();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<IScheduleListItem>() {
            @Override
            public void onItemClick(IScheduleListItem item, int position) {
                if (item instanceof ScheduleDetailVM) {
                    ScheduleDetailVM detailVM = (ScheduleDetailVM)item;
                    // In type 2 mode, tapping a different row moves the single selection. The old
                    // row is unselected, both rows are redrawn with the "update_check" payload,
                    // and ChangeCheckBtnStatusEvent(true) is posted. Tapping the row that is
                    // already selected does nothing.
                    if (type == 2) {
                        if (mLastSelectPosition != position) {
                            MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(true));
                            if (mLastSelectPosition > -1) {
                                ScheduleDetailVM vm = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
                                vm.setSelected(false);
                                adapter.notifyItemChanged(mLastSelectPosition, "update_check");
                            }
                            detailVM.setSelected(true);
                            adapter.notifyItemChanged(position, "update_check");
                            mLastSelectPosition = position;
                        }
                    } else {
                        // Outside selection mode, rows that come from tasks open the task
                        // checklist by id, and all other rows open the schedule detail with their
                        // recurrence time.
                        if (detailVM.getData().isFromTask) {
                            Bundler.newTaskDetailCheckListActivity(detailVM.getData().id).start(getActivity());
                        } else {
                            Bundler.scheduleDetailActivity()
                                    .clazz(getHostClass())
                                    .recurTime(detailVM.getRecurTime())
                                    .scheduleDetailVM(detailVM)
                                    .start(getActivity());
                        }
                    }
                } else if (item instanceof ScheduleToCreateVM) {
                    // The create row opens the create screen with the host activity class and the
                    // members argument.
                    Bundler.scheduleCreateOrEditActivity(0, getHostClass(), null)
                            .clazz(getHostClass())
                            .members(members)
                            .start(getActivity());
                }
            }
        });
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.postRefreshing(false);
    }

    @Override
    public void showData(List<IScheduleListItem> scheduleListItems) {
        // The header removal is queued to the UI thread, while the data swap below runs on the
        // calling thread.
        getActivity().runOnUiThread(() ->adapter.removeHeaderView());
        mTodayScheduleItemPosition = 0;
        mScheduleData.clear();
        mScheduleData.addAll(scheduleListItems);
        adapter.notifyDataSetChanged();
        mRvCommonRecycler.scrollToPosition(0);

        // The old selection goes away with the old rows, so it is reset and
        // ChangeCheckBtnStatusEvent(false) is posted.
        mLastSelectPosition = -1;
        MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(false));
    }

    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent event) {
        parentScrollDown = event.isShow;
    }

    @Subscribe
    public void eventScheduleSelect(ScheduleChooseEvent event) {
        // Starts the member add for the selected row; if nothing is selected the event is ignored.
        if (mLastSelectPosition > -1) {
            ScheduleDetailVM vm = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
            mScheduleListPresenter.addMembers(vm, members);
        }
    }

    @Override
    public void showMoreData(List<IScheduleListItem> scheduleListItems) {
        // Appends after the current rows: with 20 rows and 5 new ones, the inserted range starts
        // at 20 with a count of 5.
        int positionStart = mScheduleData.size();
        mScheduleData.addAll(scheduleListItems);
        adapter.notifyHFItemRangeInserted(positionStart, scheduleListItems.size());
    }

    @Override
    public void showBeforeDta(List<IScheduleListItem> scheduleListItems) {
        // Finds the insertion point just after the first run of unconfirmed schedules. For rows U,
        // U, C the loop stops at i = 1 because the next row is confirmed, which gives index 2.
        // With no unconfirmed rows the index stays 0, and a run that reaches the end gives the
        // list size.
        int size = mScheduleData.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            IScheduleListItem item = mScheduleData.get(i);
            if (item instanceof ScheduleDetailVM) {
                ScheduleDetailVM vm = (ScheduleDetailVM) item;
                if (vm.isUnconfirmed()) {
                    if (i == size - 1) {
                        index = size;
                    } else {
                        IScheduleListItem nextItem = mScheduleData.get(i + 1);
                        if (!(nextItem instanceof ScheduleDetailVM) || !((ScheduleDetailVM) nextItem).isUnconfirmed()) {
                            index = i + 1;
                            break;
                        }
                    }
                }
            }
        }
        mScheduleData.addAll(index, scheduleListItems);
        adapter.notifyHFItemRangeInserted(index, scheduleListItems.size());
        // Today's row moves down by the number of rows inserted, assuming it was at or after the
        // insertion index. The selection moves only if it was at or after that index.
        mTodayScheduleItemPosition = mTodayScheduleItemPosition + scheduleListItems.size();
        if (mLastSelectPosition >= index) {
            mLastSelectPosition = mLastSelectPosition + scheduleListItems.size();
        }
    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleDetailVM) {
        mScheduleListPresenter.addMembers(scheduleDetailVM, members);
    }

    @Override
    public void showLoadMoreDate(Date date, boolean showYear) {
        mLoadMoreView.setDateShow(date, showYear);
    }

    @Override
    public void showBeforeDate(Date date, boolean showYear) {
        // Besides labelling the header with the date, this jumps to the top and posts
        // EventScheduleText with the same date and flag for other listeners.
        mBeforeView.setBeforeDateShow(date, showYear);
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(date, showYear));
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle() {
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }
    }

    @Override
    public void setTodayScheduleItemPosition(int itemPosition) {
        mTodayScheduleItemPosition = itemPosition;
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    @Override
    public void setCurMonth(int mCurMonth) {
        this.mCurMonth = mCurMonth;
    }

    @Override
    public void showLoadState(boolean loading) {
        // setRefreshing is posted to the layout's queue from the UI thread, so this can be called
        // from any thread.
        getActivity().runOnUiThread(
                () -> mRflCommonLayout.post(
                        () -> mRflCommonLayout.setRefreshing(loading)));
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM vm) {
        // The event carries the chosen schedule together with the clazz and id arguments, and then
        // the host activity is finished.
        ScheduleSelectEvent selectEvent = new ScheduleSelectEvent();
        selectEvent.mScheduleDetailVM = vm;
        selectEvent.mClass = clazz;
        selectEvent.mId = id;
        MDEventBus.getBus().post(selectEvent);
        getActivity().finish();
    }

    public void scrollToToday() {
        // Does nothing before setView has created the layout manager. A stored position of 0
        // scrolls to the top; any other position p scrolls to p + 1, so 5 goes to 6.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(mTodayScheduleItemPosition == 0 ? 0 : mTodayScheduleItemPosition + 1, 0);
        }
    }

    private void addBeforeView() {
        // Attaching the header also re-enables pull-to-refresh, which onScrolled disables while no
        // header is present.
        adapter.addHeaderView(mBeforeView);
        mRflCommonLayout.setEnabled(true);
    }

    public boolean getTodayItemVisible() {
        // Returns the last visibility state computed by the scroll listener, which starts as true.
        return mIsTodayItemVisible;
    }

    public int getCurYear() {
        return mCurYear;
    }
}
