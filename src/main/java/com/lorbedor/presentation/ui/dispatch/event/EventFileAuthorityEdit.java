package com.lorbedor.presentation.ui.dispatch.event;

import android.text.TextUtils;

/**
 * Posted when the visibility of a shared file was changed, addressed to the screen and file it was
 * changed for.
 */
public class EventFileAuthorityEdit {
    public Class mClass;
    public String mId;
    public int nodeShareType;

    public EventFileAuthorityEdit(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
