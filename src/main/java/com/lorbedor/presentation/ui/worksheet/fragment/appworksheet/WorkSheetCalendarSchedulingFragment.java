/*
 * Shows a searchable, scrolling list of worksheet records for one calendar view, split into all,
 * scheduled and not-scheduled pages. setView builds the adapter over the shared mDataList, a
 * paging scroll listener and a tap-to-load-earlier header, and then initClick wires the taps,
 * search and refresh. initLazyData starts each load, and refresh, search and clear all reuse it.
 * Each request passes the presenter sort and filter JSON built from the WorkSheetView settings.
 * The presenter answers through loadData, loadDataBeforeMore or showLoadEmpty, which change
 * mDataList and post an adapter refresh. The scheduled page loads in both directions: it prepends
 * earlier records through the header and appends later ones at the scroll end.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarSchedulingAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarSchedulingFragment extends LazyBaseFragment implements IWorkSheetCalendarSchedulingView {

    /**
     * Has SOURCE retention, so only the plain ints exist at runtime. mPageType holds one of them
     * and picks the title, the load path and the extra time filter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchedulingPageType {
        int All = 0;
        int Scheduled = 1;
        int NoScheduled = 2;
    }

    @Arg
    int mPageType;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Inject
    IWorkSheetCalendarSchedulingPresenter mPresenter;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * Optional argument that stays 1 when the caller omits it. It is passed to every presenter
     * request and to the record detail screen.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    /**
     * Looked up in setView and needed to resolve the begin and end date controls when the time
     * filters are built.
     */
    public WorksheetTemplateEntity mTemplateEntity;

    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    private String pageTitle;

    private WorkSheetCalendarSchedulingAdapter mAdapter;
    private LoadMoreOnScrollListener mOnScrollListener;
    private boolean mIsMy;
    /**
     * List header on which a tap requests records earlier than those shown.
     */
    private ScheduleDateListLoadMoreView mBeforeView;
    private boolean mIsUnread;
    private String mKeyWorkds;
    Unbinder unbinder;
    /**
     * The same list instance is handed to the adapter, so the callbacks change it in place and
     * then notify the adapter instead of replacing it.
     */
    private List<WorksheetRecordListEntityVM> mDataList = new ArrayList<>();
    private Gson mGson;
    /**
     * True while earlier records may exist. initLazyData resets it on the scheduled page and the
     * presenter callbacks overwrite it. Together with a first row that is fully visible, it
     * decides whether the header is re-added.
     */
    private boolean mHasFront = true;
    private boolean hasScrolled = false;
    private boolean parentScrollDown = false;
    /**
     * A user-chosen sort column. While it is empty, getSortJsonString falls back to the view's own
     * sort settings.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_shceduling;
    }

    @Override
    protected void initInjector() {
        // Must run before anything reads the @Arg fields. The Dagger component then supplies
        // mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The key is TEMPLATE_ID + appId + viewId, with an empty view part when mWorkSheetView
            // is null. A failed lookup is only printed, which leaves mTemplateEntity as it was.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + (mWorkSheetView != null ? mWorkSheetView.viewId : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView.setTextShow(getString(R.string.click_to_load_front_calendar));
        switch (mPageType) {
            case SchedulingPageType.All:
                pageTitle = getString(R.string.calendar_scheduling_all);
                break;
            case SchedulingPageType.Scheduled:
                pageTitle = getString(R.string.calendar_scheduled);
                break;
            case SchedulingPageType.NoScheduled:
                pageTitle = getString(R.string.calendar_not_scheduled);
                break;
        }
        // The hint becomes the search word followed by the page title, for example the search word
        // plus the scheduled title on the scheduled page.
        mEtSearch.setHint(getString(R.string.search) + pageTitle);
        // 创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new WorkSheetCalendarSchedulingAdapter(getActivity(), mDataList, mWorkSheetView, mPageType);
        // 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        //监听滚动条
        mOnScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when scrolling settles. If the first row is fully visible, no header is
                // present and earlier records may exist, the load-earlier header is inserted
                // again.
                if (mAdapter.getHeaderView() == null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && mHasFront) {
                    addBeforeView();
                }
            }

            @Override
            public void onLoadMore(int currentPage) {
                // Marks a load in progress only once at least 20 rows are held. With fewer rows
                // the flag keeps its current value.
                if (mDataList.size() >= 20) {
                    mOnScrollListener.setLoading(true);
                }
                // The scheduled page fetches later records through its own request with loadMore
                // set. The other pages page through getData.
                if (mPageType == SchedulingPageType.Scheduled) {
                    getScheduledData(mWorkSheetView, false, true);
                } else {
                    getData(true, mWorkSheetView);
                }

            }
        };
        // Starts with loading allowed. Each loadData result then sets it from hasMore.
        mOnScrollListener.setCanLoading(true);
        //添加事件监听器
        initClick();
    }

    /**
     * Callers check getHeaderView for null first so the header is never added twice.
     */
    private void addBeforeView() {
        mAdapter.addHeaderView(mBeforeView);
        hasScrolled = false;
    }
    private void initClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM worksheetRecordListEntityVM, int position) {
                WorksheetRecordListEntity entity = worksheetRecordListEntityVM.getData();
                // Opens the tapped record's detail screen using this worksheet, get type, the
                // fixed value 2, the row id and this class as the origin.
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mAppWorkSheet.workSheetId)
                        .mClass(WorkSheetCalendarSchedulingFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }
        });
        // A tap on the header asks for earlier records (loadFront), and the answer arrives in
        // loadDataBeforeMore with isLoadFront set.
        RxViewUtil.clicks(mBeforeView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getScheduledData(mWorkSheetView, true, false);
            }
        });
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Empties both the field and the stored keyword before reloading, so the reload runs
        // without a keyword filter.
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
                mKeyWorkds = "";
                KeyBoardUtils.hideKeyboard(mEtSearch);
                mEtSearch.clearFocus();
                initLazyData();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initLazyData();
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword updates on every edit, but no request is sent until the search
                // action, a refresh or a clear. The clear icon shows only while there is text.
                mKeyWorkds = s.toString();
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action reloads. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initLazyData();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void initLazyData() {
        // The all and not-scheduled pages set the loading flag and fetch fresh data with
        // isLoadMore false. The scheduled page first assumes earlier records exist and then
        // fetches its initial window.
        if (mPageType == SchedulingPageType.All || mPageType == SchedulingPageType.NoScheduled) {
            mOnScrollListener.setLoading(true);
            getData(false, mWorkSheetView);
        } else if (mPageType == SchedulingPageType.Scheduled) {
            mHasFront = true;
            getScheduledData(mWorkSheetView, false, false);
        }
    }

    private void getData(final boolean isLoadMore, WorkSheetView workSheetView) {
        try {
            // mIsMy selects 2 or 1 and the page argument is fixed at 1. Any exception is printed
            // and dropped, so the list stays unchanged.
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1,
                    1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, mAppId,
                    mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three requests. With neither flag set it makes the initial load, loadFront
     * fetches earlier records (trailing true) and loadMore fetches later ones (trailing false). If
     * both flags are set, loadFront wins.
     */
    public void getScheduledData(WorkSheetView workSheetView, boolean loadFront, boolean loadMore) {
        if (!loadFront && !loadMore) {
            try {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1,
                        1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, mGetType, mAppId,
                        mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (loadFront) {
            mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    mKeyWorkds,
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    null,
                    mWorkSheetView,
                    mTemplateEntity,
                    true);
        } else if (loadMore) {
            mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    mKeyWorkds,
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    null,
                    mWorkSheetView,
                    mTemplateEntity,
                    false);
        }
    }

    /**
     * Builds a one- or multi-entry JSON sort list. The order of choice is the user-selected
     * control first, then the view's moreSortItems in order, then the view's sortCid. For example,
     * sortCid "c" with sortType 1 gives [{c, descending}], and any other sortType gives ascending.
     * If nothing applies, it uses mSelectControlId and isAsnc as they are.
     */
    private String getSortJsonString() {
        boolean ascending = true;
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(workSheetSortBean);
                }
                if (list.size() > 0) {
                    return new Gson().toJson(list);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : ascending);
                list.add(workSheetSortBean);
                return new Gson().toJson(list);
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }

    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String json;
        ArrayList<WorkSheetFilterItem> noScheduledFilters = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> scheduledFilters = new ArrayList<>();
        // Each branch uses the begin date control when a begin date is configured (with or without
        // an end date) and otherwise the end date control. Not-scheduled adds an empty-time
        // condition, scheduled adds a non-empty one, and the all page adds none.
        if (mPageType == SchedulingPageType.NoScheduled) { //未安排时间用的筛选条
            if (mWorkSheetView.hasWorkSheetAdvanceSetting() && mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) { // 开始和结束都有
                WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
            } else if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) { //只有开始时间
                WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
            } else { // 只有结束时间
                WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate, mTemplateEntity);
            }
        } else if (mPageType == SchedulingPageType.Scheduled) { //已安排时间用的筛选条
            if (mWorkSheetView.hasWorkSheetAdvanceSetting() && mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) { //开始和结束时间都有
                addOneTimeNoEmptyFilter(scheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate);
            } else if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) { //只有开始时间
                addOneTimeNoEmptyFilter(scheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate);
            } else { //只有结束时间
                addOneTimeNoEmptyFilter(scheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate);
            }
        }
        //先判断是否有修改条件
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
                uploadItems.addAll(noScheduledFilters);
            }
            if (mPageType == SchedulingPageType.Scheduled && scheduledFilters.size() > 0) {
                uploadItems.addAll(scheduledFilters);
            }
            json = mGson.toJson(uploadItems);
        } else if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
            json = mGson.toJson(noScheduledFilters);
        } else if (mPageType == SchedulingPageType.Scheduled && scheduledFilters.size() > 0) {
            json = mGson.toJson(scheduledFilters);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {   //如果为空再判断是否有默认条件
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            json = mGson.toJson(defaultItems);
        } else {
            json = "";
        }
        return json;
    }

    //添加一时间空的筛选条件
    private void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId) {
        WorkSheetFilterItem startItem = new WorkSheetFilterItem();
        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);
        if (startControl != null) {
            startItem.controlId = startControl.mControlId;
            startItem.dataType = startControl.mType;
            startItem.filterType = 7;
            startItem.spliceType = 2;
            noScheduledFilters.add(startItem);
        }
    }

    //添加一个时间非空的筛选条件
    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId) {
        // Resolves controlId in the template. A system field id is replaced by a created ctime
        // control. The condition, with filterType 8 and spliceType 1, is added only when a control
        // was resolved.
        WorkSheetFilterItem startItem = new WorkSheetFilterItem();
        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);
        if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
            startControl = WorkSheetControlUtils.createCtimeControl("");
        }
        if (startControl != null) {
            startItem.controlId = startControl.mControlId;
            startItem.dataType = startControl.mType;
            startItem.filterType = 8;
            startItem.spliceType = 1;
            noScheduledFilters.add(startItem);
        }
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> entityList, int count, final boolean hasMore, boolean isRenderData, boolean hasFront) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        mHasFront = hasFront;
        ArrayList<WorksheetRecordListEntityVM> newVmList = new ArrayList<>();
        if (entityList != null) {
            newVmList = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(entityList, WorksheetRecordListEntityVM.class);
        }
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        if (isRenderData) { //筛选,
            mDataList.clear();
            mDataList.addAll(newVmList);
            mRecyclerView.scrollToPosition(0);
        } else { //加载更多
            mDataList.addAll(newVmList);
        }

        mOnScrollListener.setLoading(false);
        mOnScrollListener.setCanLoading(hasMore);
        // Posting moves the adapter notification out of the current scroll or layout pass, during
        // which RecyclerView rejects adapter changes.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> entityList, int count, final boolean hasMore, boolean isLoadFront) {
        mHasFront = hasMore;
        ArrayList<WorksheetRecordListEntityVM> newVmList = new ArrayList<>();
        if (entityList != null) {
            newVmList = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(entityList, WorksheetRecordListEntityVM.class);
        }
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        if (isLoadFront) {
            mDataList.addAll(0, newVmList);
            mRecyclerView.scrollToPosition(0);
            if (hasMore) {
                if (mAdapter.getHeaderView() == null) {
                    addBeforeView();
                }
            } else {
                if (mAdapter.getHeaderView() != null) {
                    mAdapter.removeHeaderView();
                }
            }
        } else {
            mDataList.addAll(newVmList);

            mOnScrollListener.setLoading(false);
            mOnScrollListener.setCanLoading(hasMore);
        }

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoadEmpty() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The title names the page when there is no keyword, and shows the no-search-result text
        // and a search icon when there is one.
        String string = getString(R.string.no_calendar_sheduling_data_s, pageTitle);
        mEmptyLayout.setTitle(!TextUtils.isEmpty(mKeyWorkds) ? getString(R.string.no_search_result) : string);
        mEmptyLayout.setIconDrawableId(TextUtils.isEmpty(mKeyWorkds) ? R.drawable.ic_record_empty : R.drawable.btn_search_gray);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root that super inflated, and the returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    /**
     * Starts empty, so getFilterControlItemsJson falls back to the page time condition or the
     * view's defaults until items are added.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

}
