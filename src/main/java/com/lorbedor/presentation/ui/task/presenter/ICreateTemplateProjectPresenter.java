/*
 * Operations the template project screen calls on its presenter: loading companies, tracking
 * visibility and group ids, remembering the last company and creating the project.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateTemplateProjectPresenter extends IPresenter {
    /**
     * appId and projectId together decide which company, if any, is rendered once the list
     * arrives.
     */
    void initCompanyData(String appId,String projectId);

    int getVisibility();

    void setVisibility(int type);

    String getLastCompanyId();

    void saveCompanyId(String companyId);

    void updateProjectVisibility(int type, String groupIDs);

    void createProject(String projectName, String chargerId, String currentCompanyId, String ccCardId, String appId);
}
