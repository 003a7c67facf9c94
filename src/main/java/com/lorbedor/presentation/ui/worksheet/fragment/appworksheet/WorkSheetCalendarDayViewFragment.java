/*
 * Shows a month or week calendar of worksheet records, with the records of the selected day listed
 * below it. Records are fetched one month at a time through the presenter. Each year-month key is
 * added to mLoadYearMonthList when requested, and mBeginDataTime/mEndDataTime hold the range of
 * the latest request. Results arrive in loadData, which merges them into mEntities by row id,
 * refreshes the day list, and builds calendar markers on a worker thread before posting them back
 * to the calendar view. Selecting a day, scrolling to one and receiving a record-created event all
 * feed into this same path.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetCalendarDayViewFragment extends BaseFragmentNoShdow implements IWorkSheetCalendarViewView {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @Inject
    IWorkSheetCalendarViewPresenter mPresenter;

    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    /**
     * Passed to the presenter and to the detail screen. Because the argument is optional, it stays
     * 1 when absent.
     */
    @Arg
    @Required(false)
    int mGetType = 1;

    Unbinder unbinder;

    private WorkSheetCalendarBottomRowAdapter mBottomRowAdapter;
    /**
     * Every record loaded so far, across all fetched months. Both the day list and the calendar
     * markers are derived from it.
     */
    private ArrayList<WorksheetRecordListEntity> mEntities = new ArrayList<>();

    private WorkSheetCalendarViewContainerFragment mContainerView;

    public WorksheetTemplateEntity mTemplateEntity;

    /**
     * Bounds of the month being requested, formatted as yyyy-MM-dd HH:mm:ss. Each fetch overwrites
     * them, and getData then reads them.
     */
    public String mBeginDataTime = "";
    public String mEndDataTime = "";

    /**
     * Year and month joined without a separator, so 2024 and 3 give "20243". A key in this list
     * means that month has already been requested.
     */
    private ArrayList<String> mLoadYearMonthList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_day_view;
    }

    @Override
    protected void initInjector() {
        // Injection and bus registration happen here. The registration pairs with the unregister
        // in onDestroyView, so onRowCreatedEvent only receives events in between.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Builds the default range for the current month. For 15 March 2024 the start is
        // 2024-03-01 00:00:00. Adding a month and subtracting a day gives 31 March, and setting
        // hour 24 rolls the lenient Calendar on to 2024-04-01 00:00:00, which becomes the end.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//1日
        calendar.set(Calendar.HOUR_OF_DAY, 0);//0时
        calendar.set(Calendar.MINUTE, 0);//0分
        calendar.set(Calendar.SECOND, 0);//0秒
        calendar.set(Calendar.MILLISECOND, 0);//0毫秒
        mBeginDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);//当月最后一天
        calendar.set(Calendar.HOUR_OF_DAY, 24);//24时
        mEndDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        L.d("日历视图获取数据时间:" + mBeginDataTime + " ~ " + mEndDataTime);

        try {
            // The template is looked up under a key made of TEMPLATE_ID, the app id and the
            // worksheet id. If the lookup throws, mTemplateEntity stays null and is still passed
            // on to the presenter.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBottomRowAdapter = new WorkSheetCalendarBottomRowAdapter(mWorkSheetView);
        mRecyclerView.setAdapter(mBottomRowAdapter);

        int currentYear = calendar.get(Calendar.YEAR);
        // Lets the calendar scroll 50 years either side of the year held by calendar.
        mCalendarView.setRange(currentYear - 50, 1, 1, currentYear + 50, 12, -1);
        // Queued on the view's message queue, so it runs after the current setup pass. It hides
        // the configured weekdays and, when unlunar is "1", the lunar dates.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday)) {
                    mCalendarView.setUnWeekStr(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday);
                }
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar) && "1".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)) {
                    mCalendarView.setHideLunar(true);
                }
            }
        });
        initClick();
    }

    private void initClick() {
        mBottomRowAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside the list throws inside the try, so the click does nothing
                // beyond printing the stack trace.
                if (mBottomRowAdapter.getDataList() != null) {
                    try {
                        WorksheetRecordListEntity entity = mBottomRowAdapter.getDataList().get(position);
                        String rowId = entity.getRowId();
                        // Opens the record detail screen for the clicked row, passing along this
                        // fragment's class, the app id and the view.
                        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                                .mRowId(rowId)
                                .mSourceId(mAppWorkSheet.workSheetId)
                                .isFromHistoryList(false)
                                .mClass(WorkSheetCalendarDayViewFragment.class)
                                .mAppId(mAppId)
                                .mWorkSheetView(mWorkSheetView)
                                .start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mBottomRowAdapter.setOnExpandClickListener(new WorkSheetCalendarBottomRowAdapter.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                // Tapping the expand control toggles the calendar between its expanded and shrunk
                // states.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
            }
        });
        mCalendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                mBottomRowAdapter.setIsMonthView(isMonthView);
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(final com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The container, if one was set through setContainerView, is notified first. The
                // list update and any fetch are posted, so they run after this callback returns.
                if (mContainerView != null) {
                    mContainerView.onCalendarSelect(calendar, isClick);
                }
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        onCalendarViewSelect(calendar);
                        checkNeedLoadData(calendar);
                    }
                });
            }
        });
    }

    /**
     * Returns null before the views are bound and after they are unbound.
     */
    public com.haibin.calendarview.Calendar getSelectCalendar() {
        if (mCalendarView != null) {
            return mCalendarView.getSelectedCalendar();
        }

        return null;
    }

    private void checkNeedLoadData(com.haibin.calendarview.Calendar mCalendar) {
        // If the month of mCalendar was already requested, nothing happens. Otherwise the
        // begin/end range is rebuilt for that month the same way as in setView, and then fetched.
        String currentYearMonth = String.valueOf(mCalendar.getYear()) + String.valueOf(mCalendar.getMonth());
        if (mLoadYearMonthList.contains(currentYearMonth)) {//当前月数据加过载了
            return;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mCalendar.getYear());
            // The calendar view's months run from 1 to 12 (see setRange), while java.util.Calendar
            // counts from 0, hence the minus one. For a day in May 2024 this sets the range
            // 2024-05-01 00:00:00 to 2024-06-01 00:00:00.
            calendar.set(Calendar.MONTH, mCalendar.getMonth() - 1);
            calendar.set(Calendar.DATE, 1);//1日
            calendar.set(Calendar.HOUR_OF_DAY, 0);//0时
            calendar.set(Calendar.MINUTE, 0);//0分
            calendar.set(Calendar.SECOND, 0);//0秒
            calendar.set(Calendar.MILLISECOND, 0);//0毫秒
            mBeginDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);//当月最后一天
            calendar.set(Calendar.HOUR_OF_DAY, 24);//24时
            mEndDataTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            getData(mCalendar);
        }

    }

    private void onCalendarViewSelect(com.haibin.calendarview.Calendar calendar) {
        // The lunar label joins the year text from DateUtil.getGanZhi, the chineseNumber entry for
        // the lunar month (lunar month 1 reads index 0) and DateUtil's lunar day string.
        String cyclical = DateUtil.getGanZhi(calendar.getYear()) + "年";
        String chinaMonthString = DateUtil.chineseNumber[calendar.getLunarCalendar().getMonth() - 1] + "月";
        String chinaDayString = DateUtil.getLunarChinaDayString(calendar.getLunarCalendar().getDay());

        // Records are taken from mEntities alone, so a day shows only what has already been
        // loaded. loadData calls this method again after each merge.
        ArrayList<WorksheetRecordListEntity> currentDayEntities = WorkSheetControlUtils.getRecordByCalendarView(mEntities, mWorkSheetView, new Date(calendar.getTimeInMillis()));
        String dayOfWeek = DateUtil.getDayViewYangliString(getActivity(), new Date(calendar.getTimeInMillis()));
        String lunStr = cyclical + chinaMonthString + chinaDayString;
        mBottomRowAdapter.setDataList(currentDayEntities, dayOfWeek, lunStr, calendar);
        L.d("");
    }

    @Override
    protected void initData() {
        getData(null);
    }

    private void getData(com.haibin.calendarview.Calendar mCalendar) {
        // With a null argument, as passed from initData, the key is the calendar's current year
        // and month, and the range is whatever setView computed.
        String currentYearMonth = String.valueOf(mCalendarView.getCurYear()) + String.valueOf(mCalendarView.getCurMonth());
        if (mCalendar != null) {
            currentYearMonth = String.valueOf(mCalendar.getYear()) + String.valueOf(mCalendar.getMonth());
        }
        // The month is marked before the request is made, so selecting it again does not start a
        // second request, even while the first one is still pending.
        mLoadYearMonthList.add(currentYearMonth);
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, false, mGetType, mAppId, mWorkSheetView.viewId, mWorkSheetView, mTemplateEntity, mBeginDataTime, mEndDataTime);
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> entities) {

        //去掉已经存在的记录
        if (mEntities != null && mEntities.size() > 0 && entities != null && entities.size() > 0) {
            // Drops incoming records whose row id already exists in mEntities, so reloading a
            // month or adding the same record twice does not duplicate rows. Duplicates within the
            // incoming list itself are kept.
            for (WorksheetRecordListEntity oriEntity : mEntities) {
                Iterator<WorksheetRecordListEntity> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    WorksheetRecordListEntity entity = iterator.next();
                    if (oriEntity.getRowId().equals(entity.getRowId())) {
                        iterator.remove();
                    }
                }
            }
        }

        if (mEntities == null) {
            mEntities = new ArrayList<>();
        }

        if (entities != null) {
            mEntities.addAll(entities);
        }

        // Refreshes the day list for whichever day is selected, using the merged records.
        onCalendarViewSelect(mCalendarView.getSelectedCalendar());


        // A copy of mEntities is read on this thread, so later loadData calls on the main thread
        // may change the list freely.
        final ArrayList<WorksheetRecordListEntity> entitiesCopy = new ArrayList<>(mEntities);
        // Grouping records into calendar markers runs off the main thread. Only setSchemeDate is
        // posted back, because views must be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                map = WorkSheetControlUtils.getCalendarSchemeMap(entitiesCopy, mWorkSheetView, true);
                Map<String, com.haibin.calendarview.Calendar> finalMap = map;
                L.d("日历视图：数据组装完毕");
                try {
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            L.d("日历视图：开始渲染");
                            mCalendarView.setSchemeDate(finalMap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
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
        // Releases the views bound in onCreateView and undoes the bus registration made in
        // initInjector.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment workSheetCalendarViewContainerFragment) {
        mContainerView = workSheetCalendarViewContainerFragment;
    }

    public void moveToSelectCalendar(com.haibin.calendarview.Calendar calendar) {
        // Besides scrolling with animation, this refreshes the day list and fetches the month if
        // needed, without relying on a selection callback.
        mCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);

        onCalendarViewSelect(calendar);
        checkNeedLoadData(calendar);
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Acts only on records created from the tab fragment for this same view id. The template
        // is attached before the presenter adds the record, and the result comes back through
        // renderAddSuccess.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, null);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities) {
        // Added records go through the same merge as fetched ones, so a row that is already
        // present is not added again.
        loadData(entities);
    }
}
