package com.lorbedor.presentation.ui.worksheet.event.share;

/**
 * The share range of a worksheet was changed on the server.
 */
public class EventChangeShareRangeStatus {

    public String mWorksheetId;
    public int mShareStatus;

    public EventChangeShareRangeStatus(String worksheetId, int shareStatus) {
        mWorksheetId = worksheetId;
        mShareStatus = shareStatus;
    }
}
