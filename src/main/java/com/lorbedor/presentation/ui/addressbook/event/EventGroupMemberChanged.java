package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

/**
 * Posted when the member page of a group closes after its members changed; tagged with the class
 * and id of the screen that opened it.
 */
public class EventGroupMemberChanged {

    public Class mClass;
    public String mId;

    public EventGroupMemberChanged(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
