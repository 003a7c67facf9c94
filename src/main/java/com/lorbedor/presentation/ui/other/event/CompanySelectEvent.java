package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;

/**
 * The company picked in the company list, addressed to the screen and entity it was picked for.
 */
public class CompanySelectEvent {
    public Class mFromClass;
    public String mFromEntityId;
    public Company mCompany;

    public CompanySelectEvent(Class fromClass, String fromEntityId, Company company) {
        mFromClass = fromClass;
        mFromEntityId = fromEntityId;
        mCompany = company;
    }

    public boolean check(Class clazz, String entityId) {
        return clazz != null && clazz.equals(mFromClass) && TextUtils.equals(mFromEntityId, entityId);
    }
}
