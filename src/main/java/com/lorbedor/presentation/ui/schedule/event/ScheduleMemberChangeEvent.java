package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Posted after the members of a schedule change, carrying the schedule with its new members.
 */
public class ScheduleMemberChangeEvent {

    public ScheduleDetailVM mScheduleDetailVM;

    public ScheduleMemberChangeEvent(ScheduleDetailVM scheduleDetailVM) {
        mScheduleDetailVM = scheduleDetailVM;
    }
}
