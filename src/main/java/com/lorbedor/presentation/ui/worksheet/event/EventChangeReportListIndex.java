package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the record history screen to show the page at index.
 */
public class EventChangeReportListIndex {

    public int index;

    public EventChangeReportListIndex(int index) {
        this.index = index;
    }
}
