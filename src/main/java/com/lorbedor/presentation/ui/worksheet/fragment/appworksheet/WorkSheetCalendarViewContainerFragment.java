/*
 * Hosts a worksheet view's calendar inside one frame. The frame holds a month child, a day child
 * created on first use, or an error child when the view's begin-date control id is not found among
 * the worksheet's controls. setView loads the cached template and builds the control list, and the
 * lazy load then calls refreshViewShow to choose and add the child. A click on the type toggle
 * flips mIsDayView, updates the icon and shows or hides the two calendar children. Selected dates
 * from the current child are forwarded to the parent tab fragment when one is set. An update event
 * for the same app, worksheet and view replaces mWorkSheetView and rebuilds the children.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarViewContainerFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {
    @Inject
    IWorkSheetCalendarViewContainerPresenter mPresenter;
    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.rl_change_clendar_type)
    RelativeLayout mRlChangeClendarType;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    Unbinder unbinder;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean isAdminOrOwner;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    /**
     * Marked not required and initialised to 1; initData passes it as the type argument of the
     * record query.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    /**
     * Parent tab fragment that receives date selections; it may stay null, so every forward checks
     * it first.
     */
    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * Read from WeakDataHolder in setView and saved back under the same key before the error or
     * day child is created.
     */
    public WorksheetTemplateEntity mTemplateEntity;
    /**
     * The template's controls plus the system controls; refreshViewShow searches it for the
     * begin-date control.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    /**
     * True while the day child is current and false for the month child; clicks toggle it and
     * smoothToDayCalendarView forces it on.
     */
    public boolean mIsDayView;
    /**
     * Created on the first switch to day view; refreshViewShow removes it and sets it back to
     * null.
     */
    private WorkSheetCalendarDayViewFragment mCalendarDayViewFragment;
    private WorkSheetCalendarMonthViewFragment mCalendarMonthViewFragment;
    private WorkSheetCalendarViewErrorFragment mErrorFragment;
    private Gson mGson;
    private boolean hasError;
    /**
     * Last count given to loadNoScheduledCount; 0 until that call.
     */
    private int mNoScheduledCount;

    public int getNoScheduledCount() {
        return mNoScheduledCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_container;
    }

    @Override
    protected void initInjector() {
        // Must run before anything reads mAppWorkSheet, mWorkSheetView, mAppId or the other @Arg
        // fields.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroyView, so bus events reach this fragment only
        // between the two calls.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The key joins the record-list template prefix, the app id and the worksheet id. Any
            // failure is only logged and leaves mTemplateEntity null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is rebuilt from empty on each call, so repeated calls do not pile up duplicate
        // controls.
        if (mAllControls != null) {
            mAllControls.clear();
        }
        try {
            // A null template throws here; the exception is only logged, and mAllControls stays
            // empty, without system controls either.
            mAllControls.addAll((Collection) mTemplateEntity.mControls.clone());
            WorkSheetControlUtils.addSystemControls(mAllControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initClick();
    }

    /**
     * Removes every existing child, then adds either the error child or a new month child. The
     * choice depends on whether the view's begindate id names a control in mAllControls. When a
     * day child existed, the mode is also reset to month and the icon updated, so the toggle
     * starts from month again.
     */
    private void refreshViewShow() {
        try {
            if (mCalendarDayViewFragment != null) {
                // The old children are removed before the new one is added. The month child is
                // shown next, and a later switch to day view builds a new day child.
                getChildFragmentManager().beginTransaction().remove(mCalendarDayViewFragment).commitAllowingStateLoss();
                mCalendarDayViewFragment = null;
                mIsDayView = false;
                refreshTypeIcon();
            }
            if (mCalendarMonthViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarMonthViewFragment).commitAllowingStateLoss();
            }
            if (mErrorFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mErrorFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // begindate holds the id of the control that supplies each record's start date; the lookup
        // below matches it against mAllControls.
        String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mAllControls, beginId);
        if (startControl == null ) {
            showErrorFragment();
        } else {
            showCalendarFragment();
        }
    }

    /**
     * Clears the error flag and shows the toggle again, since showErrorFragment hides it. A new
     * month child is created on every call.
     */
    private void showCalendarFragment() {
        hasError = false;
        mRlChangeClendarType.setVisibility(View.VISIBLE);
        mCalendarMonthViewFragment = Bundler.workSheetCalendarMonthViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
        mCalendarMonthViewFragment.setContainerView(this);
        try {
            getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mContainerView != null) {
            // commitAllowingStateLoss only schedules the add, so the month child's selection is
            // read in a posted runnable rather than right away.
            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);

                }
            });
        }
    }

    /**
     * Hides the type toggle, since there is no calendar to switch. The template is saved under the
     * shared key before the error child is created. EventRefreshCalendarTab is then posted with
     * the worksheet id.
     */
    private void showErrorFragment() {
        hasError = true;
        mRlChangeClendarType.setVisibility(View.GONE);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
        mErrorFragment = Bundler.workSheetCalendarViewErrorFragment(mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, mProjectId).create();
        getChildFragmentManager().beginTransaction().add(R.id.frame_container, mErrorFragment).addToBackStack(null).commitAllowingStateLoss();

        MDEventBus.getBus().post(new EventRefreshCalendarTab(mAppWorkSheet.workSheetId));
    }

    /**
     * Delegates to whichever child mIsDayView marks as current, and does nothing if that child has
     * not been created yet.
     */
    public void moveCurrentDay() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                mCalendarDayViewFragment.moveCurrentDay();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                mCalendarMonthViewFragment.moveCurrentDay();
            }
        }
    }

    private void initClick() {
        // Each click toggles the mode. Two clicks return to month view with the day child hidden,
        // not removed, so it keeps its state.
        RxViewUtil.clicks(mRlChangeClendarType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsDayView = !mIsDayView;
                refreshTypeIcon();
                changeFragmentShow();
            }
        });
    }

    /**
     * On the first entry into day view, the day child is created and added. Then day is shown and
     * month hidden, each in its own back-stack transaction. Going back to month only swaps
     * visibility. After either swap, the parent is told the new child's selection with isClick
     * false.
     */
    private void changeFragmentShow() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment == null) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                mCalendarDayViewFragment = Bundler.workSheetCalendarDayViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
                mCalendarDayViewFragment.setContainerView(this);
                try {
                    getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the day child was just added, this show is committed right after that add
            // transaction.
            getChildFragmentManager().beginTransaction().show(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().hide(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(mCalendarDayViewFragment.getSelectCalendar(), false);
            }
        } else {
            // This branch runs only when the mode was day before the toggle. The day child is then
            // non-null, because the day branch created it and refreshViewShow resets the mode
            // whenever it clears the child.
            getChildFragmentManager().beginTransaction().hide(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().show(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);
            }
        }
    }

    /**
     * Returns the current child's selected date. It returns null when that child has not been
     * created, for example while the error child is shown.
     */
    public Calendar getSelectCalendar() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                return mCalendarDayViewFragment.getSelectCalendar();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                return mCalendarMonthViewFragment.getSelectCalendar();
            }
        }
        return null;
    }

    /**
     * The icon shows the mode a tap will switch to: the month icon while in day view, the day icon
     * while in month view.
     */
    private void refreshTypeIcon() {
        mIvIcon.setImageResource(mIsDayView ? R.drawable.ic_calendar_month_view : R.drawable.ic_calendar_day_view);
    }

    @Override
    protected void initData() {
        // The sort string is always empty. The filter JSON and the template passed here are
        // whatever setView loaded, so they are null-based if that lookup failed.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, getSortJsonString(), getFilterControlItemsJson(),
                false, false, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);
        super.initData();
    }

    @Override
    public void loadNoScheduledCount(int count) {
        mNoScheduledCount = count;
        MDEventBus.getBus().post(new EventNoScheduledCountLoaded(count, mWorkSheetView.viewId, mAppWorkSheet.workSheetId));
    }

    @Override
    protected void initLazyData() {
        // The children are built on the lazy load rather than in setView, so a fragment that is
        // never shown does not add them.
        refreshViewShow();
    }

    private String getSortJsonString() {
        // No sort is applied; the query always receives an empty sort string.
        return "";
    }

    /**
     * Builds the empty-time filter on the begin control when the view has both begin and end dates
     * or only a begin date. Otherwise the filter goes on the end control. The user's filter items
     * are converted and placed before that filter in the same JSON array; with none, only
     * noScheduledFilters is serialised.
     */
    private String getFilterControlItemsJson() {
        // One Gson instance is created on first use and reused by later calls.
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> noScheduledFilters = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> filters = new ArrayList<>();
        if (mWorkSheetView.hasWorkSheetAdvanceSetting() &&
                mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) {
            WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
        } else if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
            WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
        } else {
            WorkSheetControlUtils.addOneTimeEmptyFilter(noScheduledFilters, mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate, mTemplateEntity);

        }
        String s;
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            uploadItems.addAll(noScheduledFilters);
            s = mGson.toJson(uploadItems);
        } else {
            s = mGson.toJson(noScheduledFilters);
        }
        return s;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout. The unbinder is kept so
        // onDestroyView can clear the three view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // Requires the same app id, worksheet id and view id, so events for other views leave this
        // one unchanged.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId) && event.mWorkSheetView != null
                && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            mWorkSheetView = event.mWorkSheetView;
            // A new view definition can change the begin-date control, so the children are
            // rebuilt. This may switch between the calendar and the error child.
            refreshViewShow();
        }
    }

    /**
     * From here through isAsnc, each view-interface method is a no-op or returns null or false.
     */
    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void intoErrorActivity(int resultCode, String entityname) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {

    }

    @Override
    public void updateEntityName(String entityname) {

    }

    @Override
    public void setMoreItemVisible(int batch, boolean show) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {

    }

    @Override
    public void showLoadMoreError(boolean b) {

    }

    @Override
    public void confirmFilter(boolean isMy, boolean mIsUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {

    }

    @Override
    public void resetFilterAndRefresh() {

    }

    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {

    }

    @Override
    public void resetSort() {

    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, WorksheetRecordListEntity entity) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public Boolean isAsnc() {
        return null;
    }

    /**
     * Optional. Without it, date selections and mode switches are not forwarded, because each
     * forward checks for null.
     */
    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        mContainerView = newWorkSheetViewTabFragment;
    }

    /**
     * The month and day children receive this fragment through setContainerView(this). Their
     * selections are passed on to the parent with the click flag unchanged, and any exception from
     * the parent is logged.
     */
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        try {
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(calendar, isClick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces day view and creates the day child if it does not exist yet. The move is posted,
     * because the add and show transactions are only scheduled by changeFragmentShow. If day view
     * is already current, the show/hide swap simply runs again.
     */
    public void smoothToDayCalendarView(Calendar calendar) {
        try {
            mIsDayView = true;
            refreshTypeIcon();
            changeFragmentShow();
            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mCalendarDayViewFragment.moveToSelectCalendar(calendar);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the error child is the one shown; showing the calendar resets it.
     */
    public boolean isError() {
        return hasError;
    }
}
