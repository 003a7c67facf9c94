/*
 * Declares the presenter calls of the project home screen, which take one CompanyProjectData, a
 * list of them, or nothing. Every method returns void, so none hands a result back to its caller.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import java.util.List;

/**
 * Presenter contract for the project home screen.
 */
public interface IProjectHomePresenter extends IPresenter {

    void getTopProjectWithCompany();

    void getProjectOfCompany(CompanyProjectData companyProjectData);

    void getCompanyProjects(List<CompanyProjectData> projectDataList);
}
