package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

/**
 * Asks the screen of type mClass editing row mId to clear its area value.
 */
public class EventRemoveCityValue {
    public Class mClass;
    public String mId;

    public EventRemoveCityValue(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
