/*
 * Declares the callbacks of the create project screen. They cover showMoreThan100word, choosing
 * and rendering a company, and success with its CreateProjectResponse or failure. They also cover
 * a visibility update with a group id and a folder-count error dialog.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the create project screen.
 */
public interface ICreateProjectView extends IBaseView {

    void showMoreThan100word();

    void chooseCompany();

    void onChangedCompany();

    void onSuccessCreate(CreateProjectResponse createProjectResponse);

    void onCreateProjectFailed();

    void onProjectVisibilityUpdated(int visibility, String groupId);

    void renderCompany(Company company);

    void showFolderCountErrorDialog();
}
