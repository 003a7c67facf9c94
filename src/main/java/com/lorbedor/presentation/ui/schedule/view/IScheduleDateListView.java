/*
 * Callbacks the day-by-day list implements. Besides the first page, its presenter appends later
 * items and prepends earlier ones, each with the date reached and whether to show its year. The
 * view also holds the current month, which the presenter reads and writes, and takes the position
 * of today's item.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.Date;
import java.util.List;

/**
 * View of the day-by-day schedule list.
 */
public interface IScheduleDateListView extends IBaseView {

    void showData(List<IScheduleListItem> scheduleListItems);

    void showLoadMoreDate(Date date, boolean showYear);

    void showBeforeDate(Date date, boolean showYear);

    void showLoadState(boolean loading);

    void showMoreData(List<IScheduleListItem> scheduleListItems);

    void showBeforeDta(List<IScheduleListItem> scheduleListItems);

    void showAddMemberSuccess(ScheduleDetailVM vm);

    Class getHostClass();

    int getCurMonth();

    void setCurMonth(int curMonth);

    void selectSchedule(ScheduleDetailVM scheduleDetailVM);

    void setTodayScheduleItemPosition(int itemPosition);

    void updateTitle();
}
