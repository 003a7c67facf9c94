/*
 * Drives a month calendar of schedules: it requests one month's schedules, groups them by day and
 * hands them to the view, then reloads the same month when schedule, task or category events
 * arrive on the event bus. init registers the presenter with the bus and destroy unregisters it,
 * so events reach it only between those calls. loadMonthSchedules remembers the calendar, year and
 * month it was last given, every event handler replays those values, and most handlers return
 * early until a month has been loaded.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.annotation.SuppressLint;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectColleagueEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;

public class ScheduleCalendarPresenter extends BaseSchedulePresenter<IScheduleCalendarView> implements IScheduleCalendarPresenter {

    private ScheduleListViewData mScheduleViewData;
    /**
     * Null until a ScheduleSelectCategoryEvent arrives; passed to the category helpers on every
     * load.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * Null or empty means the current user's own schedules, since getContactIds then falls back to
     * that account.
     */
    private List<Contact> mContactList;
    int mType;
    private Class mClass;
    private ScheduleSelectColleagueEvent mScheduleSelectColleagueEvent;
    private String mId;
    /**
     * Last calendar, year and month given to loadMonthSchedules, replayed by the event handlers to
     * reload the same month.
     */
    private Calendar mCalendar;
    private int mYear;
    private int mMonth;

    public ScheduleCalendarPresenter(ScheduleListViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int type, List<Contact> contactList, Class clazz, String id) {
        mType = type;
        mContactList = contactList;
        mClass = clazz;
        mId = id;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadMonthSchedules(Calendar calendar, boolean isClearData, int year, int month) {
        // Stored before the user check, so later event-driven reloads repeat this month even when
        // this call returns early.
        mCalendar = calendar;
        mYear = year;
        mMonth = month;
        if (getCurUser().isNull()) return;
        // The clone keeps the caller's calendar, which is also the stored mCalendar, from being
        // moved to day 1.
        calendar = (Calendar) calendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The range runs from the first to the last day of the calendar's month, both formatted as
        // yyyy-MM-dd.
        String startDate = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
        String endDate = DateUtil.getStr(DateUtil.getLastDayOfThisMonth(calendar.getTime()), "yyyy-MM-dd");
        mScheduleViewData.getScheduleDateList(getContactIds(mContactList), getScheduleCategoryType(mContactList, mCategoryVMs), getCustomCategoryIds(mCategoryVMs), startDate, endDate)
                .map(new Func1<List<ScheduleDateList>, Map<String, List<ScheduleDetailVM>>>() {
                    @Override
                    public Map<String, List<ScheduleDetailVM>> call(List<ScheduleDateList> dateLists) {
                        // Each returned day becomes one entry keyed by its date as yyyy-MM-dd; if
                        // two entries share a date the later replaces the earlier. A null or empty
                        // response yields an empty map, which is still shown.
                        Map<String, List<ScheduleDetailVM>> map = new HashMap<>();
                        if (dateLists != null && dateLists.size() > 0) {
                            for (ScheduleDateList dateList : dateLists) {
                                map.put(DateUtil.getDateStrFromAPI(dateList.date, "yyyy-MM-dd"), VMUtil.toVMList(dateList.schedules, ScheduleDetailVM.class));
                            }
                        }
                        return map;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Map<String, List<ScheduleDetailVM>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // isClearData only reaches the failure display. A successful load passes
                        // the year and month this call was given.
                        mView.showLoadingFail(isClearData);
                    }

                    @Override
                    public void onNext(Map<String, List<ScheduleDetailVM>> map) {
                        // year and month come from this call, not from the stored fields, so an
                        // older response still reports the month it was requested for.
                        mView.showSchedules(map, year, month);
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        if (event == null || event.mScheduleCategoryVMs == null) return;
        mCategoryVMs = event.mScheduleCategoryVMs;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Only create events that pass check against the view's host class and carry a schedule
        // trigger a reload.
        if (event == null || !event.check(mView.getHostClass(), null) || event.mScheduleDetailVM == null ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        // Edit and exit events reload without the host-class check that create, accept and refuse
        // events go through.
        if (event == null || event.mScheduleDetailVM == null ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event == null || event.mScheduleDetailVM == null ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        // Task exit and deletion carry no schedule to test, so only a loaded month is required.
        if (event == null ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        if (event == null ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        // Accept and refuse events must match the view's host class, as create events do.
        if (event == null ||  !event.check(mView.getHostClass(), null) ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        if (event == null ||  !event.check(mView.getHostClass(), null) ||
                mCalendar == null) return;
        loadMonthSchedules(mCalendar, true, mYear, mMonth);
    }

    @SuppressLint("SwitchIntDef")
    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        if (event == null || event.scheduleCategoryVm == null || mCalendar == null) return;

        // Only handleType 2 reloads; ScheduleCategoryEditPresenter posts 1 after an edit and 0
        // after a create, and both are ignored here.
        switch (event.handleType) {
            case 2:
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
                break;
        }
    }
}
