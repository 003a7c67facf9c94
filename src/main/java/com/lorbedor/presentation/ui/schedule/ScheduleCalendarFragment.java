/*
 * Shows a month calendar above a list of the schedules for the selected day. onViewCreated sets up
 * the calendar, the list and the listeners. initData then asks the presenter for the month on
 * display and selects today. The presenter answers through showSchedules with a map keyed by
 * "yyyy-MM-dd" strings, which replaces data, marks those days on the event decorator and refreshes
 * the list. Paging to another month reloads through updateData, and tapping a day only filters the
 * map that is already loaded.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.decorators.CurrentMonthDayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.LunarTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.MDEventDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.ReminderDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.TodayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.WeekendsTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.formatter.ColorWeekDayFormatter;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RequireBundler
public class ScheduleCalendarFragment extends BaseFragmentV2 implements IScheduleCalendarView, OnDateSelectedListener, OnMonthChangedListener {
    /**
     * Filled by the Dagger injection in initInjector; bindPresenter hands it the argument fields
     * and returns it.
     */
    @Inject
    IScheduleCalendarPresenter mPresenter;

    public static final String TAG = ScheduleCalendarFragment.class.getSimpleName();

    @BindView(R.id.mcv)
    MaterialCalendarView mMcv;

    @BindView(R.id.rv_frag_schedule_calendar)
    RecyclerView rvSchedule;

    @BindView(R.id.rl_frag_calendar_container)
    RelativeLayout mRelativeLayout;

    /**
     * Kept in a field, unlike the other decorators, because updateCalendar clears and refills its
     * dates on every load.
     */
    private final MDEventDecorator mEventDecorator = new MDEventDecorator();

    @Arg
    @Required(value = false)
    int mType = 0;

    @Arg
    @Required(value = false)
    ArrayList<Contact> contactList;

    @Arg
    @Required(value = false)
    Class clazz;

    @Arg
    @Required(value = false)
    String id;

    /** 列表形式（2:可以选择日程）*/
    @Arg
    @Required(value = false)
    int listType = 0;

    private ScheduleListAdapter scheduleListAdapter;
    /**
     * Holds the rows for the selected day. It is cleared and refilled in place, and the click
     * handler indexes it directly, so a click position refers to this list.
     */
    private ArrayList<ScheduleDetailVM> scheduleCurrentList = new ArrayList<>();

    /**
     * Set only through setSelected. It is formatted as yyyy-MM-dd to look up the day's entries in
     * data.
     */
    private Calendar calSelected;
    private int curYear;
    /**
     * Holds the schedules of the month on display, keyed by day as yyyy-MM-dd. It is replaced as a
     * whole on each matching showSchedules call.
     */
    private HashMap<String, List<ScheduleDetailVM>> data = new HashMap<>();
    /**
     * Maps a month key formatted as yyyy-MM to that month's day map. It is filled by showSchedules
     * and cleared only by updateData(true).
     */
    private HashMap<String, Map<String, List<ScheduleDetailVM>>> allData = new HashMap<>();
    /**
     * Stays at -1 until the first updateData reads the month from the calendar.
     */
    private int curMonth = -1;

    /**
     * Stores the day, rebuilds the list for it and asks the activity to rebuild its options menu.
     * That menu can read the new day through getCalSelected.
     */
    public void setSelected(CalendarDay date) {
        calSelected = date.getCalendar();
        updateScheduleList();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: setListener registers the click handler on scheduleListAdapter, which
        // initRecyclerView creates.
        super.onViewCreated(view, savedInstanceState);
        initCalendarView();
        initRecyclerView();
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_calendar_new;
    }

    @Override
    protected void initInjector() {
        // bindPresenter reads mPresenter and the @Arg fields, so both of these injections must
        // have run before it.
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected IPresenter bindPresenter() {
        mPresenter.init(mType, contactList, clazz, id);
        return mPresenter;
    }

    @Override
    public void initData() {
        // Loads the month currently shown without clearing the cache, then moves the calendar to
        // today and selects it.
        updateData(false);
        jumpToToday();
    }

    /**
     * The year and month come from the page the calendar is showing, not from the selected day.
     * The same pair is sent to the presenter and comes back in showSchedules, where it is used to
     * reject stale results. When isClearData is true, the month cache is emptied first and the
     * flag is also passed on to the presenter.
     */
    public void updateData(boolean isClearData) {
        if (isClearData) allData.clear();
        curMonth = mMcv.getCurrentDate().getMonth();
        curYear = mMcv.getCurrentDate().getYear();
        updateTitle(curMonth, curYear);

        mPresenter.loadMonthSchedules(mMcv.getCurrentDate().getCalendar(), isClearData, curYear, curMonth);
    }

    public void setListener() {
        mMcv.setOnDateChangedListener(this);
        mMcv.setOnMonthChangedListener(this);

        scheduleListAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current rows, such as -1 or an index left over
                // after the list shrank.
                if (position < 0 || position >= scheduleCurrentList.size()) return;

                // Entries that come from a task open the task checklist by their id. All other
                // entries go through the privacy and listType checks below.
                if (scheduleCurrentList.get(position).getData().isFromTask){
                    Bundler.newTaskDetailCheckListActivity(scheduleCurrentList.get(position).getData().id)
                        .start(getActivity());
                }
                else {
                    ScheduleDetail scheduleDetail = scheduleCurrentList.get(position).getData();
                    // A private entry whose name equals the localized "busy" text only shows a
                    // toast and opens nothing.
                    if(getString(R.string.busy).equals(scheduleDetail.name) && scheduleDetail.isPrivate){
                        Toastor.showSingletonToast(getActivity(),getString(R.string.schedule_not_visible_when_private));
                    }else{
                        // In list type 2, the selection mode named in the field comment, the
                        // chosen schedule is posted on the event bus together with the clazz and
                        // id arguments. The hosting activity is then finished instead of opening
                        // the detail screen.
                        if (listType == 2) {
                            ScheduleSelectEvent selectEvent = new ScheduleSelectEvent();
                            selectEvent.mScheduleDetailVM = VMUtil.toVM(scheduleDetail, ScheduleDetailVM.class);
                            selectEvent.mClass = clazz;
                            selectEvent.mId = id;
                            MDEventBus.getBus().post(selectEvent);
                            getActivity().finish();
                        } else {
                            Bundler.scheduleDetailActivity()
                                    .recurTime(scheduleCurrentList.get(position).getData().recurringTime)
                                    .scheduleDetailVM(VMUtil.toVM(scheduleDetail, ScheduleDetailVM.class))
                                    .start(getActivity());
                        }
                    }
                }
            }
        });
    }

    private void initCalendarView() {
        // Posting defers the widget setup to a later message on this thread's looper, so it runs
        // after onViewCreated has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mMcv.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                mMcv.setSelectedDate(Calendar.getInstance().getTime());
                mMcv.setTopbarVisible(false);
                mMcv.setSelectionColor(res().getColor(R.color.calendar_day_select_bg));
                mMcv.setDateTextAppearance(R.style.DateTextAppearance);
                mMcv.setWeekDayTextAppearance(R.style.WeekHeaderTextAppearance);
                mMcv.setWeekDayFormatter(new ColorWeekDayFormatter(getResources().getStringArray(R.array.week_day),
                        res().getColor(R.color.calendar_header_normal_text),
                        res().getColor(R.color.calendar_header_holiday_text)));
                // Converts 40 dp to pixels for the current density; at a density of 2.0 that gives
                // 80 px.
                mMcv.setWeekDayHeight((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                mMcv.setCalendarPadding(px, px);
                // Each day tile is one seventh of the screen width in portrait, or of the screen
                // height in landscape. For example, a width of 1080 px gives 1080 / 7 = 154 px
                // after truncation.
                if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                    mMcv.setTileHeight(getResources().getDisplayMetrics().widthPixels / 7);
                }else{
                    mMcv.setTileHeight(getResources().getDisplayMetrics().heightPixels / 7);
                }
                mMcv.setWeekDayBottomLineColor(res().getColor(R.color.calendar_weekday_line));
                // mEventDecorator is added here once; later loads only change its dates and call
                // invalidateDecorators.
                mMcv.addDecorators(
                        new LunarTextDecorator(res().getColor(R.color.calendar_day_normal_month_bottom_text),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics())),
                        new ReminderDecorator(res().getColor(R.color.calendar_reminder),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())),
                        new CurrentMonthDayDecorator(res().getColor(R.color.calendar_day_current_month_text),
                                res().getColor(R.color.calendar_day_current_month_bottom_text)),
                        new WeekendsTextDecorator(res().getColor(R.color.calendar_day_holiday_text), 0),
                        mEventDecorator,
                        new TodayDecorator(res().getColor(R.color.calendar_day_today_bg),
                                res().getColor(R.color.calendar_day_today_text),
                                res().getColor(R.color.calendar_day_today_bottom_text)));
            }
        });
    }

    public void jumpToToday(){
        // Does nothing while the calendar view is not bound. Otherwise it pages to today's month,
        // selects today and rebuilds the list for it.
        if(mMcv!=null) {
            CalendarDay day = CalendarDay.today();
            mMcv.setCurrentDate(day);
            mMcv.setSelectedDate(day);
            setSelected(day);
        }
    }

    public Calendar getCalSelected() {
        return calSelected;
    }

    /**
     * 初始化复用控件
     */
    private void initRecyclerView() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSchedule.setItemAnimator(new DefaultItemAnimator());
        scheduleListAdapter = new ScheduleListAdapter(getActivity(), scheduleCurrentList, false);
        rvSchedule.setAdapter(scheduleListAdapter);
        // Posted to the RecyclerView's queue, so the glow color is applied on a later pass rather
        // than during setup.
        rvSchedule.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(rvSchedule, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });
    }

    /**
     * A second load of the same month replaces the earlier map stored under its yyyy-MM key.
     */
    private void addScheduleList(String date, Map<String, List<ScheduleDetailVM>> map) {
        allData.put(date, map);
    }

    private void updateScheduleList() {
        // Does nothing before initRecyclerView has created the adapter. A day with no key in data
        // produces an empty list, so the rows of the previous day are removed.
        if(scheduleListAdapter!=null){
            scheduleCurrentList.clear();
            List<ScheduleDetailVM> list = data.get(DateUtil.getStr(calSelected.getTime(), "yyyy-MM-dd"));
            scheduleCurrentList.addAll(list == null ? new ArrayList<ScheduleDetailVM>() : list);

            scheduleListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the marked days from the keys of data. Each key is parsed back with the same
     * yyyy-MM-dd pattern, the calendar is redrawn, and the list is refreshed for the selected day.
     */
    private void updateCalendar() {
        mEventDecorator.clearAll();
        for (String key : data.keySet()) {
            CalendarDay calendarDay = CalendarDay.from(DateUtil.getDate(key,
                    "yyyy-MM-dd"));
            mEventDecorator.addDate(calendarDay);
        }
        mMcv.invalidateDecorators();
        updateScheduleList();
    }

    @Override
    public void showSchedules(Map<String, List<ScheduleDetailVM>> scheduleDateMap, int year, int month) {
        // Drops any result for a month other than the page now shown. If the user pages forward
        // while the earlier month is still loading, that earlier result arrives with the old month
        // and is ignored.
        if (year != mMcv.getCurrentDate().getYear() || month != mMcv.getCurrentDate().getMonth())
            return;
        String date = DateUtil.getStr(mMcv.getCurrentDate().getCalendar().getTime(), "yyyy-MM");
        addScheduleList(date, scheduleDateMap);

        // The map is replaced, not merged, so only the days of the current month stay marked.
        data.clear();
        data.putAll(scheduleDateMap);
        updateCalendar();
    }

    @Override
    public void showLoadingFail(final boolean isClearData) {
        // The retry action repeats updateData with the same isClearData flag. Any exception while
        // building or showing the Snackbar is printed and swallowed, so in that case no message
        // appears.
        try {
            Snackbar.make(mRelativeLayout, getString(R.string.schedule_data_loaded_failed_retry), Snackbar.LENGTH_LONG).setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateData(isClearData);
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle(int month, int year) {
        // The title is only forwarded when the host activity implements IScheduleTitleView;
        // otherwise nothing happens.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(month, year);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Decorators are redrawn on both selection and deselection, but only a selection changes
        // the listed day.
        widget.invalidateDecorators();
        if (selected) {
            setSelected(date);
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Reloads the month now on display and keeps the cached months.
        updateData(false);
    }

    /**
     * Returns -1 until updateData has run once.
     */
    public int getCurMonth() {
        return curMonth;
    }

    public int getCurYear() {
        return curYear;
    }

}
