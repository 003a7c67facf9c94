/*
 * Runs a keyword search over one worksheet's records inside a given view and shows the matches in
 * a list that can load more pages. Typing fills mKeyWords, and the keyboard's search action or a
 * QR scan calls searchData, which builds sort JSON and filter JSON from the current state and
 * hands them to the presenter; the presenter answers through loadData, renderAddSuccess or
 * showError. Sort and filter choices arrive as event-bus events from dialog fragments, update the
 * shared sort and filter fields, and start a new search. Long-pressing a row opens a button list,
 * and the chosen button comes back as an event that handleCustomBtnClick routes to a workflow
 * start, a field edit or a relation edit, each finished through presenter callbacks. The bus
 * registration made in initInjector lasts until onDestroy, and mEventBusId tells this instance's
 * replies apart from those of other screens.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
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
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSearchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRecordSearchActivity extends BaseActivityNoShadowV2 implements IWorksheetRecordListView {

    /**
     * Dagger injects this field in initInjector, and bindPresenter hands it to the base activity.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;

    /**
     * Prefix for a WeakDataHolder key. It is joined with mWorksheetId and read in setView to get
     * the worksheet detail.
     */
    public static final String WORKSHEET_DETAIL_ID = "WORKSHEET_DETAIL_ID";

    @BindView(R.id.cl_root)
    LinearLayout mClRoot;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_record_size)
    TextView mTvRecordSize;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mRefreshLayout;
    private WorksheetRecordSearchAdapter mAdapter;
    private Gson mGson;
    /**
     * Arrives as an extra, but setView replaces it with the template held in WeakDataHolder when
     * there is one, and setTemplate can replace it again. The sort and filter dialogs open only
     * while it is non-null, and onDestroy drops it.
     */
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    /**
     * Set only from WeakDataHolder in setView or by setWorksheetInfo. The long-press menu, the
     * filter dialog, copied-row handling and stage views read mProjectId or template from it, so
     * it must be set before the user does any of these.
     */
    WorkSheetDetail mWorkSheetDetailInfo;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    /**
     * Identifies this screen to the QR scanner; onEventQrScanInputResult accepts only results that
     * carry the same id.
     */
    @Arg
    String mId;
    @Arg
    String mAppId;
    @Arg
    String mWorksheetId;
    @Arg
    Class mClass;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * When true, every writeType 2 button (adding relations) does nothing.
     */
    @Arg
    boolean isAppExpire;
    /**
     * Defaults to 1 and is passed unchanged to record queries, field editing and the record detail
     * screen.
     */
    @Arg
    int mGetType = 1;

    /**
     * searchData sends 2 when this is true and 1 otherwise. It is set by the filter confirm event
     * and cleared by resetFilter.
     */
    private boolean mIsMy;
    private boolean mIsUnread;
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    /**
     * Always mirrors the search box text, because afterTextChanged updates it on every edit.
     * Pull-to-refresh searches only when it is non-empty.
     */
    private String mKeyWords;
    private boolean mCanFilter = false;
    /**
     * Null means the saved filter list has not been fetched yet; the filter button fetches it
     * before any dialog can show.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * The user's custom filter conditions. When non-empty they take precedence over the view's
     * default filter items in getFilterControlItemsJson.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private String mFilterId;
    /**
     * Empty means no explicit sort, so getSortJsonString falls back to the view's own sort
     * settings; isAsnc gives the direction of an explicit sort.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    /**
     * Random per instance. It is passed to the button list and to workflow calls so that only
     * replies meant for this screen are handled.
     */
    private String mEventBusId;
    /**
     * The row last long-pressed. Button events are accepted only for this row id, and relation
     * editing reads its controls.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Id of the most recently created filter, passed to the open filter dialog when its list is
     * refreshed.
     */
    private String mNewAddFilterListId;
    /**
     * The last custom button dispatched; getRelevanceRowId reads its writeObject.
     */
    private WorkSheetRowBtn mClickBtn;
    /**
     * Full row detail sent with the button event. When present, its receiveControls are searched
     * instead of the list entity's controls.
     */
    private RowDetailData mLongClickRowDetail;
    private boolean mOneFlowStarting;
    /**
     * Set only for stage views: the control the view groups by. Its data source goes with every
     * search, or an empty string when it is absent.
     */
    private WorksheetTemplateControl mViewGroupControl;
    /**
     * mIsAutoSubmit and mAutoCount are reset to false and 0 before each editing flow starts.
     */
    private boolean mIsAutoSubmit;
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * True when the relation control's mEnumDefault is 1, which marks a single-record relation.
     */
    private boolean mIsSingleRelevance;
    private WorksheetTemplateControl mRelevanceRowControl;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * sid of the related record whose relation is being edited; getRelevanceRowId returns it when
     * the button does not target the current row.
     */
    private String mUpdateRelevanceRelevanceRowId;
    private String mReverserRowId;
    private String mUpdateRelevanceRowId;
    private int mAutoCount;
    /**
     * Index of the relation control in its control list. It is 0 both for the first control and
     * when no control matches.
     */
    private int mSingleRelevancePos;
    /**
     * The relation control picked on the writeObject 2 / writeType 2 path. When the work is not on
     * the current row, its mDataSource replaces mWorksheetId as the source worksheet in
     * renderRelevanceWorkSheetDetail.
     */
    private WorksheetTemplateControl mControl;

    public WorksheetRecordSearchActivity() {
        // The id exists from construction on, so it is ready before registration and before any
        // event can be compared against it.
        mEventBusId = UUID.randomUUID().toString();
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger injects the presenter, then Bundler fills the @Arg fields, and
        // only then is the bus registered. Sticky workflow events delivered on registration can
        // therefore already read mWorksheetId.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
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
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar() {
        // No base toolbar; the layout's own top bar holds back, search, QR, sort and filter.
        return false;
    }

    @Override
    protected void setView() {
        // Objects handed over by the launching screen through WeakDataHolder, keyed by worksheet
        // id. A failed cast is caught and printed, and the extras' values stay.
        Object templateObject = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        Object detailObject = WeakDataHolder.getInstance().getData(WORKSHEET_DETAIL_ID + mWorksheetId);
        try {
            if (templateObject != null)
                mTemplateEntity = (WorksheetTemplateEntity) templateObject;
            if (detailObject != null)
                mWorkSheetDetailInfo = (WorkSheetDetail) detailObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mWorkSheetView != null) {
            // For stage views the grouping control is looked up by viewControl among the template
            // controls; this needs mWorkSheetDetailInfo to be set.
            if (mWorkSheetView.isStage()) {
                if (!TextUtils.isEmpty(mWorkSheetView.viewControl) && mWorkSheetDetailInfo.template != null)
                    mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetailInfo.template.mControls, mWorkSheetView.viewControl);
            }
        }
        // The end drawer is locked closed so it cannot be swiped open; onBackPressed still closes
        // it if it is open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // On API 20 and below the content is pushed down by the status bar height read from the
        // platform dimension. Any lookup failure is logged and the padding is skipped.
        if (Build.VERSION.SDK_INT <= 20) {
            try {
                //获取status_bar_height资源的ID
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                mClRoot.setPadding(0, statusBarHeight, 0, 0);
                mFlDrawerContainer.setPadding(0, statusBarHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty keyword means the list is already cleared, so refresh only stops the
                // spinner instead of querying.
                if (!TextUtils.isEmpty(mKeyWords))
                    searchData(false);
                else
                    hideLoading();
            }
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSearchView();
        mAdapter = new WorksheetRecordSearchAdapter(this, mWorkSheetView, mAppId);
        // Load-more stays off until loadData reports hasMore.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

                // The template goes through WeakDataHolder under the detail screen's key, and the
                // template extra is passed as null.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                //跳转详情
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mWorksheetTemplateEntity(null)
                        .mRowId(mAdapter.getItem(position).mRowId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(WorksheetRecordSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
                //长按加空处理
                if (position < mAdapter.getItemCount()) {
                    mLongClickEntity = mAdapter.getItem(position);
                    // The row's controls are stored in WeakDataHolder keyed by row id for the
                    // button list. The button list gets this class and mEventBusId, so its
                    // EventWorkSheetBtnClick reply passes the check in onEventWorkSheetBtnClick.
                    WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                    Bundler.workSheetBtnListActivity(mAppId, mWorksheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.formatTitle, WorksheetRecordSearchActivity.class, mEventBusId, false)
                            .mAllowEditRow(mLongClickEntity.mAllowedit)
                            .mProjectId(mWorkSheetDetailInfo.mProjectId)
                            .mHidePiliang(true)
                            .enterAnimRes(R.anim.window_enter_from_bottom)
                            .exitAnimRes(R.anim.window_exit_to_bottom)
                            .start(WorksheetRecordSearchActivity.this);
                }
            }

            @Override
            public void loadMore() {
                // Paging needs at least 20 loaded rows; with, for example, 12 rows the scroll-end
                // callback does nothing.
                if (mAdapter.getDataList().size() >= 20)
                    searchData(true);
            }

            @Override
            public void footViewClick() {
                // The footer shows the reload text after a load-more error, so tapping it retries
                // the next page.
                searchData(true);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDrawerLayout.setFocusableInTouchMode(false);
        initFilterFragment();
        initClick();
    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        // Only copies of this worksheet are handled, and only when the source row is in the list.
        // The copy is then inserted after it, because renderAddSuccess adds at index + 1: a source
        // at index 3 puts the copy at 4.
        if (event.worksheetId.equals(mWorksheetId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            int index = -1;
            if (mAdapter.getDataList() != null) {
                try {
                    // The loop does not break, so if the same row id appears twice the last index
                    // wins. Any exception is printed and leaves index at -1.
                    for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                        if (entity.mRowId.equals(event.rowId)) {
                            index = mAdapter.getDataList().indexOf(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (index >= 0)
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, null, index);
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult event) {
        // Matches both this class and mId. The text is set on the UI thread, and empty scan
        // content is ignored.
        if (event.check(WorksheetRecordSearchActivity.class, mId)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!TextUtils.isEmpty(event.content)) {
                        mEtSearch.setText(event.content);
                        // Moves the cursor to the end of the scanned text before searching with
                        // it.
                        mEtSearch.setSelection(mEtSearch.getText().toString().length());
                        searchData(false);
                    }
                }
            });
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap only asks the presenter for the saved filters; the dialog opens
                // directly once the list is held.
                if (mWorkSheetFilters == null)
                    mPresenter.getWorkSheetFilters(mWorksheetId, true);
                else
                    showFilterDialog();
            }
        });
        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Calls the base back handling directly, skipping this class's drawer check.
                WorksheetRecordSearchActivity.super.onBackPressed();
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });
        RxViewUtil.clicks(mIvQrcode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The scan result comes back as EventQrScanInputResult carrying mId.
                Bundler.qRCodeScannerActivity()
                        .mId(mId)
                        .mClass(WorksheetRecordSearchActivity.class)
                        .mSearchType(2)
                        .start(WorksheetRecordSearchActivity.this);
            }
        });
    }


    private void showSortDialog() {
        if (mTemplateEntity != null) {
            // The sort fragment reads the template under TEMPLATE_ID plus the view's worksheet id,
            // so it is stored there first; this needs mWorkSheetView to be non-null.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, mTemplateEntity);
            // The fragment gets the current control and direction so it can show the active
            // choice; its answer returns as EventWorksheetSortSelected.
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Only selections made for this activity's class apply. Each one updates the icon and
        // restarts the search from the first page.
        if (getClass().equals(eventWorksheetSortSelected.mClass)) {
            mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
            isAsnc = eventWorksheetSortSelected.mNewAsnc;
            refreshSortIcon();
            searchData(false);

        }
    }

    /**
     * Gray means the sort in effect is the default. With no explicit control the icon is always
     * gray. When the view has exactly one default sort item, choosing that same control with a
     * matching sortType also stays gray (2 for ascending, 1 for descending). For example, item
     * {controlId "a", isAsc true}, sortType 2, selected "a" gives gray. Any other choice is blue,
     * and when the view has no default items the icon is left unchanged.
     */
    private void refreshSortIcon() {
        if (TextUtils.isEmpty(mSelectControlId)) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            if (mWorkSheetView != null && mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                if (mWorkSheetView.moreSortItems.size() == 1) {
                    String cid = mWorkSheetView.moreSortItems.get(0).controlId;
                    boolean isAsnc = mWorkSheetView.moreSortItems.get(0).isAsc;
                    if (mSelectControlId.equals(cid) && mWorkSheetView.sortType == (isAsnc ? 2 : 1)) {
                        mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
                    } else {
                        mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                    }
                } else {
                    mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                }
            }

        }
    }

    private void initFilterFragment() {
    }

    protected int getLayoutId() {
        return R.layout.common_search_layout;
    }

    @Override
    protected void initData() {
    }

    private void initSearchView() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the QR button; any text shows the clear button instead.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mIvQrcode.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    mIvQrcode.setVisibility(View.GONE);
                }
                mKeyWords = s.toString();
                // Clearing the text resets the list, filters and sort; typing alone never
                // searches.
                if (TextUtils.isEmpty(mKeyWords)) {
                    resetSearchInitStatus();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and never with an empty box.
                // Returning false lets the keyboard finish its own handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEtSearch.getText().toString();
                    if (s.length() >= 1) {
                        mKeyWords = s.toString();
                        searchData(false);
                    }
                }
                return false;
            }
        });
    }

    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        // A confirm for this class closes the open drawer, or the screen if none is open.
        if (event.check(WorksheetRecordSearchActivity.class, "")) {
            onBackPressed();
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.mRowId)) {
                break;
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. Only the first matching row is
     * removed, and an emptied list switches to the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter == null)
            return;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.rowId)) {
                int index = mAdapter.getDataList().indexOf(entity);
                mAdapter.getDataList().remove(index);
                mAdapter.notifyItemRemoved(index);
                refreshTopNum();
                break;
            }
        }
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    private void searchData(boolean isLoadMore) {
        // mIsMy is sent as 2 or 1. mWorkSheetView must be non-null because its viewId is read.
        // isLoadMore false asks the presenter for a fresh first page, which comes back through
        // loadData.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mKeyWords, mIsMy ? 2 : 1,
                1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread,
                isLoadMore, mGetType, mAppId, mWorkSheetView.viewId, mWorkSheetView, mTemplateEntity, mViewGroupControl != null ? mViewGroupControl.mDataSource : "");
    }

    /**
     * Priority: an explicit control wins. Otherwise every default sort item of the view is used in
     * order, and otherwise the view's sortCid, where sortType 1 means descending. For example, an
     * empty selection with items [x ascending, y descending] yields [{x,true},{y,false}] as JSON.
     * If none of these apply, a single bean of the current control and isAsnc is sent, even when
     * the control is empty.
     */
    private String getSortJsonString() {
        String json;
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId) && mWorkSheetView != null) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortBean;
                    workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(workSheetSortBean);
                }
                if (list.size() > 0) {
                    json = new Gson().toJson(list);
                    return json;
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                list.add(workSheetSortBean);
                json = new Gson().toJson(list);
                return json;
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        json = mGson.toJson(list);
        return json;
    }

    private String getFilterControlItemsJson() {
        String json;
        if (mGson == null)
            mGson = new Gson();
        // The user's conditions go first, then the view's default conditions, and an empty string
        // when there are neither. Both lists go through WorkSheetCustomFilterUtil before
        // serializing.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            json = mGson.toJson(uploadItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            json = mGson.toJson(defaultItems);
        } else {
            json = "";
        }
        return json;
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e) {
        // After the base error handling the list is hidden and the empty layout shown.
        super.showError(e);
        showNoSearchResult();
    }

    @Override
    public void showLoadMoreError(boolean error) {
        // true puts the reload text in the footer, which footViewClick retries; false marks the
        // end of the data.
        if (error) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Deprecated
    @Override
    public void showDeleteWorksheetSuccess() {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {
        // An empty result is ignored. addIndex is the source row index, so the copy lands just
        // after it; -1 inserts at 0 and scrolls to the top.
        if (!recordListEntityList.isEmpty() && mAdapter != null) {
            setMoreItemVisible(2, true);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            mAdapter.addData(recordListEntityList, addIndex + 1);
            if (addIndex == -1)
                mRecyclerView.scrollToPosition(0);
            refreshTopNum();
        }
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // The reply must carry this screen's bus id and class and be for the row last
        // long-pressed. The row detail is saved first because handleCustomBtnClick reads it.
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Starts the workflow for this one row and marks the button object disabled. The result comes
     * back through startProcessResult.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> mRowIds = new ArrayList<>();
        mRowIds.add(entity.mRowId);
        btn.disable = true;
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, mRowIds, btn, false, mEventBusId);
    }

    @Override
    public void startProcessResult(Boolean success, WorkSheetRowBtn mBtn) {
        // Only success gives feedback: a short Snackbar whose content layout gets the icon view
        // inserted at index 0, left of the message.
        if (success) {
            String message = getString(R.string.start_workflow_process_tips, mBtn.name);
            int mIconId = R.drawable.ic_process_loading_button;
            Snackbar snackbar = Snackbar.make(getRootView(), message, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarview = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
            // 只添加一个子View 图标
            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
            mIvIcon.setImageResource(mIconId);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(add_view, 0, params);
            snackbar.show();
        }
    }

    /**
     * Sticky, so a push posted before registration is still delivered. It is handled only while
     * this screen is in the foreground.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (isIsForeground()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorksheetRecordSearchActivity.class, this, mEventBusId);
        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket event) {
        if (!TextUtils.isEmpty(mWorksheetId)) {
            WorkFlowProcessSocket socketData = event.mSocketData;
            // Events for other worksheets are left on the bus. A matching sticky event is removed
            // after it is shown, so it is not delivered again.
            if (event.mSocketData.mWorksheetId.equals(mWorksheetId)) {
                String message = "";
                int mIconId = 0;
                // Status 0 means not started. Status 1 depends on type: 3 waits for input, 4 waits
                // for approval, any other type shows success. Status 2 is complete, and 3 or 4
                // failed. Any other status keeps an empty message and icon id 0.
                switch (socketData.status) {
                    case 0:
                        message = getString(R.string.workflow_process_not_start, socketData.title);
                        mIconId = R.drawable.ic_details_gray;
                        break;
                    case 1:
                        if (socketData.type == 3) {
                            message = getString(R.string.workflow_process_wait_input, socketData.title);
                            mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                        } else if (socketData.type == 4) {
                            message = getString(R.string.workflow_process_wait_approval, socketData.title);
                            mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                        } else {
                            message = getString(R.string.workflow_process_success, socketData.title);
                            mIconId = R.drawable.ic_work_filter_ok_gray;
                        }
                        break;
                    case 2:
                        L.d("工作流执行完成Complete");
                        message = getString(R.string.workflow_process_success, socketData.title);
                        mIconId = R.drawable.ic_work_filter_ok_gray;
                        break;
                    case 3:
                    case 4:
                        message = getString(R.string.workflow_process_failed, socketData.title);
                        mIconId = R.drawable.ic_details_gray;
                        break;
                }
                Snackbar snackbar = Snackbar.make(getRootView(), message, Snackbar.LENGTH_SHORT);
                ViewGroup snackbarview = (ViewGroup) snackbar.getView();
                SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
                // 只添加一个子View 图标
                View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
                mIvIcon.setImageResource(mIconId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                contentLayout.addView(add_view, 0, params);
                snackbar.show();
                MDEventBus.getBus().removeStickyEvent(event);
            }
        }
    }

    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        // Title and button texts come from the button's own settings; only the positive action
        // starts the workflow.
        new DialogBuilder(this)
                .title(btn.confirmMsg)
                .positiveText(btn.sureName)
                .negativeText(btn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        doWorkFlowBtn(btn, entity);
                    }
                }).show();
    }

    /**
     * Returns the index of the first control whose id matches. Both a null or empty list and a
     * missing id give 0.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        if (stageShowControls != null && !stageShowControls.isEmpty()) {
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(addRelationControl))
                    return stageShowControls.indexOf(control);
            }
        }
        return 0;
    }

    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
        // Asks for the related worksheet's detail with isCurrentRow true; the answer arrives in
        // renderRelevanceWorkSheetDetail.
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn,
                                               boolean isCurrentRow, RowDetailData rowDetailData) {
        // Saves the button, whether the relation is single, and the control. It then prepares the
        // long-pressed row's relation data against the related template and delegates page
        // rendering to WorkSheetControlUtils.
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = currentControl.mEnumDefault == 1;
        mRelevanceRowControl = currentControl;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorksheetId, mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        // The source worksheet is the related record's worksheet (mControl's data source) when the
        // work is not on the current row and mControl is set; otherwise it is this worksheet.
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, mWorkSheetDetailInfo, (!isCurrentRow && mControl != null) ? mControl.mDataSource : mWorksheetId,
                mAppId, workSheetRowBtn, getRelevanceRowId(), this, null, WorksheetRecordSearchActivity.class,
                mLongClickEntity, mWorksheetId, isCurrentRow, rowDetailData);
    }

    private String getRelevanceRowId() {
        // No clicked button gives "". A button on the current row gives the long-pressed row id,
        // or "" when there is no row. Otherwise it gives the related record's sid.
        return mClickBtn != null ? isCurrentRow() ? mLongClickEntity != null ? mLongClickEntity.mRowId : "" : mUpdateRelevanceRelevanceRowId
                : "";
    }

    private boolean isCurrentRow() {
        // Needs mClickBtn to be non-null; getRelevanceRowId checks this before calling.
        return mClickBtn.writeObject == 1;
    }

    /**
     * clickType 1 starts the workflow at once and 2 asks first. 3 fills records: writeObject 1
     * works on this row and 2 on the related record, where writeType 1 edits fields and 2 adds
     * relations.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn btn, WorksheetRecordListEntity mWorkSheetRecordListEntity) {
        if (btn != null) {
            mLongClickEntity = mWorkSheetRecordListEntity;
            mClickBtn = btn;
            if (btn.clickType == 1) {
                doWorkFlowBtn(btn, mWorkSheetRecordListEntity);
            } else if (btn.clickType == 2) {
                //弹二次确认框
                showConfirmWorkFlowDialog(btn, mWorkSheetRecordListEntity);
            } else if (btn.clickType == 3) {//新建或编辑
                if (btn.writeObject == 1) {
                    //跳转编辑当前行
                    if (btn.writeType == 1) {
                        mIsAutoSubmit = false;
                        mAutoCount = 0;
                        //跳转编辑页，指定字段，只能编辑当前记录，编辑个字段
                        WorkSheetControlUtils.editCurrentRowFiled(btn, mWorkSheetRecordListEntity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorksheetId, mWorkSheetRecordListEntity.getRowId(), mGetType, mWorkSheetView, WorksheetRecordSearchActivity.class, this, mLongClickRowDetail);
                    }
                    //跳转关联编辑当前行
                    else if (btn.writeType == 2) {
                        if (isAppExpire)
                            return;
                        // The relation control is found by addRelationControl in the row detail's
                        // controls when present, else in the list entity's controls. A missing
                        // control means it is hidden or deleted.
                        WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mWorkSheetRecordListEntity.mAllControls, btn.addRelationControl);
                        if (currentControl != null) {
                            mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mWorkSheetRecordListEntity.mAllControls, btn.addRelationControl);
                            if (currentControl.mEnumDefault == 1) {
                                //单条关联关系
                                //当前行已关联记录 该操作不可执行
                                if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
                                    getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                                } else {
                                    new DialogBuilder(this).showNegativeButton(false)
                                            .showPositiveButton(true)
                                            .titleColor(res().getColor(R.color.red))
                                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                            .content(getString(R.string.control_has_already_relevance, currentControl.mControlName)).show();
                                }
                            } else {
                                //多条关联关系
                                getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                            }
                        } else {
                            showFiledHideOrDeleted(btn);
                        }
                    }
                }
                //编辑关联的记录
                else if (btn.writeObject == 2) {
                    // This path looks up relationControl, the control holding the related records,
                    // not addRelationControl.
                    WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mWorkSheetRecordListEntity.mAllControls, btn.relationControl);
                    if (currentControl != null) {
                        // Needs at least one linked record; the same three empty forms as above
                        // lead to the red dialog.
                        if (!TextUtils.isEmpty(currentControl.value) && !"[]".equals(currentControl.value) && !"[{}]".equals(currentControl.value)) {
                            if (btn.writeType == 1) {
                                //跳转到编辑指定关联行
                                //跳转编辑页，指定字段，只能编辑当前记录，编辑个字段
                                String json = currentControl.value;
                                ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                                try {
                                    Gson gson = new Gson();
                                    // The value is a JSON list of related rows and only the first
                                    // is edited. A parse failure is logged and nothing is shown.
                                    datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (datalist != null && !datalist.isEmpty()) {
                                        WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                        mPresenter.getRelevanceRowAndEdit(currentControl, firstRow, btn, mGetType);
                                    }
                                } catch (Exception e) {
                                    L.e(e);
                                }
                            } else if (btn.writeType == 2) {
                                if (!isAppExpire) {
                                    String json = currentControl.value;
                                    ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                                    try {
                                        Gson gson = new Gson();
                                        datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                        if (datalist != null && !datalist.isEmpty()) {
                                            WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                            // Saved so renderRelevanceWorkSheetDetail later uses
                                            // the related worksheet as its source.
                                            mControl = currentControl;
                                            mPresenter.getRelevanceMultipleWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, firstRow);
                                        }
                                    } catch (Exception e) {
                                        L.e(e);
                                    }
                                }
                            }
                        } else {
                            new DialogBuilder(this).showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name))
                                    .content(getString(com.lorbedor.R.string.btn_control_has_no_relevance_tips, currentControl.mControlName)).show();
                        }
                    } else {
                        showFiledHideOrDeleted(btn);
                    }
                }
            }
        }
    }

    /**
     * Looks in the related worksheet's template for the control this button adds to. A single
     * relation first fetches the related row to check whether it is already linked (see
     * renderRelevanceRow). A multiple relation stores the related row's sid and a clone of the
     * control, then fetches the target detail with isCurrentRow false. A missing template or
     * control shows the hidden-or-deleted dialog, and exceptions are printed.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
        //先判断是否是单条关联
        try {
            if (workSheetDetail == null || workSheetDetail.template == null || workSheetDetail.template.mControls == null || workSheetDetail.template.mControls.isEmpty()) {
                showFiledHideOrDeleted(workSheetRowBtn);
                return;
            }
            boolean noControl = true;
            for (WorksheetTemplateControl templateControl : workSheetDetail.template.mControls) {
                if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                    noControl = false;
                    if (templateControl.mEnumDefault == 1) {
                        mPresenter.getRelevanceRowById(currentControl, updateRow, mGetType, workSheetRowBtn, templateControl);
                    } else {
                        //多条关联控件
                        mUpdateRelevanceRelevanceRowId = updateRow.sid;
                        mUpdateRelevanceRelevanceControl = templateControl.clone();
                        mReverserRowId = updateRow.sid;
                        mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, null);
                    }
                }
            }
            //未找到该控件
            if (noControl)
                showFiledHideOrDeleted(workSheetRowBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
        // Empty row detail, or no control with the template control's id in it, counts as hidden
        // or deleted.
        if (rowDetailData == null || rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty()) {
            showFiledHideOrDeleted(workSheetRowBtn);
        } else {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, templateControl.mControlId);
            if (control == null) {
                showFiledHideOrDeleted(workSheetRowBtn);
            } else {
                String relevanceValue = control.value;
                // A related row that already has a linked record cannot take another single
                // relation.
                if (!TextUtils.isEmpty(relevanceValue) && !"[]".equals(relevanceValue) && !"[{}]".equals(relevanceValue)) {
                    new DialogBuilder(this).showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                            .content(getString(R.string.control_has_already_relevance, templateControl.mControlName)).show();
                } else {
                    //获取关联dataSource数据
                    mUpdateRelevanceRelevanceRowId = updateRow.sid;
                    mUpdateRelevanceRelevanceControl = templateControl.clone();
                    // Passes the row detail so the next render step works on the related row
                    // rather than the long-pressed one.
                    mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, rowDetailData);
                }
            }
        }
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData datalist, WorkSheetRowBtn btn) {
        //跳转编辑信息
        mUpdateRelevanceRowId = datalist.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentControl, datalist, btn, mGetType, mWorkSheetView, mLongClickEntity, this, WorksheetRecordSearchActivity.class);
    }

    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        // Shows one dismiss-only red dialog titled with the button name, used whenever the
        // relation control or data is missing.
        new DialogBuilder(this).showNegativeButton(false)
                .titleColor(res().getColor(com.lorbedor.R.color.red))
                .title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name))
                .content(getString(com.lorbedor.R.string.relevance_filed_hide_or_deleted)).show();
    }


    @Deprecated
    @Override
    public void showTransferDialog(Integer integer, String entityname) {
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity entity) {
        // Replaces the entity at index in place; index must be within the current list.
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, entity);
        mAdapter.notifyItemChanged(index);
    }


    @Deprecated
    @Override
    public void setMoreItemVisible(int Batch, boolean isVisible) {
    }

    @Override
    public void intoErrorActivity(int integer, String entityname) {
    }


    @Override
    public void updateEntityName(String entityname) {
    }

    @Deprecated
    @Override
    public void updateValue(int position, int aIndex, WorksheetRecordListEntity entity) {
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {
    }


    /**
     * 渲染筛选列表
     */
    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mWorkSheetFilters = workSheetFilterLists;
    }


    /**
     * 显示筛选弹窗
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, mTemplateEntity, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, WorksheetRecordSearchActivity.class, mPresenter.getCurUser().contactId, mFilterItems)
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .create();
            mFilterDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void refreshFilterList() {
        // Passes the fresh list and the newly created filter id to an open dialog, then updates
        // the filter icon.
        if (mFilterDialogFragment != null)
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
        refreshFilterIcon();
    }

    /**
     * 监听删除筛选器
     */
    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // Removed by equality with the event's object; a filter not in the list is ignored.
        if (mWorkSheetFilters != null && mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    /**
     * 监听保存我的筛选器成功
     */
    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters != null) {
            // Replaces the saved filter in place so its position in the list is kept.
            int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
            if (index != -1) {
                mWorkSheetFilters.remove(index);
                mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听创建新筛选器
     */
    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // Remembers the new filter id, then fetches the list again with the refresh flag.
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        // The newly created filter becomes the active one (its items and id) before the list is
        // fetched again; no search is started here.
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFiltersList(true);
    }


    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, refreAdapter);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {
        // The keyboard is hidden and focus moved to the root so the search box loses focus after
        // results arrive.
        KeyBoardUtils.hideKeyboard(mEtSearch);
        mRootView.requestFocus();
        if (entityList == null || entityList.isEmpty()) {
            showNoSearchResult();
        } else {
            showRecyclerView();
            // Each entity's controls are ordered by the view's mControlsSorts before display.
            WorkSheetControlUtils.sortShowControls(entityList, mWorkSheetView.mControlsSorts);
            // true means a first page, which replaces the list and sets the match count; false
            // appends a further page.
            if (isRenderData) {
                mAdapter.setData(entityList);
                mAdapter.setSearchCount(count);
            } else {
                mAdapter.addData(entityList);
            }
            refreshTopNum();
            if (hasMore) {
                mAdapter.setLoadMoreEnable(true);
            } else {
                mAdapter.setLoadMoreEnable(false);
            }
        }
    }

    private void refreshTopNum() {
        // The header count is the adapter's getCount, so it changes with deletions and inserted
        // copies.
        mTvRecordSize.setText(getString(R.string.num_record, "" + mAdapter.getCount()));
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        this.mTemplateEntity = templateEntity;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail info) {
        this.mWorkSheetDetailInfo = info;
    }


    /**
     * Runs whenever the search text becomes empty. It clears the list and stops paging, resets
     * filter and sort, and posts ResetRecordSortEvent for this class so listening sort UI resets
     * too.
     */
    private void resetSearchInitStatus() {
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
        mFilter.reset();
        resetFilter();
        resetSort();
        MDEventBus.getBus().post(new ResetRecordSortEvent(WorksheetRecordSearchActivity.class, ""));

    }

    private void resetSort() {
        // With a view, the control is cleared so getSortJsonString uses the view defaults, and the
        // direction is descending only when sortType is 1. Without a view it falls back to
        // "ctime", descending.
        mSelectControlId = mWorkSheetView == null ? "ctime" : "";
        isAsnc = mWorkSheetView != null && mWorkSheetView.sortType != 1;
        refreshSortIcon();
    }

    private void hideFilter() {
        mRlTop.setVisibility(View.GONE);
    }


    private void resetFilter() {
        // Returns to the default filter state that isDefaultFilter checks, so the icon turns gray.
        mIsUnread = false;
        mIsMy = false;
        if (mFilterItems != null)
            mFilterItems.clear();
        mFilterId = "";
        refreshFilterIcon();
    }

    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mAdapter.showNoData();
    }


    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The top bar with the count shows again once results exist.
        mRlTop.setVisibility(View.VISIBLE);
    }


    /**
     * Tints the filter icon blue or gray and records the choice in mCanFilter.
     */
    private void changeFilterColor(boolean canFilter) {
        if (canFilter) {
            mCanFilter = true;
            ImageUtil.changeImageColor(mIvFilter, getResources().getColor(R.color.blue_lorbedor));
        } else {
            mCanFilter = false;
            ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#9e9e9e"));
        }
    }

    @Override
    public void onBackPressed() {
        // An open end drawer is closed first; the screen closes only when no drawer is open.
        if (mDrawerLayout.isDrawerOpen(Gravity.END))
            mDrawerLayout.closeDrawer(Gravity.END);
        else
            finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initInjector, then clears the adapter list and drops the
        // template.
        MDEventBus.getBus().unregister(this);
        if (mAdapter != null)
            mAdapter.getDataList().clear();
        mTemplateEntity = null;
        ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#757575"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the ViewBinder after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Only confirmations for this class apply. All four filter fields are replaced together,
        // then the search restarts from the first page.
        if (event.mClass.equals(getClass())) {
            mIsUnread = event.isUnread;
            mIsMy = event.isMy;
            mFilterItems = event.mCustomFilterItems;
            mFilterId = event.mFilterId;
            refreshFilterIcon();
            searchData(false);
        }
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        // The default filter means not unread-only, not mine-only, and no custom conditions;
        // mFilterId is not part of the check.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }


    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (event.mClass.equals(getClass())) {
            // Creates the filter on the server; success comes back through createFilterSuccess,
            // which makes it active.
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId);
        }
    }
}
