package com.lorbedor.presentation.ui.schedule.event;

/**
 * Posted when the keywords of the schedule search change.
 */
public class ScheduleSeachChangeEvent {

    public String mKeyWorlds;

    public ScheduleSeachChangeEvent(String keyWorlds) {
        mKeyWorlds = keyWorlds;
    }
}
