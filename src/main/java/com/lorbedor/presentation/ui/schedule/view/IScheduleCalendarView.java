/*
 * Callbacks the month calendar screen implements: its presenter hands it one month's schedules in
 * a map under string keys, reports a failed load and sets the title.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * View of the month calendar.
 */
public interface IScheduleCalendarView extends IBaseView {

    void showLoadingFail(boolean isClearData);

    void showSchedules(Map<String, List<ScheduleDetailVM>> scheduleDateMap, int year, int month);

    Class getHostClass();

    void updateTitle(int month, int year);
}
