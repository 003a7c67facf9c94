/*
 * The records received so far live in mEntities, and the months already requested live in
 * mLoadYearMonthList; both only grow while the page lives. initData requests the current month
 * using the range setView computed. Each later selection goes through checkNeedLoadData, which
 * sets the range with setMonthRange and calls getData for any month not yet listed. Records come
 * back through loadData, or through renderAddSuccess for rows created in this view's tab; both
 * merge into mEntities and redraw the grid marks. Selections are also passed to the container
 * fragment when one has been set.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Month view of a worksheet calendar: the month grid marked with the records of each day. Records
 * are loaded one month at a time as the user moves through months; a tap on a day opens that day
 * in the day view of the container.
 */
@RequireBundler
public class WorkSheetCalendarMonthViewFragment extends BaseFragmentNoShdow implements IWorkSheetCalendarViewView {
    /**
     * Set by ButterKnife in onCreateView and nulled by the unbinder in onDestroyView, which is why
     * the background work in loadData checks it.
     */
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IWorkSheetCalendarViewPresenter mPresenter;

    /**
     * Arguments filled by Bundler.inject; getData reads mAppWorkSheet and mWorkSheetView with no
     * null check, so both must be supplied.
     */
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    @Arg
    @Required(false)
    int mGetType = 1;

    Unbinder unbinder;

    /**
     * Grows across months; a new batch never adds a record whose rowId is already held here.
     */
    private ArrayList<WorksheetRecordListEntity> mEntities = new ArrayList<>();

    private WorkSheetCalendarViewContainerFragment mContainerView;

    /**
     * Looked up in setView; stays null if the lookup misses or throws, and is passed on as it is.
     */
    public WorksheetTemplateEntity mTemplateEntity;

    /**
     * Begin and end of the month to request, as yyyy-MM-dd HH:mm:ss strings set by setMonthRange.
     */
    public String mBeginDataTime = "";
    public String mEndDataTime = "";

    /**
     * Months already requested, keyed by year and month joined ("20241" for January 2024).
     */
    private ArrayList<String> mLoadYearMonthList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_month_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Pairs with the unregister in onDestroyView; onRowCreatedEvent receives events only in
        // between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0 and setMonthRange counts from 1, hence the +1: March reads
        // as 2 here and is passed as 3.
        setMonthRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

        try {
            // The key joins TEMPLATE_ID, the app id and the worksheet id. Any exception, a failed
            // cast included, is printed and leaves mTemplateEntity null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int currentYear = calendar.get(Calendar.YEAR);
        // Navigation spans fifty years on either side of the current year, from January to
        // December.
        mCalendarView.setRange(currentYear - 50, 1, 1, currentYear + 50, 12, -1);
        // Posted so the settings are applied after the calendar view has been laid out.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                // Both settings are optional: with no advance setting the calendar keeps its
                // defaults, and lunar text is hidden only when unlunar is exactly "1".
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday)) {
                    mCalendarView.setUnWeekStr(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday);
                }
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && "1".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)) {
                    mCalendarView.setHideLunar(true);
                }
            }
        });
        initClick();
    }

    private void initClick() {
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(final com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (mContainerView != null) {
                    mContainerView.onCalendarSelect(calendar, isClick);
                    // A tapped day is opened in the day view, which lists that day's records.
                    if (isClick) {
                        mContainerView.smoothToDayCalendarView(calendar);
                    }
                }
                // Runs whether or not the selection was a tap, and with or without a container.
                checkNeedLoadData(calendar);
            }
        });
    }

    public com.haibin.calendarview.Calendar getSelectCalendar() {
        if (mCalendarView != null) {
            return mCalendarView.getSelectedCalendar();
        }
        return null;
    }

    /**
     * Sets mBeginDataTime and mEndDataTime to the month given, from the 1st at 00:00 to the 1st of
     * the next month at 00:00; month runs from 1 to 12.
     */
    private void setMonthRange(int year, int month) {
        // Calendar resolves its fields only at getTime, so setting DATE to 1 after MONTH keeps a
        // 31st from spilling into the next month. Month 12 gives the 1st of December to the 1st of
        // January, because add rolls the year over.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mBeginDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        calendar.add(Calendar.MONTH, 1);
        mEndDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Loads a month only the first time one of its days is selected.
     */
    private void checkNeedLoadData(com.haibin.calendarview.Calendar calendar) {
        // The library's month goes to setMonthRange unchanged, and that method takes months 1 to
        // 12, so the key uses the same 1-based month.
        String yearMonth = String.valueOf(calendar.getYear()) + String.valueOf(calendar.getMonth());
        if (!mLoadYearMonthList.contains(yearMonth)) {
            setMonthRange(calendar.getYear(), calendar.getMonth());
            getData(calendar);
        }
    }

    @Override
    protected void initData() {
        getData(null);
    }

    private void getData(com.haibin.calendarview.Calendar calendar) {
        String yearMonth = String.valueOf(mCalendarView.getCurYear()) + String.valueOf(mCalendarView.getCurMonth());
        if (calendar != null) {
            yearMonth = String.valueOf(calendar.getYear()) + String.valueOf(calendar.getMonth());
        }
        // Marked before the answer arrives, so a month is requested once while this page lives.
        mLoadYearMonthList.add(yearMonth);
        // The range sent is the one held in the begin and end fields, not one derived from the key
        // above.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, false, mGetType, mAppId, mWorkSheetView.viewId, mWorkSheetView, mTemplateEntity, mBeginDataTime, mEndDataTime);
    }

    /**
     * Merges new records into mEntities, dropping those whose rowId is already held, and marks the
     * grid again. The marks are built off the main thread and set on it.
     */
    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> entities) {
        // Only new items are removed, and they are removed from the list passed in. A held rowId
        // wins over a new one, while duplicates within one new batch are kept. The scan compares
        // pairs: 200 held and 50 new make up to 10,000 comparisons.
        if (mEntities.size() > 0 && entities != null && entities.size() > 0) {
            for (WorksheetRecordListEntity oriEntity : mEntities) {
                Iterator<WorksheetRecordListEntity> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(oriEntity.getRowId(), iterator.next().getRowId())) {
                        iterator.remove();
                    }
                }
            }
        }
        if (entities != null) {
            mEntities.addAll(entities);
        }
        // A copy goes to the thread, so later changes to mEntities do not reach the list it reads.
        final ArrayList<WorksheetRecordListEntity> allEntities = new ArrayList<>(mEntities);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, com.haibin.calendarview.Calendar> map = WorkSheetControlUtils.getCalendarSchemeMap(allEntities, mWorkSheetView, true);
                // The view may have been unbound by the time the marks are built. It is checked
                // again inside the post because onDestroyView can run in between.
                if (mCalendarView != null) {
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCalendarView != null) {
                                mCalendarView.setSchemeDate(map);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void moveCurrentDay() {
        mCalendarView.scrollToCurrent(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mCalendarView; the pending background work in loadData relies on seeing it as
        // null.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment containerFragment) {
        mContainerView = containerFragment;
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Only rows created from the tab for this same view are added here; the result comes back
        // through renderAddSuccess.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            // The template is attached before addRecord, so the new record carries the same
            // template that getData sends.
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, null);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities) {
        // New rows go through the same merge, so a row already held by rowId is not added twice.
        loadData(entities);
    }
}
