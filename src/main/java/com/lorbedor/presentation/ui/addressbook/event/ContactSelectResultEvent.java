/*
 * Carries the contacts picked on a selection screen back to the screen that asked for them. The
 * result is tagged with the requesting class and an id, so a receiver can call check and act only
 * on results addressed to it.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactSelectResultEvent {

    @NonNull
    public Class mClass;
    public String mId;
    public List<Contact> mSelectedContactList;

    //是否成员设置为负责人
    public boolean mIsLeader;

    public ContactSelectResultEvent(@NonNull Class aClass, String id, List<Contact> selectedContactList) {
        mClass = aClass;
        mId = id;
        mSelectedContactList = selectedContactList;
    }

    /**
     * For single-choice pickers, returns the first entry, or null when the list is null or empty.
     */
    public Contact getSingleSelectedContact() {
        return mSelectedContactList != null && mSelectedContactList.size() > 0 ? mSelectedContactList.get(0) : null;
    }

    /**
     * TextUtils.equals treats two null ids as a match, but a null id does not match an empty one.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && android.text.TextUtils.equals(mId, id);
    }
}
