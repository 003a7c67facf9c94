/*
 * Callbacks a schedule list screen implements: show loaded schedules or a load failure, refresh,
 * react to a newly created schedule and select one item.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of a schedule list.
 */
public interface IScheduleListView extends IBaseView {

    void showLoadingFail();

    void showSchedules(List<ScheduleDetailVM> data);

    void onScheduleCreateEvent(ScheduleCreateEvent event);

    void refreshPage();

    void selectSchedule(ScheduleDetailVM scheduleDetailVM);
}
