/*
 * Declares the callbacks a project home screen gets: both company project data and top projects in
 * one load, a single company refresh, or a failure.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import java.util.List;

/**
 * View contract for the project home screen.
 */
public interface IProjectHomeView extends IBaseView {

    void loadData(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList);

    /**
     * Carries one CompanyProjectData, so a single company can be redrawn without repeating the
     * full load.
     */
    void updateCompanyProject(CompanyProjectData companyProjectData);

    void loadDataFailed();
}
