package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.net.task.Project;

import java.util.List;

/**
 * What the project home screen loads at once: one entry per company and the pinned projects.
 */
public class ProjectHomeCollection
{
    public List<CompanyProjectData> mCompanyProjectDataList;

    public List<Project> mTopProjectList;

    public ProjectHomeCollection(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList)
    {
        mCompanyProjectDataList = companyProjectDataList;
        mTopProjectList = topProjectList;
    }
}
