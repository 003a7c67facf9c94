/*
 * Carries a row's new share status, keyed only by worksheet id and row id, with no class; a
 * receiver updates its own copy when check matches both.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

import android.text.TextUtils;

/**
 * The share range of one row was changed on the server.
 */
public class EventChangeRowShareRangeStatus {

    public String mWorksheetId;
    public String mRowId;
    public int mShareStatus;

    public EventChangeRowShareRangeStatus(String worksheetId, String rowId, int shareStatus) {
        mWorksheetId = worksheetId;
        mRowId = rowId;
        mShareStatus = shareStatus;
    }

    /**
     * Two null ids count as equal.
     */
    public boolean check(String worksheetId, String rowId) {
        return TextUtils.equals(mWorksheetId, worksheetId) && TextUtils.equals(mRowId, rowId);
    }
}
