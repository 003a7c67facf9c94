package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

/**
 * The filter drawer was confirmed on the screen identified by class plus id.
 */
public class RecordConfirmEvent {

    public Class mClass;
    public String mId;

    public RecordConfirmEvent(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
