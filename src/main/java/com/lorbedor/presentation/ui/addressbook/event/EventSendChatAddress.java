package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.map.Location;

/**
 * Carries the place chosen on the send-address page back to the screen that opened it, tagged
 * with that screen's class and id.
 */
public class EventSendChatAddress {

    public Class mClass;
    public String mId;
    public Location mLocation;

    public EventSendChatAddress(Class aClass, String id, Location location) {
        mClass = aClass;
        mId = id;
        mLocation = location;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
