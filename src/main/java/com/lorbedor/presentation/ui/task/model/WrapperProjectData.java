/*
 * Tags one row of a project list with a WrapperType code, the owning company and an untyped
 * payload whose class depends on that code. Callers must pick the getter that matches the type,
 * since a mismatch fails with ClassCastException.
 */
package com.lorbedor.presentation.ui.task.model;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WrapperProjectData
{
    public int mWrapperType;

    public Company mCompany;

    private Object mData;

    public WrapperProjectData(int wrapperType, Company company, Object data)
    {
        this.mWrapperType = wrapperType;
        this.mCompany = company;
        this.mData = data;
    }

    public CompanyProjectData getCompanyProjectData()
    {
        return (CompanyProjectData) mData;
    }

    public ProjectFolder getProjectFolder()
    {
        return (ProjectFolder) mData;
    }

    public Project getProject()
    {
        return (Project) mData;
    }

    /**
     * Equality uses only companyId, compared null-safely by TextUtils.equals, and the wrapper
     * type, ignoring the payload. A null mCompany on either side throws.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o instanceof WrapperProjectData)
        {
            WrapperProjectData wrapperProjectData = (WrapperProjectData) o;
            return TextUtils.equals(wrapperProjectData.mCompany.companyId,
                    mCompany.companyId) && wrapperProjectData.mWrapperType == mWrapperType;
        }
        return false;
    }

    /**
     * Source-retained int codes 1 to 7 for mWrapperType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WrapperType
    {
        int ITEM_COMPANY = 1;
        int ITEM_PROJECT_FOLDER = 2;
        int ITEM_PROJECT = 3;
        int ITEM_MORE = 4;
        int ITEM_HIDE_PROJECT = 5;
        int ITEM_ARCHIVE_PROJECT = 6;
        int ITEM_UN_ATTACH_TASK = 7;
    }
}
