package com.lorbedor.presentation.ui.preview.event;

import android.text.TextUtils;

/**
 * Posted when the "original picture" switch of the image preview is turned, addressed to the
 * picker that opened the preview.
 */
public class EventImageOriginChange {
    public Class mClass;
    public String mId;
    public boolean mOrigin;

    public EventImageOriginChange(Class clazz, String id, boolean origin) {
        mClass = clazz;
        mId = id;
        mOrigin = origin;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
