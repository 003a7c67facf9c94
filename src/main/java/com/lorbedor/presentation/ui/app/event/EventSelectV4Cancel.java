package com.lorbedor.presentation.ui.app.event;

import android.text.TextUtils;

/**
 * Posted when the file picker is closed without a choice, tagged with the id and class of the
 * screen that opened it.
 */
public class EventSelectV4Cancel {
    public String mId;
    public Class mClass;

    public EventSelectV4Cancel(String id, Class aClass) {
        mId = id;
        mClass = aClass;
    }

    /**
     * Two null ids count as a match.
     */
    public boolean check(String id, Class clazz) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
