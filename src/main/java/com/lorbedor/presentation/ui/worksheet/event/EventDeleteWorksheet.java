package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A worksheet was deleted; appId names the app holding it when the poster knows it.
 */
public class EventDeleteWorksheet {

    public String mWorksheetId;
    public String appId;

    public EventDeleteWorksheet(String worksheetId) {
        mWorksheetId = worksheetId;
    }

    public EventDeleteWorksheet(String worksheetId, String appId) {
        mWorksheetId = worksheetId;
        this.appId = appId;
    }
}
