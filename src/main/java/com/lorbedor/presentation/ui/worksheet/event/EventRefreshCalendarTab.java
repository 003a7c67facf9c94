package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The calendar view of a worksheet changed state; its tab icon is redrawn.
 */
public class EventRefreshCalendarTab {

    public String worksheetId;

    public EventRefreshCalendarTab(String worksheetId) {
        this.worksheetId = worksheetId;
    }
}
