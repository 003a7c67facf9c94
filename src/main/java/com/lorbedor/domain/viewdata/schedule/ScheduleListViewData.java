/*
 * Turns schedule data from the repository into the flat item lists the schedule screen shows,
 * mixing dated ScheduleDetailVM entries, a header item and a placeholder for today.
 * getScheduleList fetches schedules grouped by date and, when the range contains today, caches the
 * raw groups as JSON under the caller's preference key. It then maps them through
 * ScheduleDateListToVMFunc. getCachedScheduleListData replays that cache through the same mapper.
 * getUnConfirmedScheduleList builds a separate section with its own header. The mapper reports
 * back, in dateOfLastWeek, the date of the last group it processed.
 */
package com.lorbedor.domain.viewdata.schedule;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.R;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScheduleListViewData extends BaseViewData<IScheduleListItem> {

    private final IScheduleRepository mScheduleRepository;
    private final IResUtil mResUtil;
    /**
     * Cache store for raw schedule groups: getScheduleList writes to it and
     * getCachedScheduleListData reads from it, both under a key the caller supplies.
     */
    private final IPreferenceManager mPreferenceManager;

    public ScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil resUtil, IPreferenceManager preferenceManager) {
        this.mScheduleRepository = scheduleRepository;
        this.mResUtil = resUtil;
        this.mPreferenceManager = preferenceManager;
    }

    public Observable<List<ScheduleDateList>> getScheduleDateList(List<String> contactIds, int scheduleCategory, String categoryIds, String startDate, String endDate) {
        // An empty category filter is sent to the repository as null. A null categoryIds stays
        // null, because "".equals(null) is false.
        if ("".equals(categoryIds)) {
            categoryIds = null;
        }
        return mScheduleRepository.getSchedulesWithDateGroup(contactIds, scheduleCategory, categoryIds, startDate, endDate);
    }

    public Observable<List<IScheduleListItem>> getUnConfirmedScheduleList() {
        return mScheduleRepository.getUnconfirmedEvents(-1, 20)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(List<ScheduleDetailVM> scheduleDetailVMs) {
                        List<IScheduleListItem> list = new ArrayList<>();
                        // A null or empty result gives an empty list with no header. Otherwise
                        // every item is flagged unconfirmed and placed after a single status
                        // header.
                        if (scheduleDetailVMs != null && scheduleDetailVMs.size() > 0) {
                            for (ScheduleDetailVM scheduleDetailVM : scheduleDetailVMs) {
                                scheduleDetailVM.setUnconfirmed(true);
                            }
                            ScheduleListHeaderVM scheduleListHeaderVM = new ScheduleListHeaderVM();
                            scheduleListHeaderVM.setLabel(mResUtil.getString(R.string.schedule_member_header_status_unconfirmed));
                            list.add(scheduleListHeaderVM);
                            list.addAll(scheduleDetailVMs);
                        }
                        return list;
                    }
                });
    }

    /**
     * Cached groups are mapped as if the range contains today, so a today placeholder is added
     * when the first cached group is not today. When nothing is cached, the observable emits a
     * single null item rather than completing empty, so subscribers receive null.
     */
    public Observable<ScheduleDateListVM> getCachedScheduleListData(String dateOfLastWeek, final String preferenceKey) {
        List<ScheduleDateList> cacheList = mPreferenceManager.uGetJsonList(preferenceKey, ScheduleDateList.class);
        if (!CollectionUtil.isEmpty(cacheList)) {
            return Observable.just(cacheList)
                    .map(new ScheduleDateListToVMFunc(true, dateOfLastWeek));
        } else {
            return Observable.just(null);
        }
    }

    public Observable<ScheduleDateListVM> getScheduleList(List<String> contactIds, int scheduleCategory, String categoryIds, String startDate, String endDate, final boolean containsToday, String dateOfLastWeek, final String preferenceKey) {
        if (categoryIds != null && "".equals(categoryIds)) {
            categoryIds = null;
        }
        // The cache is written before mapping, and only when containsToday is true. It stores the
        // raw groups as JSON under preferenceKey, so a later getCachedScheduleListData call with
        // the same key returns them.
        return mScheduleRepository.getSchedulesWithDateGroup(contactIds, scheduleCategory, categoryIds, startDate, endDate)
                .doOnNext(new Action1<List<ScheduleDateList>>() {
                    @Override
                    public void call(List<ScheduleDateList> dateLists) {
                        if (containsToday) {
                            mPreferenceManager.uPutJson(preferenceKey, new Gson().toJson(dateLists));
                        }
                    }
                })
                .map(new ScheduleDateListToVMFunc(containsToday, dateOfLastWeek));
    }

    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginDate, String endDate, String keyword) {
        return mScheduleRepository.searchSchedule(beginDate, endDate, keyword);
    }

    /**
     * Maps date groups to one ScheduleDateListVM. Its list holds, in order, an optional today
     * placeholder followed by each day's schedule items.
     */
    private class ScheduleDateListToVMFunc implements Func1<List<ScheduleDateList>, ScheduleDateListVM> {
        private boolean containsToday = true;
        private String dateOfLastWeek = null;

        public ScheduleDateListToVMFunc(boolean containsToday, String dateOfLastWeek) {
            this.containsToday = containsToday;
            this.dateOfLastWeek = dateOfLastWeek;
        }

        @Override
        public ScheduleDateListVM call(List<ScheduleDateList> scheduleDateLists) {
            ScheduleDateListVM vm = new ScheduleDateListVM();
            List<IScheduleListItem> list = new ArrayList<>();
            vm.list = list;
            // Example: with containsToday true and the first group dated tomorrow, the list starts
            // with a today placeholder and then tomorrow's items. If the first group is today, no
            // placeholder is added.
            if (scheduleDateLists != null && scheduleDateLists.size() > 0) {
                boolean isToday = DateUtil.isToday(
                        DateUtil.getDate(scheduleDateLists.get(0).date, "yyyy-MM-dd HH:mm"));
                if (!isToday && containsToday) {
                    list.add(getTodayCreateVM());
                }
                DateUtil.getYear(new Date());
                // Seeded with the previous page's last date and updated at the end of every
                // iteration, even for groups without schedules, so vm.dateOfLastWeek ends up as
                // the last group's date string.
                String lastFirstDay = dateOfLastWeek;
                for (int i = 0; i < scheduleDateLists.size(); i++) {
                    if (scheduleDateLists.get(i).schedules != null) {
                        List<ScheduleDetailVM> scheduleDetailVMs =
                                VMUtil.toVMList(scheduleDateLists.get(i).schedules, ScheduleDetailVM.class);
                        // A group whose schedule list is null or converts to empty adds no items,
                        // though its date still advances lastFirstDay.
                        if (scheduleDetailVMs.size() > 0) {
                            Date curDate = DateUtil.getDate(scheduleDateLists.get(i).date, "yyyy-MM-dd HH:mm");
                            if (lastFirstDay != null) {
                                DateUtil.isSameWeek(DateUtil.getDate(lastFirstDay, "yyyy-MM-dd HH:mm"), curDate);
                            }
                            // Only the first item of each day shows the date header, carrying the
                            // day-of-week code and the day string; the day's other items go under
                            // that header.
                            scheduleDetailVMs.get(0).setShowDate(true);
                            boolean isCurToday = DateUtil.isToday(curDate);
                            Date tomorrow = DateUtil.addDay(new Date(), 1);
                            int match = DateUtil.compareDay(curDate, tomorrow);
                            // -1 marks today, -2 marks tomorrow
                            if (isCurToday) {
                                scheduleDetailVMs.get(0).setDayOfWeek(-1);
                            } else if (match == 0) {
                                scheduleDetailVMs.get(0).setDayOfWeek(-2);
                            } else {
                                scheduleDetailVMs.get(0).setDayOfWeek(DateUtil.getDayOfWeek(curDate));
                            }
                            scheduleDetailVMs.get(0).setDayStr(DateUtil.getDayStr(curDate));
                            list.addAll(scheduleDetailVMs);
                            // These setters run after addAll, which works because the list holds
                            // the same item objects.
                            for (ScheduleDetailVM scheduleDetailVM : scheduleDetailVMs) {
                                scheduleDetailVM.setMonth(DateUtil.getMonth(curDate));
                                scheduleDetailVM.setYear(DateUtil.getYear(curDate));
                                if (scheduleDetailVM.isAllDay()) {
                                    scheduleDetailVM.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                                } else {
                                    // The time text depends on how the event relates to curDate.
                                    // Starting and ending that day gives "HH:mm - HH:mm", so 09:00
                                    // to 10:30 shows "09:00 - 10:30". Starting that day only uses
                                    // the begin format. Ending that day only uses the end format.
                                    // Starting and ending on other days shows the all-day text.
                                    Date beginDateTime = DateUtil.getDateFromAPI(scheduleDetailVM.getData().beginDate, "yyyy-MM-dd HH:mm");
                                    Date endDateTime = DateUtil.getDateFromAPI(scheduleDetailVM.getData().endDate, "yyyy-MM-dd HH:mm");
                                    int matchDayBegin = DateUtil.compareDay(beginDateTime, curDate);
                                    int matchDayEnd = DateUtil.compareDay(endDateTime, curDate);
                                    if (matchDayBegin == 0) {
                                        if (matchDayEnd == 0) {
                                            // substring(11, 16) cuts the HH:mm part out of a
                                            // yyyy-MM-dd HH:mm string, since the date and the
                                            // space after it fill the first 11 characters.
                                            scheduleDetailVM.setTimeStr(DateUtil.getStr(beginDateTime, "yyyy-MM-dd HH:mm").substring(11, 16) + " - " + DateUtil.getStr(endDateTime, "yyyy-MM-dd HH:mm").substring(11, 16));
                                        } else {
                                            scheduleDetailVM.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_begin), DateUtil.getStr(beginDateTime, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                        }
                                    } else {
                                        if (matchDayEnd == 0) {
                                            scheduleDetailVM.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_end), DateUtil.getStr(endDateTime, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                        } else {
                                            scheduleDetailVM.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    lastFirstDay = scheduleDateLists.get(i).date;
                }
                vm.dateOfLastWeek = lastFirstDay;
            } else {
                // With no groups at all, the list holds only the today placeholder when
                // containsToday is set, and is empty otherwise; dateOfLastWeek is not assigned in
                // this branch.
                if (containsToday) {
                    list.add(getTodayCreateVM());
                }
            }

            return vm;
        }
    }

    /**
     * Builds a placeholder item for the current date, with its date header shown and today's day
     * string, month and year. The mapper inserts it when there are no groups, or when the first
     * group is not today.
     */
    @NonNull
    public ScheduleToCreateVM getTodayCreateVM() {
        ScheduleToCreateVM scheduleToCreateVM = new ScheduleToCreateVM();
        Date todayDate = new Date();
        scheduleToCreateVM.setDayStr(DateUtil.getDayStr(todayDate));
        scheduleToCreateVM.setMonth(DateUtil.getMonth(todayDate));
        scheduleToCreateVM.setYear(DateUtil.getYear(todayDate));
        scheduleToCreateVM.setShowDate(true);
        return scheduleToCreateVM;
    }

    /**
     * Builds a week-range label for the week that DateUtil finds around curDate, or returns an
     * empty string when no first day is found.
     */
    private String getWeekLabel(Date curDate, int curYear) {
        String label = "";
        Calendar firstDayOfWeek = DateUtil.getFirstDayOfWeek(curDate);
        if (firstDayOfWeek != null) {
            Calendar lastDayOfWeek = DateUtil.getLastDayOfWeek(firstDayOfWeek);
            // The shorter formats are used only when the whole week lies in curYear; otherwise
            // both years are printed. Calendar months are zero-based, hence the +1. A week from
            // month index 0, day 29 to month index 1, day 4 is formatted with 1, 29, 2, 4 in the
            // with-month label.
            if (curYear == firstDayOfWeek.get(Calendar.YEAR) && firstDayOfWeek.get(Calendar.YEAR) == lastDayOfWeek.get(Calendar.YEAR)) {
                if (firstDayOfWeek.get(Calendar.MONTH) != lastDayOfWeek.get(Calendar.MONTH)) {
                    label = String.format(mResUtil.getString(R.string.schedule_week_view_label_with_month),
                            firstDayOfWeek.get(Calendar.MONTH) + 1, firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                            lastDayOfWeek.get(Calendar.MONTH) + 1, lastDayOfWeek.get(Calendar.DAY_OF_MONTH));
                } else {
                    label = String.format(mResUtil.getString(R.string.schedule_week_view_label),
                            firstDayOfWeek.get(Calendar.MONTH) + 1, firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                            lastDayOfWeek.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                label = String.format(mResUtil.getString(R.string.schedule_week_view_label_with_year),
                        firstDayOfWeek.get(Calendar.YEAR), firstDayOfWeek.get(Calendar.MONTH) + 1, firstDayOfWeek.get(Calendar.DAY_OF_MONTH),
                        lastDayOfWeek.get(Calendar.YEAR), lastDayOfWeek.get(Calendar.MONTH) + 1, lastDayOfWeek.get(Calendar.DAY_OF_MONTH));
            }
        }

        return label;
    }
}
