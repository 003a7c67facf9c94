/*
 * Carries a selected Contact, a Company and a subordinate flag, tagged with a Class; check matches
 * only on that Class.
 */
package com.lorbedor.presentation.ui.task.event;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class EventTaskSelectWorkingWithMe {

    @NonNull
    public Class mClass;

    public Contact mContact;
    public Company mCompany;
    public boolean isSubordinate;

    public EventTaskSelectWorkingWithMe(@NonNull Class clazz, Contact selectedContact, Company company, boolean isSubordinate) {
        mClass = clazz;
        mContact = selectedContact;
        mCompany = company;
        this.isSubordinate = isSubordinate;
    }

    /**
     * mClass must be non-null, as the annotation requires, for equals to be called on it.
     */
    public boolean check(Class clazz) {
        return mClass.equals(clazz);
    }
}
