package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The current user left the worksheet (removed from its members, admins or notice list).
 */
public class EventExitWorksheet {

    public String mWorksheetId;

    public EventExitWorksheet(String worksheetId) {
        mWorksheetId = worksheetId;
    }
}
