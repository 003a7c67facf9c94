package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Number of unscheduled records of one calendar view of a worksheet.
 */
public class EventNoScheduledCountLoaded {

    public int count;
    public String viewId;
    public String wsId;

    public EventNoScheduledCountLoaded(int count, String viewId, String wsId) {
        this.count = count;
        this.viewId = viewId;
        this.wsId = wsId;
    }
}
