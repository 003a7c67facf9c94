/*
 * Shows a worksheet's records with a count header, pull-to-refresh, paging, sort and filter
 * dialogs, and a badge counting rows that other users have added. Bundler fills the arguments and
 * Dagger the presenter in initInjector. setView wires the list and the buttons, and initData
 * fetches the filters and the first page and starts the socket subscription timer. Every reload
 * goes through getData, which turns the sort and filter fields set by the dialog events into JSON
 * for the presenter. Results come back through view callbacks such as loadData, showError,
 * setTemplate and setWorksheetInfo, while bus events and socket messages change rows in place or
 * trigger a reload.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * The fragment is registered on the event bus from initInjector until onDestroyView. Most handlers
 * either reload through getData(false) or patch adapter rows in place.
 */
@RequireBundler
public class WorkSheetRecordHistroyListFragment extends BaseFragmentV2 implements IWorksheetRecordListView {
    /**
     * Injected by the Dagger component in initInjector and returned by bindPresenter; every fetch
     * and row change goes through it.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_new_record)
    TextView mTvNewRecord;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.tv_record_size)
    TextView mTvRecordSize;
    
    @BindView(R.id.iv_statistics)
    ImageView mIvStatistics;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * view fields.
     */
    Unbinder unbinder;
    private WorkSheetHistoryListAdapter mAdapter;

    @Arg
    Class mClass;

    /**
     * Key for every presenter call, for the socket subscription and for the WeakDataHolder
     * entries, and matched against the ids carried by socket messages and events.
     */
    @Arg
    @Required(false)
    String mWorksheetId;
    @Arg
    String mId;

    /**
     * Defaults to 1 when the caller leaves it out; it is passed unchanged to the presenter and to
     * the record detail screen.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    @Arg
    @Required(false)
    boolean mIsFromAPK = false;

    /**
     * Total shown in the header. loadData sets it from the server count, while single adds and
     * deletes adjust it by one.
     */
    private int mAllCount;

    /**
     * Decides which empty-state title showError uses; refreshFilterData replaces it and a field
     * template change resets it.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();

    /**
     * Set by setTemplate and cleared when the field template changes. While it is null, the sort
     * and filter dialogs do not open and row clicks store null in WeakDataHolder.
     */
    private WorksheetTemplateEntity mTemplateEntity;

    /** Opened for a worksheet, not one of its views: the rows show as the plain list (view type 0). */
    private final WorkSheetView mPlainView = new WorkSheetView();

    //添加记录 更新新记录数字起提示作用
    private int mNewRowCount;

    /**
     * Fills the empty-state title; when it is empty, the generic new-record string is used
     * instead.
     */
    private String mEntityName;

    /**
     * Built once and reused: each tick of the ten-minute interval renews the worksheet socket
     * subscription, and onDestroyView unsubscribes it.
     */
    private Subscriber mTimingSubscribe;
    /**
     * Stays null until setWorksheetInfo receives a detail with mInWorksheet set; the handlers that
     * read it check for null first.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;

    private OnDetailInfoInitListener mListener;
    /**
     * Null means the filters have not arrived yet, so a tap on the filter button asks the
     * presenter instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private boolean mIsUnread;
    /**
     * Sent as 2 in the list request when true and as 1 when false.
     */
    private boolean mIsMy;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private Gson mGson;
    private String mFilterId;
    /**
     * Id of the filter to highlight in the filter dialog; refreshFilterList hands it over once and
     * then resets it to an empty string.
     */
    private String mNewAddFilterListId;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    /**
     * The sort column and the isAsnc flag below are sent by getSortJsonString; refreshSortIcon
     * treats the pair ctime and false as the default.
     */
    public String mSelectControlId = "ctime";
    public Boolean isAsnc = false;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private boolean mBatchIsShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_histroy_record_list;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // Scrolling down by more than the threshold hides the add button, and scrolling up by more
        // than it shows the button; smaller moves change nothing. If the threshold were 10, a dy
        // of 15 would hide the button, -15 would show it and 5 would leave it as it is.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(false);
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(true);
                // The new-record badge follows the same rule, but only while rows from others are
                // pending, so a count of zero never brings the badge back.
                if (mNewRowCount > 0) {
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                        setNewRecordVisible(false);
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                        setNewRecordVisible(true);
                }
            }
        });
        // Rows are rendered with the plain-list view. Paging starts off, and loadData switches
        // loading on when the server reports more pages.
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(),mPlainView,null);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int i) {
                // Before the row opens, its unread, discussion and edited markers are cleared,
                // each with its own payload so the adapter can rebind just that part of the item.
                WorksheetRecordListEntity recordListEntity = mAdapter.getItem(i);
                if(recordListEntity.isUnread) {
                    recordListEntity.isUnread = false;
                    mAdapter.notifyItemChanged(i, "update_read");
                }
                if(recordListEntity.mDiscussUnreads) {
                    recordListEntity.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(i, "update_discuss");
                }
                if(recordListEntity.mIsEdited) {
                    recordListEntity.mIsEdited = false;
                    mAdapter.notifyItemChanged(i, "update_edited");
                }
                // The template is passed through WeakDataHolder under this key, which is why the
                // builder below passes null for it.
                WeakDataHolder.getInstance().saveData(
                        "WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                // Row clicks pass 2 as the last builder argument, while the add button passes 1.
                // The history activity class passed here is the same class that onRowCreatedEvent
                // and changeAllRowOwner check for.
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(recordListEntity.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mWorksheetTemplateEntity(null)
                        .start(getActivity());
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void loadMore() {
                // When fewer than 20 rows are loaded, no further page is requested.
                if(mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                // A footer tap always requests the next page; showLoadMoreError puts the reload
                // text there after a network failure.
                getData(true);
            }
        });

        // Tapping the empty state retries a full reload.
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mTemplateEntity != null) {
                    WeakDataHolder.getInstance()
                            .saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                }
                // The button starts gone and only updateWorksheetInfo shows it, once setWorksheetInfo
                // has stored an in-worksheet detail, so mWorkSheetDetailInfo is set here.
                WeakDataHolder.getInstance()
                        .saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mTvNewRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The reload inside getData resets mNewRowCount and hides the badge.
                getData(false);
            }
        });

        RxViewUtil.clicks(mIvStatistics).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventChangeReportListIndex(1));
            }
        });


        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // On first use, the filters are requested with the true flag instead of opening
                // the dialog. Once renderWorkSheetFilters has stored them, a tap opens the dialog
                // directly.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mWorksheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });
    }

    /**
     * Does nothing until the template has loaded. The template is passed through WeakDataHolder
     * under the TEMPLATE_ID key. The current sort and this fragment's class are passed in, so the
     * dialog starts from the current sort and its EventWorksheetSortSelected can be told apart
     * from other lists'.
     */
    private void showSortDialog() {
        if (mTemplateEntity != null) {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "", mTemplateEntity);
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, null).create();
            mSortDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Only sort events tagged with this fragment's class apply; events carrying another class
        // are ignored.
        if (getClass().equals(eventWorksheetSortSelected.mClass)) {
            mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
            isAsnc = eventWorksheetSortSelected.mNewAsnc;
            refreshSortIcon();
            getData(false);
        }
    }


    private void refreshSortIcon() {
        // The icon is gray only for ctime with isAsnc false. Any other column or direction turns
        // it blue; for example, ctime with true shows blue.
        if (mSelectControlId.equals("ctime") && !isAsnc) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filterLists) {
        // Stored as given; if the list is null, the next filter tap fetches again.
        mWorkSheetFilters = filterLists;
    }

    @Override
    public void showFilterDialog() {
        // Needs both the template and the worksheet detail; without either, nothing opens. A
        // dialog that is still added is removed first, and the current unread, mine, filter id and
        // custom items are passed in so the new dialog opens on the active filter.
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetailInfo != null) {
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, mTemplateEntity, mWorkSheetFilters
                        , mIsUnread, mIsMy, mFilterId, WorkSheetRecordHistroyListFragment.class, mPresenter.getCurUser().contactId, mFilterItems)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId).create();
                mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }

        }
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // No-op when the filters have not loaded or the deleted filter is not in the list; the
        // lookup uses the filter list's equals.
        if (mWorkSheetFilters == null || mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) == -1) {
            return;
        }
        mWorkSheetFilters.remove(event.mWorkSheetFilterList);
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess eventSaveFilterSuccess) {
        if (mWorkSheetFilters != null) {
            // Replacing at the same index keeps the saved filter in its position; a filter that is
            // not found is not added.
            int index = mWorkSheetFilters.indexOf(eventSaveFilterSuccess.mWorkSheetFilterList);
            if (index != -1) {
                mWorkSheetFilters.remove(index);
                mWorkSheetFilters.add(index, eventSaveFilterSuccess.mWorkSheetFilterList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter eventCreateFilter) {
        // The id is stored before the refetch so that refreshFilterList can highlight the new
        // filter when the dialog refreshes.
        if(eventCreateFilter.mWorkSheetFilterList != null) {
            mNewAddFilterListId = eventCreateFilter.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Override
    public void refreshFilterList() {
        // Acts only once a filter dialog has been created. The new-filter id is handed over once
        // and then cleared, so a later refresh does not highlight it again.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters,mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        // Same path as onEventCreateFilter, started here by the presenter's result.
        mNewAddFilterListId = workSheetFilterList.filterId;
        refreshFiltersList(true);
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addList, int pageIndex) {

    }

    @Override
    public void startProcessResult(Boolean isProcess, WorkSheetRowBtn mBtn) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentSheet, RowDetailData mRowData) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetail, WorksheetTemplateControl templateControl, WorkSheetRelevanceRowData relevancyRowId, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl templateControl, WorkSheetRowBtn mBtn, WorkSheetRelevanceRowData mRelationData) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetail, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl templateControl, com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn mCurrentWorkSheetRowBtn, WorkSheetRelevanceRowData relevancyRowId) {

    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter eventSaveCustomFilter) {
        // Only forwards to the presenter; no list state changes here.
        mPresenter.createFilter(eventSaveCustomFilter.name,eventSaveCustomFilter.mWorkSheetFilterItems,eventSaveCustomFilter.type,eventSaveCustomFilter.workSheetId,null);
    }

    @Override
    protected void initData() {
        // Filters are fetched with false so that no dialog opens; then the first page loads and
        // the socket subscription starts.
        mPresenter.getWorkSheetFilters(mWorksheetId, false);
        getData(false);
        timingStart();
    }

    private void timingStart() {
        // The subscriber is built only once, so repeated calls reuse the same object that
        // onDestroyView unsubscribes.
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        // Subscribes right away because the interval first fires only after ten minutes; after
        // that, each tick renews the subscription, at 10, 20, 30 minutes and so on.
        util().socketManager().subscribeWorksheet(mWorksheetId);
        Observable.interval(10, TimeUnit.MINUTES)
                .subscribe(mTimingSubscribe);
    }


    private void setFabButtonVisible(boolean visible) {
        if (visible)
            AnimUtil.showFab(mTvAddRecord);
        else
            AnimUtil.hideFab(mTvAddRecord);
    }

    public void refreshFiltersList(boolean isNeedRefreshAdapter) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, isNeedRefreshAdapter);
    }

    private void getData(boolean isLoadMore) {
        // Each reload also refetches the filters without refreshing the adapter, and clears the
        // pending new-row count.
        refreshFiltersList(false);
        mNewRowCount = 0;
        // A load-more leaves the badge as it is; only a full reload hides it.
        if(!isLoadMore && mTvNewRecord.getVisibility() == View.VISIBLE)
            setNewRecordVisible(false);
        // mIsMy selects 2 or 1, the sort and filter JSON come from the helpers below, and the
        // plain view and current template are passed along.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mIsMy ? 2 : 1, 1
                ,getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType,null,null,mPlainView,mTemplateEntity,"");
    }

    /**
     * Always returns a one-element JSON array holding the current column and isAsnc flag; by
     * default that is ctime with false.
     */
    private String getSortJsonString() {
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    @SuppressLint("StringFormatMatches")
    private void showNewRecord(String accountId) {
        // Rows added by the current user are not counted. Each add by someone else raises the
        // count and resets the text, so two such adds show the string formatted with 2; the badge
        // animates in only when it is not already visible.
        if(!TextUtils.equals(mPresenter.getCurUser().contactId, accountId)) {
            mNewRowCount++;
            if (mTvNewRecord.getVisibility() != View.VISIBLE)
                setNewRecordVisible(true);
            mTvNewRecord.setText(getString(R.string.x_new_record, mNewRowCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        ProjectSocketOutData projectSocketoutData = event.data;
        // Only messages for this worksheet with type worksheet are handled. Each entry is
        // dispatched by its event name, and unknown names are ignored.
        if(TextUtils.equals(projectSocketoutData.id, mWorksheetId) && TextUtils.equals(projectSocketoutData.type, "worksheet")) {
            for (ProjectSocketData projectSocketData : projectSocketoutData.data) {
                switch (projectSocketData.event) {
                    case "add_rows":
                        showNewRecord(projectSocketData.mAccountId);
                        break;
                    case "del_rows":
                        updateDeletedRow(projectSocketData.rowId);
                        break;
                    case "res_rows":
                        restoreRow(projectSocketData.rowId);
                        break;
                    case "upt_data":
                        updateRow(projectSocketData.rowId);
                        break;
                }
            }
        }
    }

    //标记已删除行
    private void updateDeletedRow(String rowId) {
        // Only the first row with the id changes, and a row outside the loaded pages is ignored. A
        // full rebind is used because two flags change.
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, rowId)) {
                entity.mIsEdited = false;
                entity.mIsDeleted = true;
                mAdapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    //恢复已删除行
    private void restoreRow(String rowId) {
        // A matching row that is not marked deleted is left unchanged, and the search goes on.
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(rowId, entity.mRowId)) {
                if (entity.mIsDeleted) {
                    entity.mIsDeleted = false;
                    mAdapter.notifyItemChanged(index);
                    break;
                }
            }
            index++;
        }
    }

    //有编辑行
    private void updateRow(String rowId) {
        // Uses the update_edited payload, the same one a click uses when it clears the flag.
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, rowId)) {
                entity.mIsEdited = true;
                mAdapter.notifyItemChanged(index, "update_edited");
                break;
            }
            index++;
        }
    }

    private void setNewRecordVisible(boolean visible) {
        // The delayed transition on the root animates the layout change caused by showing or
        // hiding the badge.
        TransitionManager.beginDelayedTransition(mLlRoot);
        mTvNewRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the view fills the @BindView fields; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding, leaving the bus and stopping the timer all happen here, so handlers and timer
        // ticks stop together with the views.
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int allCount, boolean canLoadMore, boolean isRefresh) {
        // Stops the spinner and, if the empty state was showing, brings the list back.
        mSwipeRefresh.setRefreshing(false);
        if(mSwipeRefresh.getVisibility() == View.GONE){
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        // A refresh replaces the rows and the count and jumps to the top; otherwise the page is
        // appended.
        if(isRefresh) {
            mAdapter.setData(entityList);
            mAdapter.setCount(allCount);
            mRecyclerView.scrollToPosition(0);
        }else {
            mAdapter.addData(entityList);
        }
        // Without more pages, the footer shows the no-data state; otherwise loading stays on for
        // the next page.
        if(!canLoadMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        }
        else {
            mAdapter.setCanLoading(true);
        }
        mAllCount = allCount;
        refreshTopNum(allCount);
    }

    private void refreshTopNum(int allCount) {
        // The count is passed to the format as a string; for example, 12 becomes "12".
        mTvRecordSize.setText(getString(R.string.num_record,allCount+""));
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity data) {
        mTemplateEntity = data;
        // If the empty state is already showing, it is redrawn.
        if(mEmptyLayout.getVisibility() == View.VISIBLE)
            showError(null);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Clears any loaded rows, swaps the list for the empty layout and sets the header count to
        // zero. mFilter.isFirstStatus() chooses between the no-added-records and no-records
        // titles. Either title is filled with mEntityName or, when that is empty, with the generic
        // new-record string.
        if(mAdapter != null) {
            mAdapter.getDataList().clear();
            mAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setTitle(mFilter.isFirstStatus() ?
                getString(R.string.no_add_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) :
                getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
        refreshTopNum(0);
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail info) {
        // The title is set for any non-null detail. The detail is stored, the listener told and
        // the add button shown only when mInWorksheet is true, and the listener receives the
        // template as it is now, possibly still null.
        if (info != null) {
            getActivity().setTitle(info.mName);
            if (info.mInWorksheet) {
                mWorkSheetDetailInfo = info;
                if (mListener != null) {
                    mListener.onInitWorkSheetInfo(mWorkSheetDetailInfo, mTemplateEntity);
                }
                updateWorksheetInfo();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface.
        if (activity instanceof  OnDetailInfoInitListener) {
            mListener = (OnDetailInfoInitListener) activity;
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        // Only events matching the history activity class and this worksheet apply; the template
        // is attached to the new entity before the presenter adds it.
        if (eventWorkSheetRecordCreated.check(WorkSheetRecordHistoryListActivity.class,mWorksheetId)) {
            eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity);
        }
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner eventChangeRowAllOwner) {
        // Exits the worksheet with the stored member data; the event is ignored until the detail
        // exists.
        if (eventChangeRowAllOwner.check(WorkSheetRecordHistoryListActivity.class,mWorksheetId) && mWorkSheetDetailInfo != null) {
            mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            int index = 0;
            // Removes the first matching row and breaks at once, so the loop's iterator is not
            // advanced after the removal. The count drops by one, for example from 5 to 4, and a
            // list left empty switches to the empty state.
            for (WorksheetRecordListEntity viewDate : mAdapter.getDataList()) {
                if (TextUtils.equals(event.rowId, viewDate.mRowId)) {
                    mAdapter.getDataList().remove(index);
                    mAdapter.notifyItemRemoved(index);
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    mAllCount--;
                    refreshTopNum(mAllCount);
                    break;
                }
                index++;
            }
        }
    }

    /**
     * 当修改工作表名称
     *
     * @param eventWorksheetNameUpdate
     */
    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate eventWorksheetNameUpdate) {
        // The event is ignored until in-worksheet detail has been stored, as in the share-range
        // handler.
        if (mWorkSheetDetailInfo != null
                && eventWorksheetNameUpdate.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = eventWorksheetNameUpdate.name;
            //修改标题
            refreshTitle();
        }
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess eventRestoreRowSuccess) {
        getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow eventRestoreRow) {
        getData(false);
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // Passes the row's position, its entity and the changed controls to the presenter; rows
        // that are not loaded are ignored.
        int index = 0;
        for (WorksheetRecordListEntity listData : mAdapter.getDataList()) {
            if (TextUtils.equals(listData.mRowId, event.mRowId)) {
                mPresenter.updateRow(index, listData, event.mControlArrayList);
                break;
            }
            index++;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Makes the list visible so the spinner can be seen, even after the empty state was shown.
        if(mSwipeRefresh.getVisibility()!= View.VISIBLE){
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    private void updateWorksheetInfo() {
        // Needs mWorkSheetDetailInfo to be set, and both callers check it. A non-empty button name
        // replaces the add button's text; otherwise the text from the layout stays.
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mBtnName)) {
            mTvAddRecord.setText(mWorkSheetDetailInfo.mBtnName);
        }
        refreshTitle();
        mTvAddRecord.setVisibility(mWorkSheetDetailInfo.mInWorksheet ? View.VISIBLE : View.GONE);
    }

    private void refreshTitle() {
        // Skipped while the fragment has no activity to set the title on.
        if (getActivity() != null) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
    }

    @Override
    public void showLoadMoreError(boolean isNetError) {
        // A network error shows the tap-to-reload footer, which footViewClick handles; any other
        // error ends paging with the no-data state.
        if(isNetError) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        }else {
            mAdapter.showNoData();
        }
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        updateEntityName(event.mRowName);
    }

    /**
     * 删除工作表成功
     */
    @Override
    public void showDeleteWorksheetSuccess() {
        // Announces the deletion by event, shows a toast and closes the host activity if it is
        // still attached.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addList) {
        if (mAdapter != null) {
            // Records item 2 as visible, leaves the empty state if needed and inserts the new rows
            // at the top. The header count rises by one, for example from 0 to 1.
            setMoreItemVisible(2, true);
            if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.addData(addList, 0);
            mAdapter.updateCount();
            mRecyclerView.scrollToPosition(0);
            mAllCount++;
            refreshTopNum(mAllCount);
        }
    }

    @Override
    public void showTransferDialog(Integer subCount, String entityname) {
        // The positive button opens owner selection with the current user marked for removal. The
        // negative button deletes the worksheet when mPermissionType is 1 and exits it otherwise.
        new DialogBuilder(getActivity())
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, subCount, entityname, entityname))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null, true, WorkSheetRecordHistoryListActivity.class,"","")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(getActivity());
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (mWorkSheetDetailInfo.mPermissionType == 1) {
                    mPresenter.deleteWorksheet(mWorksheetId);
                } else {
                    mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                }
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity data) {
        // Replaces the entity in place and rebinds that position; index must still point at the
        // same row.
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, data);
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void setMoreItemVisible(int itemId, boolean isVisible) {
        // Only item id 2 is recorded; other ids have no effect.
        if (itemId == 2) {
            mBatchIsShow = isVisible;
        }
    }


    @Override
    public void intoErrorActivity(int status, String errorMessage) {
        // Opens the error screen with the message passed in the entity-name slot, then this screen
        // closes.
        Bundler.workSheetRowErrorActivity(status).mWorksheetId(mWorksheetId).mEntityName(errorMessage).start(getActivity());
        finishView();
    }


    @Override
    public void updateEntityName(String entityName) {
        // When the list is hidden, the empty-state title is redrawn so the new name shows.
        mEntityName = entityName;
        if(mSwipeRefresh.getVisibility() != View.VISIBLE)
            showError(null);
    }

    @Override
    public void updateValue(int position, int type, WorksheetRecordListEntity recordListData) {
        // Type 2 rebinds with update_second; every other type uses update_third.
        mAdapter.notifyItemChanged(position,
                type == 2 ? "update_second" : "update_third");
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {
        // Stores the new filter and reloads from the first page.
        mFilter = filter;
        getData(false);
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Drops the template and resets the filter before reloading, so the sort and filter
        // dialogs stay closed until setTemplate sets a template again.
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }


    /**
     * 改变负责人
     *
     * @param eventUpdateFiledTemplate
     */
    @Subscribe
    public void eventChangeCharger(EventChangerCharge eventUpdateFiledTemplate) {
        // Sets the permission type to 2 and the new charger, then redraws the header info; the
        // event is ignored until the detail exists.
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = eventUpdateFiledTemplate.mNewChargerContact;
            updateWorksheetInfo();
        }
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent batchDeleteRowSuccessEvent) {
        getData(false);
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus eventChangeShareRangeStatus) {
        if (mWorkSheetDetailInfo != null) {
            // Only the stored value changes; nothing is redrawn.
            mWorkSheetDetailInfo.mShareRange = eventChangeShareRangeStatus.mShareStatus;
        }
    }

    /**
     * Implemented by a host activity, which setWorksheetInfo calls once in-worksheet detail
     * arrives.
     */
    public interface OnDetailInfoInitListener{
        void onInitWorkSheetInfo(WorkSheetDetail workSheetDetail, WorksheetTemplateEntity templateEntity);
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter eventConfirmWorkSheetFilter) {
        // Applies only to confirms tagged with this class. It closes the dialog, stores the unread
        // and mine flags, the items and the filter id, updates the icon and reloads.
        if (eventConfirmWorkSheetFilter.mClass.equals(getClass())) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            mIsUnread = eventConfirmWorkSheetFilter.isUnread;
            mIsMy = eventConfirmWorkSheetFilter.isMy;
            mFilterItems =  eventConfirmWorkSheetFilter.mCustomFilterItems;
            mFilterId = eventConfirmWorkSheetFilter.mFilterId;
            refreshFilterIcon();
            getData(false);
        }
    }

    private String getFilterControlItemsJson() {
        String controlJson = "";
        // Returns an empty string when there are no custom items; otherwise it returns the items
        // as JSON after the util has processed them. The Gson instance is created on first use and
        // kept.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            if (mGson == null) {
                mGson = new Gson();
            }
            ArrayList<WorkSheetFilterItem> handlerItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems,mGson);
            controlJson = mGson.toJson(handlerItems);
        }
        return controlJson;
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        // The default means no unread flag, no mine flag and no custom items; mFilterId is not
        // part of the test.
        if (mIsUnread || mIsMy || (mFilterItems != null && !mFilterItems.isEmpty())) {
            return false;
        }
        return true;
    }
}
