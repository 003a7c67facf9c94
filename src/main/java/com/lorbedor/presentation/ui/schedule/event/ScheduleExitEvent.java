package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Posted after the user leaves a schedule or deletes it. isDelete tells the two apart.
 */
public class ScheduleExitEvent {

    public ScheduleDetailVM mScheduleDetailVM;
    public boolean isDelete;
}
