package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

/**
 * Posted when an invite or member pick ends; mSuccess tells whether anything was confirmed.
 */
public class InviteWorkmateFinishEvent {

    public Class mClass;
    public String mId;
    public boolean mSuccess;

    public InviteWorkmateFinishEvent(Class aClass, String id, boolean success) {
        mClass = aClass;
        mId = id;
        mSuccess = success;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
