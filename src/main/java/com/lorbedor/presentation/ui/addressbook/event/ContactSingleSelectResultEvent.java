package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

/**
 * Posted when a single contact was picked; receivers call check with their own class and id so
 * they ignore results meant for other screens.
 */
public class ContactSingleSelectResultEvent {

    public Class mClass;
    public String mId;
    public Contact mSelectContact;

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
