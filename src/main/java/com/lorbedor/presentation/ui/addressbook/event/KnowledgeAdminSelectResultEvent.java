/*
 * Carries one chosen contact back to the screen that asked for it. check matches the requester's
 * class and id; TextUtils.equals treats two null ids as equal but null and empty as different.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class KnowledgeAdminSelectResultEvent {

    @NonNull
    public Class mClass;
    public String mId;
    public Contact mContact;

    public KnowledgeAdminSelectResultEvent(@NonNull Class aClass, String id, Contact contact) {
        mClass = aClass;
        mId = id;
        mContact = contact;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && android.text.TextUtils.equals(mId, id);
    }
}
