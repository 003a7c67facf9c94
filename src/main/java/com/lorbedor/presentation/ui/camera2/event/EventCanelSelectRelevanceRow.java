package com.lorbedor.presentation.ui.camera2.event;

import android.text.TextUtils;

/**
 * Posted when picking a related row is cancelled, addressed to the screen that opened the picker.
 */
public class EventCanelSelectRelevanceRow {
    public Class mClass;
    public String mId;

    public EventCanelSelectRelevanceRow(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
