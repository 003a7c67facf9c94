package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

/**
 * Carries the value saved on the control input screen back to the screen of type mClass that
 * opened it for task mId.
 */
public class EventUpdateControlInput {
    public String value;
    public Class mClass;
    public String mId;

    public EventUpdateControlInput(String value, Class aClass, String id) {
        this.value = value;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
