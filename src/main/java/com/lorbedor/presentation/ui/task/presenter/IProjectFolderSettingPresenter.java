/*
 * Declares the presenter calls of the project folder setting screen: listing a company's projects,
 * creating a folder with a sort value, and moving a project into a folder within a company.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project folder setting screen.
 */
public interface IProjectFolderSettingPresenter extends IPresenter {

    void getProjectOfCompany(String companyId);

    void createProjectFolder(String folderName, int sort, String projectId, String companyId);

    void moveProjectToFolder(String projectId, String fileId, String companyId);
}
