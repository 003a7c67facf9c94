package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The record count of a worksheet view changed.
 */
public class EventWorksheetRowNumChange {

    public String viewId;
    public int total;

    public EventWorksheetRowNumChange(String viewId, int total) {
        this.viewId = viewId;
        this.total = total;
    }
}
