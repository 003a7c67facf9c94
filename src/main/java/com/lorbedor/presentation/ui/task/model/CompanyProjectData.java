package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One company on the project home screen with its project folders and projects, and the state of
 * its section: expanded, fully expanded ("more"), loading, and whether its projects were loaded.
 */
public class CompanyProjectData
{
    public Company mCompany;

    public List<ProjectFolder> mProjectFolderList = new ArrayList<>();

    public List<Project> mProjectList = new ArrayList<>();

    public boolean isExpanded;

    public boolean isExpandedMore;

    public boolean isLoading;

    public boolean isLoadedData;

    public CompanyProjectData(Company company)
    {
        mCompany = company;
    }

    public Company getCompany()
    {
        return mCompany;
    }

    public String getCompanyId()
    {
        return mCompany == null ? null : mCompany.companyId;
    }
}
