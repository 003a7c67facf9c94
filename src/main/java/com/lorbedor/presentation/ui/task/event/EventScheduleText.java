package com.lorbedor.presentation.ui.task.event;

import java.util.Date;

/**
 * Carries the date a schedule list is showing, for the "load earlier" label of its host.
 */
public class EventScheduleText {
    public Date mDate;
    public boolean isShowYear;

    public EventScheduleText(Date date, boolean isShowYear) {
        mDate = date;
        this.isShowYear = isShowYear;
    }
}
