package com.lorbedor.presentation.ui.schedule.event;

/**
 * Result of the address picker, tagged with the class of the screen that opened it.
 */
public class ScheduleLocationSelectEvent {

    public Class mClass;
    public String address;

    public ScheduleLocationSelectEvent(Class aClass, String address) {
        mClass = aClass;
        this.address = address;
    }
}
