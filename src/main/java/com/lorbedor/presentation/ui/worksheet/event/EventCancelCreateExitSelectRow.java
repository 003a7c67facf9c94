package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * The create form for a worksheet was cancelled; the row picker of that worksheet and class closes.
 */
public class EventCancelCreateExitSelectRow {

    public String mWorksheetId;
    public Class mClass;

    public EventCancelCreateExitSelectRow(String worksheetId, Class clazz) {
        mWorksheetId = worksheetId;
        mClass = clazz;
    }

    /**
     * Ids compare null-safely; mClass must be non-null.
     */
    public boolean check(String worksheetId, Class clazz) {
        return mClass.equals(clazz) && TextUtils.equals(mWorksheetId, worksheetId);
    }
}
