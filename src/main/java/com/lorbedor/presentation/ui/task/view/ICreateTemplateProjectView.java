/*
 * Declares the callbacks of the create template project screen. Unlike ICreateProjectView, its
 * visibility update carries a group name rather than a group id. It has no onCreateProjectFailed,
 * onChangedCompany or showMoreThan100word.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the create template project screen.
 */
public interface ICreateTemplateProjectView extends IBaseView {

    void onProjectVisibilityUpdated(int visibility, String groupName);

    void renderCompany(Company company);

    void chooseCompany();

    void onSuccessCreate(CreateProjectResponse createProjectResponse);

    void showFolderCountErrorDialog();
}
