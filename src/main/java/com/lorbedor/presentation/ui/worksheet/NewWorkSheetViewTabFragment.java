/*
 * Hosts one tab per worksheet view inside a ViewPager. Each tab gets a record-list, stage, grade
 * or calendar child fragment, and the worksheet-level toolbar, filter, sort, search, add-record
 * and batch controls follow whichever tab is selected. Loading runs through the injected
 * presenter: initData asks for the worksheet detail, renderWorkSheetDetail stores the template and
 * permissions, then renderWorkSheetViews builds the tabs, so template data must exist before any
 * fragment is created. mWorkSheetViews, mFragments and mTitles stay index-aligned, and large
 * objects reach started screens through WeakDataHolder keys saved just before each start call.
 * EventBus events keep tabs, filters and titles in sync with changes made elsewhere.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewWorkSheetViewTabFragment extends BaseFragmentNoShdow implements INewWorkSheetViewTabView {

    // Item ids of the view "more" bottom sheet
    private static final int ITEM_BATCH_SELECT = 2;
    private static final int ITEM_RENAME = 10;
    private static final int ITEM_SHARE = 11;
    private static final int ITEM_COPY = 12;
    private static final int ITEM_DELETE = 13;
    private static final int ITEM_VIEW_PHOTO = 14;

    // Item ids of the worksheet "more" bottom sheet
    private static final int RECYCLE_BIN = 6;
    private static final int WORKSHEET_SETTING = 8;
    private static final int VIEW_COMMENT_LOG = 9;

    @BindView(R.id.base_toolbar)
    Toolbar myToolbar;
    /**
     * Filled by the Dagger component in initInjector; requests for the detail, views, filters,
     * permissions and view changes go through it, and their results come back through the render
     * and success callbacks of the view interface implemented here.
     */
    @Inject
    INewWorkSheetViewTabPresenter mPresenter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.tv_apply_join)
    TextView mTvApplyJoin;
    @BindView(R.id.rl_view_action_bar)
    RelativeLayout mRlViewActionBar;
    @BindView(R.id.iv_view_all)
    ImageView mIvViewAll;
    @BindView(R.id.ll_screen_shot)
    LinearLayout mLlScreenShot;
    @BindView(R.id.tv_record_num)
    TextView mTvRecordNum;
    @BindView(R.id.rl_list_action_bar)
    RelativeLayout mRlListActionBar;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_edit_row)
    TextView mTvEditRow;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.ll_bottom_action_bar)
    LinearLayout mLlBottomActionBar;
    @BindView(R.id.iv_no_scheduled)
    ImageView mIvNoScheduled;
    @BindView(R.id.rl_no_scheduled)
    RelativeLayout mRlNoScheduled;
    @BindView(R.id.iv_current_day)
    ImageView mIvCurrentDay;
    @BindView(R.id.tv_current_year_month)
    TextView mTvCurrentYearMonth;
    @BindView(R.id.tv_no_scheduled_count)
    TextView mTvNoScheduledCount;

    /**
     * Recreated on every renderWorkSheetViews call over the same mFragments and mTitles lists, so
     * editing those lists and then calling notifyDataSetChanged changes the visible tabs.
     */
    private HomePagerAdapter mAdapter;
    /**
     * Index-aligned with mTitles and mWorkSheetViews: position i holds the child fragment for view
     * i, so every insertion, replacement or removal has to be applied to all three lists at the
     * same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;

    /**
     * Index of the selected tab as last recorded by a page change, copy, add or delete; most
     * per-tab lookups such as isDefaultFilter, resetSort and the batch buttons read the child
     * fragment at this index.
     */
    private int mCurrentIndex;
    /**
     * Copied from mAppWorkSheet in setView and used as the key for event matching, the saved-view
     * preference and presenter requests.
     */
    private String mWorkSheetId;
    /**
     * Replaced wholesale by renderWorkSheetViews; the selected view is always looked up here by
     * the ViewPager position, so its order must match the tabs.
     */
    private ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();
    @Arg
    String mAppSectionId;
    /**
     * Stays null until the presenter delivers the saved filters; the filter button uses the null
     * check to decide whether to fetch them before opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Filter state, together with mIsMy, mIsUnread and mFilterItems, kept at this level rather
     * than per tab: it is pushed into a child fragment when that tab becomes selected or when a
     * filter is confirmed.
     */
    private String mFilterId;
    /**
     * Position seen by the previous onPageSelected call; comparing against it lets the handler
     * reapply filter and sort state only on a real tab change, and refreshTopRowNum reads the row
     * count of the fragment at this position.
     */
    private int mLastSelectPos;
    private WorkSheetDetail mWorkSheetDetailInfo;
    /**
     * Selected view, set to the first view in renderWorkSheetViews and then to each selected page;
     * the sort dialog, recycle bin, comment screen and scheduling screen read it.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * Id of a filter that was just created, handed once to the filter dialog by refreshFilterList
     * and then reset to an empty string.
     */
    private String mNewAddFilterListId;
    private boolean mIsAllSelected;
    /**
     * True while batch selection is active; onPrepareOptionsMenu inflates the toolbar menu only
     * while this is false.
     */
    private boolean mCheckMode;
    /**
     * Worksheet-level sheet entries, built by initMoreMenuData only while the list is empty and
     * then reused, including when passed to the views list screen.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    /**
     * Cleared and rebuilt by initViewMoreItem each time the view sheet opens, so it reflects the
     * current view, switches and permissions.
     */
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    /**
     * App detail that arrives with the worksheet detail; while it is null, mIsAppExpire and
     * mIsAppLock report false and the tab color falls back to the mAppColor argument.
     */
    private AppDetailData mAppDetailData;
    /**
     * Defaults to 1 when the caller does not supply it and is forwarded unchanged to the record
     * detail, views list, batch operation and recycle bin screens.
     */
    @Arg
    @Required(false)
    public int mGetType = 1;
    @Arg
    @Required(false)
    boolean mIsAppAdminOrOwner;
    @Arg
    @Required(false)
    String mAppColor;
    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    @Required(false)
    public String mShareUrl;
    private boolean mIsMy;
    private boolean mIsUnread;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    /**
     * Sort state, together with isAsnc, for the selected tab; resetSort reloads it from the child
     * fragment on each tab change and the sort event overwrites it before applying it.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private MenuItem menuReport;
    /**
     * Live template of the worksheet; null until the detail loads and again after a field template
     * update, and the search, filter, sort, add-record and views actions check it before doing
     * anything.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Deep copies of the template controls taken when the detail loads; initTmplateControls
     * restores mTemplateEntity from these, so every snapshot starts from the same full control
     * list.
     */
    private ArrayList<WorksheetTemplateControl> newControls;
    /**
     * Optional view to open first; renderWorkSheetDetail selects the view with this id once the
     * tabs are built.
     */
    @Arg
    @Required(false)
    String mCurrentViewId;
    /**
     * Show-control lists prepared in renderWorkSheetDetail, or later replaced by
     * renderFirstEntity, and handed to other screens through WeakDataHolder.
     */
    private WorksheetRecordListEntity firstEntity;
    /**
     * When true, the comment screen opens as soon as the worksheet detail arrives.
     */
    @Arg
    @Required(false)
    boolean mIntoComment;
    /**
     * Per-control permissions from the detail response; passed to every child fragment and used to
     * drop controls marked notAdd from the create-record template.
     */
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();
    /**
     * Set by a record-created event to reopen the create screen; the add-record click forwards
     * both values and then resets them to false and 0.
     */
    private boolean mIsAutoCreate;
    private int mAutoCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_view_tab;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Turns on the options menu, takes the worksheet id from the required argument, applies the
     * title and tab colors available before the detail arrives, and wires all click and page
     * listeners once.
     */
    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mWorkSheetId = mAppWorkSheet.workSheetId;
        refreshTitle();
        refreshTabLayoutStyle();
        initClickListener();
    }

    /**
     * Inside AppDetailActivity the tabs and the all-views button take the app icon color,
     * preferring mAppDetailData.iconColor over the mAppColor argument, with white text and
     * indicator; otherwise they are white with a gray icon. Color.parseColor throws on a null or
     * malformed string, which the catch only prints, leaving the earlier styling. It runs from
     * setView and again once the detail supplies mAppDetailData.
     */
    private void refreshTabLayoutStyle() {
        try {
            if (getActivity() instanceof AppDetailActivity) {
                mTabLayout.setTabTextColors(res().getColor(R.color.white_alpha70), res().getColor(R.color.white));
                mTabLayout.setBackgroundColor(Color.parseColor((mAppDetailData != null) ? mAppDetailData.iconColor : mAppColor));
                mIvViewAll.setBackgroundColor(Color.parseColor((mAppDetailData != null) ? mAppDetailData.iconColor : mAppColor));
                mIvViewAll.setImageResource(R.drawable.btn_menu_white);
                mTabLayout.setSelectedTabIndicatorColor(res().getColor(R.color.white));

            } else {
                mTabLayout.setBackgroundColor(0xffffffff);
                mIvViewAll.setBackgroundColor(0xffffffff);
                mIvViewAll.setImageResource(R.drawable.btn_menu_gray);
                ImageUtil.changeImageColor(mIvViewAll, Color.parseColor("#7e7e7e"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a new name, description and icon into both the argument worksheet and the loaded
     * detail, then redraws the title and the description marker.
     */
    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        mAppWorkSheet.workSheetName = event.newName;
        mWorkSheetDetailInfo.mName = event.newName;
        mWorkSheetDetailInfo.mDesc = event.newDesc;
        mAppWorkSheet.iconUrl = event.newIcon;
        refreshTitle();
        refreshDesc();
    }

    /**
     * Sets the activity title only when hosted by NewWorkSheetViewTabActivity. The detail name is
     * applied second, so once the detail is loaded it wins: argument name "A" and detail name "B"
     * leave the title "B".
     */
    private void refreshTitle() {
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mAppWorkSheet.workSheetName);
        }
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mName) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
    }

    /**
     * Recolors the custom tab views installed by setUpTabBadge and moves the pager to the tapped
     * tab. Inside AppDetailActivity the colors are white versus translucent white, otherwise blue
     * versus subdued text. Tabs without a custom view only move the pager.
     */
    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                if (isAppDetailParentActivity()) {
                    tvName.setTextColor(res().getColor(R.color.white));
                } else {
                    tvName.setTextColor(res().getColor(R.color.blue_lorbedor));
                }
            }
            mViewPager.setCurrentItem(tab.getPosition());

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                if (isAppDetailParentActivity()) {
                    tvName.setTextColor(res().getColor(R.color.white_alpha70));
                } else {
                    tvName.setTextColor(res().getColor(R.color.text_sub));
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Called once from setView; every handler reads fragment and view state when it fires, so the
     * handlers keep working with whatever set of tabs renderWorkSheetViews has built since.
     */
    private void initClickListener() {
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        RxViewUtil.clicks(mIvNoScheduled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Saves the template snapshot under a key ending in the selected view id,
                        // then starts the scheduling screen for the current view.
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                        Bundler.workSheetCalendarSchedulingActivity(mAppId, mAppWorkSheet, getCurrentWroksheetView()).start(getActivity());
                    }
                });
        RxViewUtil.clicks(mIvCurrentDay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only a calendar container fragment on the selected page can jump to
                        // today; other view types ignore the tap.
                        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null
                                && getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                            ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).moveCurrentDay();
                        }
                    }
                });
        RxViewUtil.clicks(mTvEditRow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The three batch buttons forward to the record-list fragment at
                        // mCurrentIndex; other fragment types ignore them, and an index outside
                        // mFragments throws and is only printed.
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onEditRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onDeleteRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onDoActionClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // First of two page listeners; renderWorkSheetViews adds another that saves the selected
        // view id in preferences.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restores the view action bar in case the scroll listener hid it on the previous
                // page.
                if (mRlViewActionBar.getVisibility() == View.GONE) {
                    mRlViewActionBar.setVisibility(View.VISIBLE);
                }
                mWorkSheetView = mWorkSheetViews.get(position);
                mCurrentIndex = position;
                refreshCalendarIconShow();
                // On a real tab change, the shared filter fields still hold the previous tab's
                // filter and are pushed into the new tab, so the filter carries over. Sort state
                // is instead read back from the new tab by resetSort. isDefaultFilter already
                // reads the new tab because mCurrentIndex was updated above.
                if (mLastSelectPos != position) {
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) != null)
                        getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
                    resetSort();
                    refreshFilterIcon();
                    refreshSortIcon(true);
                    INewWorkSheetViewRecordListView view = getFragmentByIndex(position);
                    // Stage and grade views are told to raise their full-screen icon while the add
                    // button is showing, so the button does not cover it.
                    if (view instanceof WorkSheetStageViewRecordListFragment || view instanceof WorkSheetGradeViewRecordListFragment) {
                        if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                            view.makeFullIconMarginBottom();
                        }
                    }
                }
                mLastSelectPos = position;
                refreshTopRowNum();
                // For a calendar tab, the header month label is refreshed from the date that
                // calendar already has selected.
                if (getFragmentByIndex(mViewPager.getCurrentItem()) != null
                        && getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                    Calendar calendar = ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).getSelectCalendar();
                    if (calendar != null) {
                        onCalendarSelect(calendar, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxViewUtil.clicks(mIvSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mViewPager.getCurrentItem();
                        // Search needs both the template and the detail. The snapshot and detail
                        // are saved under worksheet-keyed names, so they are in the holder before
                        // the search screen is created.
                        if (mTemplateEntity != null && mWorkSheetDetailInfo != null) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                            WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                            Bundler.worksheetRecordSearchActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class,
                                    mAppId, null, 1,
                                    getCurrentWroksheetView(), mAppId, mIsAppExpire())
                                    .start(getActivity());
                        }
                    }
                });

        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no filters loaded, a tap asks the presenter to fetch them, passing
                        // true. Once mWorkSheetFilters is set, later taps open the dialog
                        // directly.
                        if (mWorkSheetFilters == null) {
                            mPresenter.getWorkSheetFilters(mWorkSheetId, true);
                        } else {
                            showFilterDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSortDialog();
                    }
                });
        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Creating a record is blocked for an expired app and also needs the
                        // template and at least one view.
                        if (!mIsAppExpire()) {
                            if (mTemplateEntity != null && mWorkSheetViews != null && mWorkSheetViews.size() > 0) {
                                // initTmplateControls returns fresh clones, so the permission
                                // filtering below edits only this snapshot; orginControls keeps
                                // the full list to put back into mTemplateEntity after the start
                                // call.
                                WorksheetTemplateEntity templateEntity = initTmplateControls();
                                ArrayList<WorksheetTemplateControl> orginControls = templateEntity.mControls;
                                // With permissions present, each control is cloned and kept unless
                                // some permission with notAdd names its id. For example, controls
                                // a and b with a permission {a, notAdd} leave only b in the create
                                // template.
                                if (getFragmentByIndex(mViewPager.getCurrentItem()) != null && mControlPermissions != null && mControlPermissions.size() > 0) {
                                    ArrayList<WorksheetTemplateControl> filterControls = new ArrayList<>();
                                    for (WorksheetTemplateControl control : templateEntity.mControls) {
                                        control = control.clone();
                                        boolean notAdd = false;
                                        for (WorkSheetControlPermission permission : mControlPermissions) {
                                            if (permission.notAdd && permission.controlId.equals(control.mControlId)) {
                                                notAdd = true;
                                            }
                                        }
                                        if (!notAdd) {
                                            filterControls.add(control);
                                        }
                                    }
                                    templateEntity.mControls = filterControls;
                                }
                                WorksheetTemplateControl stageControl = null;
                                // stage view: preset the group control with the current kanban
                                if (getCurrentWroksheetView().viewType == 1) {
                                    // The group control starts with the view's viewControl id.
                                    // When a matching template control exists, it copies that
                                    // control's data source, app, view, default and advance
                                    // settings.
                                    stageControl = new WorksheetTemplateControl();
                                    stageControl.mControlId = getCurrentWroksheetView().viewControl;
                                    WorksheetTemplateControl worksheetTemplateControl = getControlById(stageControl.mControlId);
                                    if (worksheetTemplateControl != null) {
                                        stageControl.mDataSource = worksheetTemplateControl.mDataSource;
                                        stageControl.appId = worksheetTemplateControl.appId;
                                        stageControl.viewId = worksheetTemplateControl.viewId;
                                        stageControl.mDefault = worksheetTemplateControl.mDefault;
                                        stageControl.mWorkSheetRowAdvanceSetting = worksheetTemplateControl.mWorkSheetRowAdvanceSetting;
                                    }
                                    // Any exception in this block, including a missing matching
                                    // template control or kanban, is caught and printed, leaving
                                    // stageControl with the fields set up to that point.
                                    try {
                                        if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetStageViewRecordListView) {
                                            try {
                                                WorkSheetRowStage workSheetRowStage = ((IWorkSheetStageViewRecordListView) getFragmentByIndex(mViewPager.getCurrentItem())).getCurrentKanban();
                                                stageControl.mType = workSheetRowStage.groupControlType;
                                                worksheetTemplateControl.parseFiledPermission(1);
                                                // Only when the group field allows editing does the
                                                // current kanban's key become the default value. Key
                                                // "-1" becomes an empty default. For group type 26
                                                // the default is a JSON array holding the Contact
                                                // parsed from stageName, or "[]" when stageName is
                                                // empty.
                                                if (worksheetTemplateControl.filedPermissionEdit) {
                                                    stageControl.mDefault = "-1".equals(workSheetRowStage.kanBanKey) ? "" : workSheetRowStage.kanBanKey;
                                                    if (stageControl.mType == 26 && !"-1".equals(workSheetRowStage.kanBanKey)) {
                                                        List<Contact> contacts = new ArrayList<>();
                                                        if(!TextUtils.isEmpty(workSheetRowStage.stageName)) {
                                                            Contact contact = new Gson().fromJson(workSheetRowStage.stageName, Contact.class);
                                                            if (contact != null) {
                                                                contacts.add(contact);
                                                            }
                                                        }
                                                        stageControl.mDefault = new Gson().toJson(contacts);
                                                    }
                                                }
                                                // The kanban's stageName becomes titleName even when
                                                // editing is not allowed.
                                                stageControl.titleName = workSheetRowStage.stageName;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // The filtered template and the detail go to the holder under
                                // worksheet-keyed names while the Bundler template argument is
                                // null. The current view id is sent as source, and the stage group
                                // control carries the kanban preset.
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetailInfo.mWorksheetId,
                                        templateEntity);
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId,
                                        mWorkSheetDetailInfo);
                                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1)
                                        .mWorksheetTemplateEntity(null)
                                        .mSourceId(getCurrentWroksheetView().viewId)
                                        .isFromHistoryList(true)
                                        .mClass(NewWorkSheetViewTabFragment.class)
                                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                                        .mAppId(mAppId)
                                        .mWorkSheetView(getCurrentWroksheetView())
                                        .mStageViewGroupControl(stageControl)
                                        .mShowContinueCreate(mIsAutoCreate)
                                        .mAutoCount(mAutoCount)
                                        .start(getActivity());
                                // Puts the full, unfiltered control list back into the shared
                                // template once the create screen has been started.
                                mTemplateEntity.setControls(orginControls);
                            }
                            // Auto-create state is consumed by a single click and is cleared
                            // whether or not the create screen was opened.
                            mIsAutoCreate = false;
                            mAutoCount = 0;
                        }
                    }
                });
        RxViewUtil.clicks(mIvViewAll)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The views list needs a selected view, at least one view and the
                        // template. The worksheet menu entries, template, detail and firstEntity
                        // are saved to the holder, and the argument worksheet's icon and name are
                        // refreshed from the detail before it is passed along.
                        if (mWorkSheetView != null && !mWorkSheetViews.isEmpty() && mTemplateEntity != null) {
                            initMoreMenuData();
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                            WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetailInfo);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                            if (mWorkSheetDetailInfo != null && mAppWorkSheet != null) {
                                mAppWorkSheet.icon = mWorkSheetDetailInfo.iconUrl;
                                mAppWorkSheet.workSheetName = mWorkSheetDetailInfo.mName;
                            }
                            Bundler.workSheetViewsListActivity(mAppId, mWorkSheetId, mWorkSheetViews, null, mWorkSheetDetailInfo.mProjectId, mIsAppLock(), mIsAppExpire(), mGetType)
                                    .mAppWorkSheet(mAppWorkSheet)
                                    .mMoreEntityList((ArrayList<TitleBottomSheetEntity>) mMoreEntityList)
                                    .mCurrentPostion(mLastSelectPos)
                                    .isAdminOrOnwer(isAdminOrOnwer())
                                    .start(NewWorkSheetViewTabFragment.this.getActivity());
                        }
                    }
                });
        RxViewUtil.clicks(mIvMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showViewMoreActionBottomSheet();
                    }
                });
        RxViewUtil.clicks(mTvApplyJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.addAppApply(mAppId);
                    }
                });
    }

    /**
     * viewType 4 selects the calendar layout: search, sort and filter are hidden, and the month
     * label, today button and unscheduled counter show on a white bar. If the calendar container
     * reports an error, those controls are hidden again and the bar returns to bg_chat. With no
     * views this throws through getCurrentWroksheetView.
     */
    private void refreshCalendarIconShow() {
        boolean isCalendarView = getCurrentWroksheetView().viewType == 4;
        mIvSearch.setVisibility(isCalendarView ? View.GONE : View.VISIBLE);
        mIvSort.setVisibility(isCalendarView ? View.GONE : View.VISIBLE);
        mIvFilter.setVisibility(isCalendarView ? View.GONE : View.VISIBLE);
        mTvCurrentYearMonth.setVisibility(isCalendarView ? View.VISIBLE : View.GONE);
        mIvCurrentDay.setVisibility(isCalendarView ? View.VISIBLE : View.GONE);
        mRlNoScheduled.setVisibility(isCalendarView ? View.VISIBLE : View.GONE);
        if (isCalendarView) {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.white));
            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                WorkSheetCalendarViewContainerFragment calendarViewContainerFragment = (WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem());
                mTvNoScheduledCount.setText(String.valueOf(calendarViewContainerFragment.getNoScheduledCount()));
                if (calendarViewContainerFragment.isError()) {
                    mTvCurrentYearMonth.setVisibility(View.GONE);
                    mIvCurrentDay.setVisibility(View.GONE);
                    mRlNoScheduled.setVisibility(View.GONE);
                    mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            }
        } else {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
        }
    }

    /**
     * Updates the unscheduled counter only for this worksheet and the selected view, so counts
     * from other calendar tabs are ignored.
     */
    @Subscribe
    public void onEventNoScheduledCountLoaded(EventNoScheduledCountLoaded event) {
        if (event.wsId.equals(mWorkSheetId) &&
                mWorkSheetView != null && mWorkSheetView.viewId.equals(event.viewId)) {
            mTvNoScheduledCount.setText(String.valueOf(event.count));
        }
    }

    /**
     * Posting to mTvRecordNum's queue defers the read until the current work on the UI thread has
     * finished, so the count comes from the fragment at mLastSelectPos as it stands then. A count
     * of 0 or a non-list fragment hides the label; 25 rows shows num_of_row formatted with 25.
     */
    private void refreshTopRowNum() {
        try {
            mTvRecordNum.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Fragment fragment = mFragments.get(mLastSelectPos);
                        if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                            int count = ((NewWorkSheetViewRecordListFragment) fragment).getRowCount();
                            if (count == 0) {
                                mTvRecordNum.setVisibility(View.GONE);
                            } else {
                                mTvRecordNum.setVisibility(View.VISIBLE);
                                mTvRecordNum.setText(getString(R.string.num_of_row, count));
                            }
                        } else {
                            mTvRecordNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the row count only when the change belongs to the view at mLastSelectPos; an
     * out-of-range position throws and is printed.
     */
    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        try {
            Fragment fragment = mFragments.get(mLastSelectPos);
            if (mWorkSheetViews != null && mWorkSheetViews.size() > 0 && mWorkSheetViews.get(mLastSelectPos).viewId.equals(event.viewId)) {
                refreshTopRowNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a record created from this fragment's current view with auto-submit set, the create
     * screen reopens by simulating the add-record click, which forwards mShowContinueCreate and
     * the event's count. The flag is then cleared again.
     */
    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        if (event.check(NewWorkSheetViewTabFragment.class, getCurrentWroksheetView().viewId)) {
            mIsAutoCreate = event.mIsAutoSubmit;
            mAutoCount = event.mAutoCount;
            if (mIsAutoCreate) {
                mTvAddRecord.performClick();
            }
            mIsAutoCreate = false;
        }
    }

    /**
     * Linear search of the live template by control id. Returns null for an empty id, for no
     * match, or when the template is null and the loop throws.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if (!TextUtils.isEmpty(controlId)) {
            try {
                for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                    if (control.mControlId.equals(controlId)) {
                        return control;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds the view menu afresh each time and shows it titled with the current view name; every
     * choice dismisses the sheet after its action. Nothing is shown while there are no tabs.
     */
    private void showViewMoreActionBottomSheet() {
        if (!mFragments.isEmpty()) {
            initViewMoreItem();
            new TitleBottomSheet.Builder(getActivity())
                    .setSheetTitle(getCurrentWroksheetView().name)
                    .setEntityList(mViewMoreItemsList)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int id, BottomSheetDialog dialog) {
                            switch (id) {
                                // Opens view settings for the current view, saving the template
                                // snapshot and firstEntity to the holder first.
                                case ITEM_RENAME:
                                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                                    Bundler.addWorkSheetViewActivity(getCurrentWroksheetView(), null, mWorkSheetDetailInfo.mProjectId, mAppId, mWorkSheetId)
                                            .start(getActivity());
                                    break;
                                case ITEM_SHARE:
                                    showShareDialog();
                                    break;
                                case ITEM_COPY:
                                    // Copy and delete go through the presenter; success arrives at
                                    // copyViewSuccess or deleteViewSuccess, which edit the tab
                                    // lists.
                                    mPresenter.copyWorksheetView(getCurrentWroksheetView().viewId, mAppId);
                                    break;
                                case ITEM_DELETE:
                                    showConfirmDeleteDialog(getCurrentWroksheetView());
                                    break;
                                case ITEM_BATCH_SELECT:
                                    // Batch select puts the record list into check mode and asks
                                    // the host activity, whichever of the two known types it is,
                                    // to switch into check mode as well.
                                    try {
                                        INewWorkSheetViewRecordListView fragment = getFragmentByIndex(mCurrentIndex);
                                        if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                            ((NewWorkSheetViewRecordListFragment) fragment).setListCheckMode(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                                        ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
                                    } else if (getActivity() instanceof AppDetailActivity) {
                                        ((AppDetailActivity) getActivity()).changeToCheckMode(true);
                                    }
                                    break;
                                case ITEM_VIEW_PHOTO:
                                        // Offered only for grade-view tabs by initViewMoreItem.
                                        getFragmentByIndex(mViewPager.getCurrentItem()).viewPhoto();
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * With neither edit nor remove permission a message is shown. Otherwise the batch operation
     * screen opens with the current view, control permissions and both flags, after the template
     * snapshot is saved to the holder. A null mViewPermission does nothing.
     */
    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if (workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
            if (!canEdit && !canDelete) {
                showMsg(R.string.no_view_edit_delete_permission);
            } else {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                Bundler.worksheetRecordBatchOperationActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class, "", new WorksheetRecordFilter()
                        , mGetType, mAppId, getCurrentWroksheetView().viewId, null, getCurrentWroksheetView()
                        , mControlPermissions, canEdit, canDelete)
                        .mEntityname(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mEntityname : "")
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .start(getActivity());
            }
        }
    }

    /**
     * A loading dialog covers the asynchronous capture of mLlScreenShot into an image. On success
     * the share screen receives the image path, with share range 2 passed as the shared-to-all
     * flag. A failed capture only hides the loading dialog.
     */
    private void showShareDialog() {
        showLoadingDialog();
        AppUtil.saveViewToBimapCallBack(mLlScreenShot, getActivity(), new PixelShot.PixelShotListener() {
            @Override
            public void onPixelShotSuccess(String path) {
                hideLoadingDialog();
                String worksheetId = mWorkSheetId;
                boolean isSharedToAll = mWorkSheetDetailInfo.mShareRange == 2;
                Bundler.worksheetShareActivity(NewWorkSheetViewTabFragment.class, null, worksheetId, isSharedToAll, mAppId, getCurrentWroksheetView().viewId, mWorkSheetDetailInfo.groupId)
                        .mWorksheetName(getCurrentWroksheetView().name)
                        .mImageUrl(path)
                        .start(getActivity());
            }

            @Override
            public void onPixelShotFailed() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * The new view, its fragment and its title are appended at the same index, the offscreen limit
     * grows to keep every tab alive, and the pager jumps to the last position. Custom tab views
     * are then rebuilt because the TabLayout repopulates its tabs when the adapter changes.
     */
    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        if (workSheetView != null) {
            //添加一个副本，添加后应定位到该副本
            mWorkSheetViews.add(workSheetView);
            mFragments.add((Fragment) createFragment(workSheetView));
            mTitles.add(handleWorksheetName(workSheetView));
            refreshOffLimit();
            mAdapter.notifyDataSetChanged();
            mCurrentIndex = mFragments.size() - 1;
            mViewPager.setCurrentItem(mCurrentIndex);
            setUpTabBadge();
        }
    }

    /**
     * Setting the offscreen limit to the number of views keeps every child fragment alive, so
     * per-tab state survives switching; 5 views gives a limit of 5.
     */
    private void refreshOffLimit() {
        try {
            mViewPager.setOffscreenPageLimit(mWorkSheetViews.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a copy made on another screen, but only when it belongs to this worksheet.
     */
    @Subscribe
    public void onEventCopyViewSuccess(EventCopyViewSuccess event) {
        if (event.workSheetId.equals(mWorkSheetId)) {
            copyViewSuccess(event.workSheetView);
        }
    }

    /**
     * Asks for confirmation before the presenter deletes the given view; dismissing the dialog
     * does nothing.
     */
    private void showConfirmDeleteDialog(WorkSheetView workSheetView) {
        new DialogBuilder(getActivity())
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    /**
     * Removes the view whose id matches from all three aligned lists at one index, then selects
     * the first tab. Only the first match is removed because the loop breaks.
     */
    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        //删除一个副本，删除后应定位到主视图
        for (Iterator<WorkSheetView> it = mWorkSheetViews.iterator(); it.hasNext(); ) {
            WorkSheetView wView = it.next();
            // The index is taken before it.remove(), so the same position applies to mTitles and
            // mFragments.
            int index = mWorkSheetViews.indexOf(wView);
            if (workSheetView.viewId.equals(wView.viewId)) {
                it.remove();
                mTitles.remove(index);
                mFragments.remove(index);
                mAdapter.notifyDataSetChanged();
                mCurrentIndex = 0;
                mViewPager.setCurrentItem(mCurrentIndex);
                setUpTabBadge();
                break;
            }
        }
    }

    /**
     * Parses the detail switches, then adds entries for admins and owners only. Settings and copy
     * need the app neither locked nor expired. Share is offered, except on stage and grade views,
     * when no switches are set or the view-share switch is open. Photo viewing is added for grade
     * tabs, and delete when more than one view exists. A table view also gets batch select at
     * index 2 when the list has more than one entry: [settings, share, copy, delete] becomes
     * [settings, share, batch, copy, delete]; an empty list gets batch alone.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.parseSwitch();
        }

        if (isAdminOrOnwer()) {
            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_RENAME, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            // no sharing for stage and grade views
            if (getCurrentWroksheetView().viewType != 1 && getCurrentWroksheetView().viewType != 2) {
                if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                    mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_SHARE, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                } else if (mWorkSheetDetailInfo.mSwitchViewShareOpen) {
                    mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_SHARE, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                }
            }

            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_COPY, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }

            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetGradeViewRecordListView) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_VIEW_PHOTO, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            }

            if (mWorkSheetViews != null
                    && mWorkSheetViews.size() > 1
                    && !mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_DELETE, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, 0xffff0000));
            }
        }
        if (getCurrentWroksheetView().isTable()) {
            if (mViewMoreItemsList.size() > 1) {
                mViewMoreItemsList.add(2, new TitleBottomSheetEntity(ITEM_BATCH_SELECT, getString(R.string.batch_select_record), R.drawable.ic_batch));
            } else {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(ITEM_BATCH_SELECT, getString(R.string.batch_select_record), R.drawable.ic_batch));
            }
        }
    }

    /**
     * Reads the sort control and direction from the fragment at mCurrentIndex, so the sort dialog
     * opens with that tab's own sort.
     */
    private void resetSort() {
        mSelectControlId = getFragmentByIndex(mCurrentIndex).getSortControlId();
        isAsnc = getFragmentByIndex(mCurrentIndex).isAsnc();
    }

    /**
     * Needs the template and a selected view; the snapshot is saved under a key built from the
     * view's worksheet id, and the dialog answers through EventWorksheetSortSelected with this
     * class as sender.
     */
    private void showSortDialog() {
        if (mTemplateEntity != null && mWorkSheetView != null) {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, this.getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Copies the filter state of the fragment at mCurrentIndex into the shared fields and marks
     * only the cached filter with the matching id as selected, clearing the flag on all others.
     */
    public void resetFilter() {
        mIsMy = getFragmentByIndex(mCurrentIndex).isMy();
        mIsUnread = getFragmentByIndex(mCurrentIndex).isUnread();
        mFilterId = getFragmentByIndex(mCurrentIndex).getFilterId();
        mFilterItems = getFragmentByIndex(mCurrentIndex).getFilterItems();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList workSheetFilterList : mWorkSheetFilters) {
                if (workSheetFilterList.filterId.equals(mFilterId)) {
                    workSheetFilterList.isSelected = true;
                } else {
                    workSheetFilterList.isSelected = false;
                }
            }
        }
    }

    /**
     * Returns null when index is not below the fragment count, e.g. index 3 with 3 tabs; a
     * negative index still throws from List.get. Every element is cast to
     * INewWorkSheetViewRecordListView, the type createFragment returns.
     */
    public INewWorkSheetViewRecordListView getFragmentByIndex(int index) {
        return mFragments.size() > index ? (INewWorkSheetViewRecordListView) mFragments.get(index) : null;
    }

    /**
     * Starts loading with a worksheet detail request; the tabs are built in renderWorkSheetDetail
     * once that detail is delivered.
     */
    @Override
    protected void initData() {
        L.d("崩溃测试:", "tabactivity:initdata(), appid:" + mAppId + "  mAppworksheet:" + mAppWorkSheet);
        mPresenter.getWorkSheetDetail(mWorkSheetId);
    }

    /**
     * Requests the view list again without reloading the worksheet detail or template.
     */
    public void onlyRefreshViews() {
        mPresenter.getWorkSheetViews(mAppId, mWorkSheetId);
    }

    /**
     * The detail, control permissions and pristine control copies in newControls are stored before
     * renderWorkSheetViews, because createFragment passes the permissions to each tab and calls
     * initTmplateControls, which clones newControls. The add button shows when adding is allowed,
     * and also needs the create-row switch once any switch is configured. After the tabs exist it
     * selects mCurrentViewId, opens comments if requested and requests record history.
     */
    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData) {
        mWorkSheetDetailInfo = appDetailDataWorksheetData.mWorkSheetDetail;
        // firstEntity gets two shallow copies of the template control list; system controls are
        // appended only to mShowControls, leaving mStageShowControls as the plain template list.
        WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
        worksheetRecordListEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        worksheetRecordListEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mShowControls);
        firstEntity = worksheetRecordListEntity;
        mWorkSheetDetailInfo.parseSwitch();
        mAppDetailData = appDetailDataWorksheetData.mAppDetailData;
        refreshTabLayoutStyle();
        // The app id from the detail replaces the argument value for all later requests and holder
        // keys.
        mAppId = mWorkSheetDetailInfo.appId;
        mIvViewAll.setVisibility(View.VISIBLE);
        if (mWorkSheetDetailInfo.isSwitchEmpty()) {
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd ? View.VISIBLE : View.GONE);
        } else {
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen ? View.VISIBLE : View.GONE);
        }
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
        mTemplateEntity = mWorkSheetDetailInfo.template;
        if (mWorkSheetDetailInfo.template.mControls != null) {
            newControls = new ArrayList<>();
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                newControls.add(control.clone());
            }
        }
        refreshDesc();
        mControlPermissions = appDetailDataWorksheetData.controlPermissions;
        renderWorkSheetViews(mWorkSheetDetailInfo.mWorkSheetViews);
        // The optional initial view is matched by id after the tabs exist; if nothing matches, the
        // earlier selection stays.
        if (!TextUtils.isEmpty(mCurrentViewId)) {
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                if (workSheetView.viewId.equals(mCurrentViewId)) {
                    mCurrentIndex = mWorkSheetViews.indexOf(workSheetView);
                    mViewPager.setCurrentItem(mWorkSheetViews.indexOf(workSheetView));
                    break;
                }
            }
        }
        // The add button is labelled with the worksheet's entity name.
        mTvAddRecord.setText(mWorkSheetDetailInfo.mEntityname);
        if (mIntoComment && mWorkSheetDetailInfo != null) {
            intoCommentActivity();
        }
        // Requests record history with the default sort JSON and the current mIsMy and mIsUnread
        // state, passing 2 when mIsMy is set and 1 otherwise.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1,
                1, WorkSheetControlUtils.getDefaultSortJsonString(), "", mIsUnread, false, mGetType, mAppId, "", null, null, mTemplateEntity);
    }

    /**
     * Unregisters from the event bus joined in initInjector, so no event reaches this fragment
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Returns the view name unchanged as the tab title; a null name makes the StringBuilder
     * constructor throw.
     */
    public String handleWorksheetName(WorkSheetView workSheetView) {
        StringBuilder sb = new StringBuilder(workSheetView.name);
        return sb.toString();
    }

    /**
     * Rebuilds all tabs from the given list: a fragment and title per view, a new adapter, an
     * offscreen limit equal to the view count, and tabs bound to the pager. The view id saved
     * under the worksheet id picks the starting tab; views [A, B, C] with B saved give
     * defaultIndex 1. A null or empty list hides the bottom bar, shows a message and leaves an
     * empty list.
     */
    @Override
    public void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViews) {
        mFragments.clear();
        mTitles.clear();
        mWorkSheetViews = workSheetViews;
        if (mWorkSheetViews != null && !mWorkSheetViews.isEmpty()) {
            String localViewId = util().preferenceManager().uGet(mWorkSheetId, "");
            int defaultIndex = 0;
            for (WorkSheetView workSheetView : workSheetViews) {
                // The template snapshot is saved to the holder before each fragment is created.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                if (workSheetViews.indexOf(workSheetView) == 0) {
                    // The first view becomes mWorkSheetView, so fragment creation and the action
                    // bar have a selected view before any page event fires.
                    mWorkSheetView = workSheetView;
                    mFragments.add((Fragment) createFragment(workSheetView));
                } else {
                    mFragments.add((Fragment) createFragment(workSheetView));
                }
                mTitles.add(handleWorksheetName(workSheetView));
                try {
                    // Matching the saved id sits in a try, so a view with a null id is skipped
                    // instead of stopping the loop.
                    if (!TextUtils.isEmpty(localViewId) && workSheetView.viewId.equals(localViewId)) {
                        defaultIndex = workSheetViews.indexOf(workSheetView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter uses the child fragment manager, so the tab fragments belong to this
            // fragment rather than to the host activity.
            mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(workSheetViews.size());
            mTabLayout.setupWithViewPager(mViewPager);
            setUpTabBadge();
            try {
                // mCurrentIndex is reused only while still in range; a saved view then overrides
                // it. defaultIndex 0 means no saved view or the first view, so no jump is needed.
                if (mCurrentIndex < mWorkSheetViews.size()) {
                    mViewPager.setCurrentItem(mCurrentIndex);
                }
                if (defaultIndex != 0) {
                    mCurrentIndex = defaultIndex;
                    mViewPager.setCurrentItem(defaultIndex);
                    refreshOffLimit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Second page listener: records the selection and saves the selected view id under the
            // worksheet id, which the next renderWorkSheetViews reads back to reopen the same tab.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentIndex = position;
                    util().preferenceManager().uPut(mWorkSheetId, mWorkSheetViews.get(position).viewId);//缓存当前视图id
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Applies the calendar or list layout for the initially selected tab.
            refreshCalendarIconShow();
            onCalendarSelect(null, false);
        } else {
            mLlBottomActionBar.setVisibility(View.GONE);
            showMsg(R.string.no_worksheet_views);
            mWorkSheetViews = new ArrayList<>();
        }
    }

    /**
     * Recomputes the calendar controls when an event for this worksheet asks for it.
     */
    @Subscribe
    public void onEventRefreshCalendarTab(EventRefreshCalendarTab event) {
        if (event.worksheetId.equals(mWorkSheetId)) {
            refreshCalendarIconShow();
        }
    }

    /**
     * Installs a freshly inflated custom view on every tab after first detaching any previous
     * custom view from its parent. It is needed after each adapter change because the TabLayout
     * repopulates its tabs from the adapter.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View existView = tab.getCustomView();
                if (existView != null) {
                    ViewParent parent = existView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(existView);
                    }
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    /**
     * Inflates the tab layout without a parent and colors the title as selected or not by
     * comparing with the pager's current item, using the same colors as onTabSelectedListener;
     * position 2 while page 2 is current gets the selected color.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_worksheet_tab, null);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
        if (isAppDetailParentActivity()) {
            mTvName.setTextColor(mViewPager.getCurrentItem() == position ? res().getColor(R.color.white) : res().getColor(R.color.white_alpha70));
        } else {
            mTvName.setTextColor(mViewPager.getCurrentItem() == position ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_sub));
        }
        String title = mTitles.get(position);
        mTvName.setText(title);
        return view;
    }

    /**
     * Chooses between the app-colored tab scheme used inside AppDetailActivity and the white
     * scheme.
     */
    private boolean isAppDetailParentActivity() {
        return getActivity() instanceof AppDetailActivity;
    }

    /**
     * Resets the live template to a shallow copy of newControls, then returns a separate entity
     * holding clones with empty mSunRows, sorted by the controls' natural order, plus the template
     * id, name, source id and version. It needs a loaded detail, since both mTemplateEntity and
     * newControls come from it. Callers can filter the returned list without touching the live
     * template.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (mTemplateEntity.mControls != null && !mTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl worksheetTemplateControl : mTemplateEntity.mControls) {
                WorksheetTemplateControl control = worksheetTemplateControl.clone();
                control.mSunRows = new ArrayList<>();
                templateEntity.mControls.add(control);
            }
        }
        Collections.sort(templateEntity.mControls);
        templateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        templateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        templateEntity.mSourceId = mTemplateEntity.mSourceId;
        templateEntity.mVersion = mTemplateEntity.mVersion;
        return templateEntity;
    }

    /**
     * Stores the fetched filters; once non-null, the filter button opens the dialog instead of
     * fetching.
     */
    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mWorkSheetFilters = workSheetFilterLists;
    }

    /**
     * Removes an attached filter dialog before showing a new one, so only one is attached, and
     * needs the template and detail. The dialog gets the cached filters, the shared filter state,
     * the current user's contact id and the role type, and answers through events tagged with this
     * class.
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetailInfo != null) {
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorkSheetId, null, mWorkSheetFilters,
                        mIsUnread, mIsMy, mFilterId, this.getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                        .mAppId(mAppId)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .mPermissionType(mWorkSheetDetailInfo.mRoleType)
                        .create();
                mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Passes the just-created filter id once so the dialog can mark it, then clears it.
     */
    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    /**
     * Inflates the menu only outside check mode, so invalidating the menu while checking leaves
     * none of these items. The more item is always hidden, and inside AppDetailActivity the
     * statistics icon is white; menuReport is kept so showJoinAppView can hide it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (!mCheckMode) {
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_new_worksheet_tab, menu);
            menuReport = menu.findItem(R.id.work_sheet_statistic);
            MenuItem menuMore = menu.findItem(R.id.menu_more);
            if (getActivity() instanceof AppDetailActivity) {
                menuReport.setIcon(R.drawable.ic_statistical_white);
            }
            menuMore.setVisible(false);
        }
    }

    /**
     * Statistics needs the loaded detail and saves the template snapshot first; the default
     * handling then runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                showMoreBottomSheet();
                break;
            case R.id.work_sheet_statistic:
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    Bundler.workSheetStatisticActivity(mWorkSheetId , mAppId, null)
                            .mProjectId(mWorkSheetDetailInfo.mProjectId)
                            .start(getActivity());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleAllSelectDatas() {
        if (mFragments.get(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            ((NewWorkSheetViewRecordListFragment) mFragments.get(mCurrentIndex)).changeAllSelected(mIsAllSelected);
        }
    }

    /**
     * Builds the worksheet menu only while it is empty, so entries reflect the detail at first
     * use. Admins and owners get settings and recycle bin, and one comment/log entry is added
     * whose label depends on which switches are open: both, comment only or log only. No comment
     * entry is added when both are closed.
     */
    private void initMoreMenuData() {
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.parseSwitch();
            if (mMoreEntityList.isEmpty()) {
                if (isAdminOrOnwer()) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(WORKSHEET_SETTING, getString(R.string.worksheet_setting), R.drawable.ic_rename));
                }
                if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(VIEW_COMMENT_LOG, getString(R.string.view_comment_log), R.drawable.ic_task_comment_9e));
                } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(VIEW_COMMENT_LOG, getString(R.string.view_comment), R.drawable.ic_task_comment_9e));
                } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(VIEW_COMMENT_LOG, getString(R.string.view_log), R.drawable.ic_task_comment_9e));
                }
                if (isAdminOrOnwer()) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(RECYCLE_BIN, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                }
            }
        }
    }

    /**
     * Adds a details icon with 4dp padding to the host's title view when the description is not
     * empty and the host is NewWorkSheetViewTabActivity, through whichever of the two base classes
     * exposes barTitleView. An empty description leaves any icon already present.
     */
    public void refreshDesc() {
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc)) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                if (getActivity() instanceof BaseActivityNoShadowV2) {
                    if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                        Drawable drawable = res().getDrawable(R.drawable.ic_details);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                        ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    if (getActivity() instanceof BaseActivityV2) {
                        if (((BaseActivityV2) getActivity()).barTitleView != null) {
                            Drawable drawable = res().getDrawable(R.drawable.ic_details);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                            ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                }
            }
        }

    }

    /**
     * Opens the description dialog only when a description exists, passing whether the user is an
     * admin or owner.
     */
    public void toolbarTextClick() {
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc)) {
            WorkSheetDescrptionDialogFragment workSheetDescrptionDialogFragment = Bundler.workSheetDescrptionDialogFragment(mWorkSheetDetailInfo.mDesc, isAdminOrOnwer(), 0)
                    .create();
            workSheetDescrptionDialogFragment.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * True for role types 1 and 2; needs the loaded detail.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetailInfo.mRoleType == 2
                || mWorkSheetDetailInfo.mRoleType == 1;
    }

    /**
     * Opens the error screen with the result code and the worksheet id, then closes this screen.
     */
    @Override
    public void intoErrorActivity(int resultCode) {
        Bundler.workSheetRowErrorActivity(resultCode).mWorksheetId(mWorkSheetId).start(getActivity());
        finishView();
    }

    /**
     * Replaces the content with the error panel and hides the add button, bottom bar and
     * statistics item. When a share url was passed, a dialog offers opening it in the web view,
     * and choosing that also closes this screen.
     */
    @Override
    public void showJoinAppView() {
        mViewPager.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mTvAddRecord.setVisibility(View.GONE);
        mLlBottomActionBar.setVisibility(View.GONE);
        if (menuReport != null) {
            menuReport.setVisible(false);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            new DialogBuilder(getActivity())
                    .title(R.string.no_permission_worksheet_ask_title)
                    .positiveText(R.string.view_by_web)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            Bundler.webViewActivity(mShareUrl, NewWorkSheetViewTabFragment.class, null)
                                    .mNoParseUrlLoad(true)
                                    .start(getActivity());
                            finishView();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends a new description to the presenter; renderDescResult stores it only when the result is
     * true.
     */
    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Override
    public void renderDescResult(boolean result, String desc) {
        if (result) {
            mWorkSheetDetailInfo.mDesc = desc;
        }
    }

    /**
     * Shows the worksheet menu built by initMoreMenuData; the recycle bin, settings and comment
     * entries each save the data they need to the holder before starting their screen.
     */
    private void showMoreBottomSheet() {
        initMoreMenuData();
        if (mWorkSheetDetailInfo != null) {
            new TitleBottomSheet.Builder(getActivity())
                    .setSheetTitle(mWorkSheetDetailInfo.mName)
                    .setEntityList(mMoreEntityList)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int id, BottomSheetDialog dialog) {
                            switch (id) {
                                case RECYCLE_BIN:
                                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                    Bundler.worksheetRecycleBinActivity(mWorkSheetId, WorkSheetRecordHistoryListActivity.class, null,
                                            new WorksheetRecordFilter(), mWorkSheetDetailInfo.mRoleType, mGetType, mWorkSheetDetailInfo.mEntityname, null,
                                            mAppId, mWorkSheetView)
                                            .start(getActivity());
                                    break;
                                case WORKSHEET_SETTING:
                                    if (mWorkSheetDetailInfo != null) {
                                        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                                        Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock(), mIsAppExpire()).start(getActivity());
                                    }
                                    break;
                                case VIEW_COMMENT_LOG:
                                    if (mWorkSheetDetailInfo != null) {
                                        intoCommentActivity();
                                    }
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * False until the app detail is loaded, so no action is blocked for expiry before then;
     * mIsAppLock behaves the same way.
     */
    private boolean mIsAppExpire() {
        return mAppDetailData != null ? mAppDetailData.isExpire() : false;
    }

    private boolean mIsAppLock() {
        return mAppDetailData != null ? mAppDetailData.isLock() : false;
    }

    /**
     * Packs the app, view and worksheet ids as JSON for the comment screen; the view id is an
     * empty string when no view is selected.
     */
    private void intoCommentActivity() {
        WorkSheetModularIds workSheetModularIds = new WorkSheetModularIds();
        workSheetModularIds.appId = mAppId;
        workSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        workSheetModularIds.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        Bundler.workSheetCommentActivity(mWorkSheetDetailInfo, new Gson().toJson(workSheetModularIds)).start(getActivity());
    }

    /**
     * Returns the view under the pager's current item; with no views, ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public WorkSheetView getCurrentWroksheetView() {
        return mWorkSheetViews.get(mViewPager.getCurrentItem());
    }

    /**
     * Remembers the new filter id for marking and reloads the filter list.
     */
    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mWorkSheetId, false, refreAdapter);
    }

    /**
     * Events carry the sender class, so only saves started from this fragment create a filter
     * here.
     */
    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (event.mClass.equals(this.getClass())) {
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId);
        }
    }

    /**
     * A created filter becomes the active one at once: the icon reflects it and the list is
     * reloaded so the dialog can mark it.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    //从筛选详情中确定过滤器
    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // The dialog is detached first, then the chosen state replaces the shared fields and is
        // applied to the current tab only; other tabs receive it when they are next selected.
        if (event.mClass.equals(this.getClass())) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            mIsUnread = event.isUnread;
            mIsMy = event.isMy;
            mFilterItems = event.mCustomFilterItems;
            mFilterId = event.mFilterId;
            if (getFragmentByIndex(mViewPager.getCurrentItem()) != null)
                getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
            refreshFilterIcon();
        }
    }

    /**
     * Gray icon for the default filter, blue otherwise, judged by the fragment at mCurrentIndex.
     */
    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        return getFragmentByIndex(mCurrentIndex).isDefaultFilter();
    }

    /**
     * Stores the chosen sort, applies it to the current tab along with that tab's default-filter
     * flag, then recolors the sort icon from the tab's own isDefaultSort.
     */
    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        if (this.getClass().equals(eventWorksheetSortSelected.mClass)) {
            mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
            isAsnc = eventWorksheetSortSelected.mNewAsnc;

            if (getFragmentByIndex(mViewPager.getCurrentItem()) != null)
                getFragmentByIndex(mViewPager.getCurrentItem()).confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
            refreshSortIcon(eventWorksheetSortSelected.mIsReset);
        }
    }

    //筛选详情中删除过滤器。
    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // Drops a filter deleted in the filter details from the cached list, matched by the
        // element's equals; nothing happens before the list is loaded.
        if (mWorkSheetFilters != null) {
            if (mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) != -1) {
                mWorkSheetFilters.remove(event.mWorkSheetFilterList);
            }
        }
    }

    /**
     * Replaces a saved filter at its existing index, so the cached order stays the same.
     */
    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters != null) {
            int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
            if (index != -1) {
                mWorkSheetFilters.remove(index);
                mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
            }
        }
    }

    /**
     * Gray when the tab at mCurrentIndex uses its default sort, blue otherwise.
     */
    private void refreshSortIcon(boolean isReset) {
        if (getFragmentByIndex(mCurrentIndex).isDefaultSort()) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    /**
     * Closes the screen when its worksheet is deleted, but only in the standalone activity; inside
     * AppDetailActivity the fragment stays.
     */
    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (event.mWorksheetId.equals(mWorkSheetId)) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                finishView();
            }
        }
    }

    /**
     * A reordering of this worksheet's views rebuilds the tabs from a fresh view list.
     */
    @Subscribe
    public void onEventSortViews(EventSortViews event) {
        if (event.workSheetId.equals(mWorkSheetId)) {
            onlyRefreshViews();
        }
    }

    /**
     * Removes the deleted view from all three aligned lists at the same index, resets the
     * offscreen limit and returns to the first tab; the adapter refresh and tab rebuild run even
     * when no view matched.
     */
    @Subscribe
    public void onEventDeleteWorksheetView(EventDeleteWorksheetView event) {
        if (event.workSheetId.equals(mWorkSheetId)) {
            //删除一个副本，删除后应定位到主视图
            for (Iterator<WorkSheetView> it = mWorkSheetViews.iterator(); it.hasNext(); ) {
                WorkSheetView wView = it.next();
                int index = mWorkSheetViews.indexOf(wView);
                if (event.viewId.equals(wView.viewId)) {
                    it.remove();
                    mTitles.remove(index);
                    mFragments.remove(index);
                    mCurrentIndex = 0;
                    refreshOffLimit();
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            setUpTabBadge();
        }
    }

    /**
     * Appends a view added for this app and worksheet as the last tab and selects it, keeping the
     * three lists aligned.
     */
    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess event) {
        if (event.mAppId.equals(mAppId)) {
            if (event.mWorkSheetId.equals(mWorkSheetId)) {
                if (event.mWorkSheetView != null) {
                    mWorkSheetViews.add(event.mWorkSheetView);
                    mTitles.add(handleWorksheetName(event.mWorkSheetView));
                    mFragments.add((Fragment) createFragment(event.mWorkSheetView));
                    refreshOffLimit();
                    mAdapter.notifyDataSetChanged();
                    mCurrentIndex = mFragments.size() - 1;
                    mViewPager.setCurrentItem(mCurrentIndex);
                    setUpTabBadge();
                }
            }
        }
    }

    /**
     * Entering check mode stops paging and tab touches, since each touch listener returns the
     * captured flag and true consumes the touch. It swaps the bottom bar for the list action bar,
     * disables adding and the views button, and sets the action, edit and delete buttons from the
     * current list fragment before the permission reply refines edit and delete. Leaving it tells
     * the record list to exit its mode, and the menu is invalidated so onPrepareOptionsMenu hides
     * or restores the items.
     */
    public void changeToCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        getActivity().invalidateOptionsMenu();
        mViewPager.setScrollEnabled(!checkMode);
        mTabLayout.setEnabled(!checkMode);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = mTabLayout.getTabAt(i).view;
            if (view != null) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return checkMode;
                    }
                });
            }
        }
        mRlListActionBar.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        mIvViewAll.setEnabled(!checkMode);
        mTvAddRecord.setEnabled(!checkMode);
        mLlBottomActionBar.setVisibility(checkMode ? View.GONE : View.VISIBLE);
        if (checkMode) {
            mTvAction.setVisibility(isBtnEmpty() ? View.GONE : View.VISIBLE);
            mTvEditRow.setVisibility(canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canPiliangDelete() ? View.VISIBLE : View.GONE);
        }
        if (checkMode) {
            refershBottomActionBarShow();
        }
        if (!checkMode) {
            if (mFragments.get(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                ((NewWorkSheetViewRecordListFragment) mFragments.get(mCurrentIndex)).exitChangeMode();
            }
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }


    //显示时需要控制显示自定义按钮，编辑和删除
    private void refershBottomActionBarShow() {
        mPresenter.getNewViewPermission(mAppId, mWorkSheetId, getCurrentWroksheetView().viewId);
    }

    /**
     * A null mViewPermission leaves the edit and delete buttons as changeToCheckMode set them.
     */
    @Override
    public void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if (workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canDelete = workSheetViewPermissionData.mViewPermission.canRemove;
            mTvEditRow.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False unless the current tab is a record list whose own isBtnEmpty reports true, so the
     * action button stays visible on other tab types.
     */
    public boolean isBtnEmpty() {
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).isBtnEmpty();
    }

    /**
     * Non-list tabs give false here and in canPiliangDelete, hiding edit and delete until the
     * permission reply arrives.
     */
    public boolean canPiliangEdit() {
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangDelete();
    }

    /**
     * More than 1000 selected rows gray out edit and action: 1001 uses the disabled color, 1000
     * the normal text color. Only the color changes, not the enabled state.
     */
    public void updateBtnStatus(int size) {
        mTvEditRow.setTextColor(size > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
        mTvAction.setTextColor(size > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
    }

    /**
     * Implemented by myScrollListener below and handed to record-list fragments in createFragment.
     */
    public interface OnRecyclerViewScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    /**
     * Hides the view action bar when the list scrolls up and shows it on scroll down;
     * onPageSelected also shows it again on a tab change.
     */
    public OnRecyclerViewScrollListener myScrollListener = new OnRecyclerViewScrollListener() {
        @Override
        public void onScrollUp() {
            if (mRlViewActionBar.getVisibility() == View.VISIBLE) {
                mRlViewActionBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollDown() {
            if (mRlViewActionBar.getVisibility() == View.GONE) {
                mRlViewActionBar.setVisibility(View.VISIBLE);
            }
        }
    };

    public WorksheetRecordListEntity getFirstEntity() {
        return firstEntity;
    }

    /**
     * Only a non-null calendar changes the label. A date in the current year shows the
     * DateUtil.chineseNumber entry at month minus 1 with the month suffix, so month 3 reads index
     * 2. Another year shows the year, year suffix, month number and month suffix.
     */
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (calendar != null) {
            java.util.Calendar currentCal = java.util.Calendar.getInstance();
            if (calendar == null) {
                int month = currentCal.get(java.util.Calendar.MONTH);
                mTvCurrentYearMonth.setText(DateUtil.chineseNumber[month] + res().getString(R.string.month));
            } else if (calendar.getYear() == currentCal.get(java.util.Calendar.YEAR)) {
                int month = calendar.getMonth() - 1;
                mTvCurrentYearMonth.setText(DateUtil.chineseNumber[month] + res().getString(R.string.month));
            } else {
                mTvCurrentYearMonth.setText(calendar.getYear() + res().getString(R.string.year) + calendar.getMonth() + res().getString(R.string.month));
            }
        }
    }

    /**
     * Chooses the child by viewType: 1 stage, 2 grade, 4 calendar container, and 0, 3 or any other
     * value a record list. All but the default case get this fragment as container, the 0 and 3
     * lists also get the scroll listener and worksheet info, and grade gets worksheet info. Except
     * for stage views, the template snapshot is saved first. Relies on mWorkSheetView and
     * mWorkSheetDetailInfo being set.
     */
    public INewWorkSheetViewRecordListView createFragment(WorkSheetView workSheetView) {
        INewWorkSheetViewRecordListView recordListView;
        switch (workSheetView.viewType) {
            case 0:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                recordListView = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, workSheetView, mControlPermissions, mIsAppExpire()).create();
                ((NewWorkSheetViewRecordListFragment) recordListView).setWorksheetInfo(mWorkSheetDetailInfo);
                ((NewWorkSheetViewRecordListFragment) recordListView).setOnRecyclerScrollListener(myScrollListener);
                ((NewWorkSheetViewRecordListFragment) recordListView).setContainerView(this);
                break;
            case 1:
                recordListView = Bundler.workSheetStageViewRecordListFragment(mAppId, mAppWorkSheet, workSheetView, mControlPermissions
                        , mWorkSheetViews.size() > 1, mIsAppLock(), mIsAppExpire()).create();
                ((WorkSheetStageViewRecordListFragment) recordListView).setContainerView(this);
                break;
            case 2:
                WeakDataHolder.getInstance().saveData(WorkSheetGradeViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                recordListView = Bundler.workSheetGradeViewRecordListFragment(mAppId, mAppWorkSheet, workSheetView, mControlPermissions
                        , mWorkSheetViews.size() > 1, mIsAppLock(), mIsAppExpire()).create();
                ((WorkSheetGradeViewRecordListFragment) recordListView).setWorksheetInfo(mWorkSheetDetailInfo);
                ((WorkSheetGradeViewRecordListFragment) recordListView).setContainerView(this);
                break;
            case 3:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                recordListView = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, workSheetView, mControlPermissions, mIsAppExpire()).create();
                ((NewWorkSheetViewRecordListFragment) recordListView).setWorksheetInfo(mWorkSheetDetailInfo);
                ((NewWorkSheetViewRecordListFragment) recordListView).setOnRecyclerScrollListener(myScrollListener);
                ((NewWorkSheetViewRecordListFragment) recordListView).setContainerView(this);
                break;
            case 4:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + workSheetView.viewId, initTmplateControls());
                recordListView = Bundler.workSheetCalendarViewContainerFragment(mAppId, mAppWorkSheet
                        , workSheetView, isAdminOrOnwer(), mWorkSheetDetailInfo.mProjectId).create();
                ((WorkSheetCalendarViewContainerFragment) recordListView).setContainerView(this);
                break;
            default:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                recordListView = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, workSheetView, mControlPermissions, mIsAppExpire()).create();
                break;
        }
        return recordListView;
    }

    /**
     * Swaps in the edited view at the same index in all three lists with a newly created fragment,
     * then refreshes the adapter and tabs. The loop stops at the first match, so the list is not
     * walked further after being edited.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId)) {
            if (event.mWorkSheetId.equals(mWorkSheetId)) {
                if (event.mWorkSheetView != null) {
                    for (WorkSheetView workSheetView : mWorkSheetViews) {
                        int index = mWorkSheetViews.indexOf(workSheetView);
                        if (workSheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                            mWorkSheetViews.remove(workSheetView);
                            mWorkSheetViews.add(index, event.mWorkSheetView);
                            mTitles.remove(index);
                            mTitles.add(index, handleWorksheetName(event.mWorkSheetView));
                            mFragments.remove(index);
                            mFragments.add(index, (Fragment) createFragment(event.mWorkSheetView));
                            refreshOffLimit();
                            mAdapter.notifyDataSetChanged();
                            setUpTabBadge();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the template blocks template-dependent actions until initData has reloaded the
     * detail and rebuilt the tabs.
     */
    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        mTemplateEntity = null;
        initData();
    }

    /**
     * Returns the current child's own menu state, or false when that fragment is missing or the
     * lookup throws.
     */
    public boolean isMenuShowing() {
        boolean showing = false;
        try {
            INewWorkSheetViewRecordListView fragment = (INewWorkSheetViewRecordListView) mFragments.get(mCurrentIndex);
            showing = fragment.isMenuShowing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showing;
    }

    Unbinder unbinder;

    /**
     * Binds the ButterKnife views to the layout created by the base class; the unbinder is
     * released in onDestroyView, after which the bound views must not be used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces the entity built in renderWorkSheetDetail with the one the presenter delivers.
     */
    @Override
    public void renderFirstEntity(WorksheetRecordListEntity firstEntity) {
        this.firstEntity = firstEntity;
    }

    /**
     * Swaps in a refreshed detail, keeps the old app id when the new one is empty, and redraws the
     * title.
     */
    @Override
    public void refreshDetailTitle(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetailInfo = workSheetDetail;
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.appId)) {
            mAppId = workSheetDetail.appId;
        }
        refreshTitle();
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    /**
     * Stops further taps on the apply-to-join button.
     */
    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }
}
