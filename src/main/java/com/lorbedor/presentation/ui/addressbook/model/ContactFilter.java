/*
 * Holds a contact-list filter made of one Type constant and an optional Company, starting as ALL
 * with no company.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.model.local.Company;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactFilter {
    private Company mCompany;
    private @Type
    int mType = Type.ALL;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int ALL = 0;
        int FRIEND = 1;
        int COMPANY = 2;
    }

    public void setCompany(Company company) {
        mCompany = company;
    }

    /**
     * Call this before setCompany: any value except COMPANY (2) clears the company, including ints
     * outside Type that the source-only annotation cannot stop.
     */
    public void setType(int type) {
        mType = type;
        if (mType != Type.COMPANY) {
            mCompany = null;
        }
    }

    public Company getCompany() {
        return mCompany;
    }

    public int getType() {
        return mType;
    }
}
