package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

/**
 * Filter and sort of the screen identified by class plus id were reset.
 */
public class ResetRecordSortEvent {

    public Class mClass;
    public String mId;

    public ResetRecordSortEvent(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
