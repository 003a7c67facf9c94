/*
 * Contract for a project's extra settings screen. It covers reading the project, moving it to top,
 * hiding or archiving it, changing visibility, saving it as a template, copying it, quitting and
 * deleting it, and loading all companies. The toggle and visibility methods each take a tag string
 * alongside the project id and value.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectMoreSettingPresenter extends IPresenter {
    void getProjectDetailById(String projectId);

    void makeProjectToTop(String projectId, boolean value, String tag);

    void makeProjectHidden(String projectId, boolean value, String tag);

    void makeProjectArchived(String projectId, boolean value, String tag);

    void updateProjectVisibility(String projectId, String type, int visibility, String tag);

    void saveAsMyTemplate(String projectId);

    void getAllCompanies();

    /**
     * Each copy option is its own boolean, so arguments must be given in exactly the declared
     * order.
     */
    void copyFolder(String projectId, String name, String tag, boolean isDescription, boolean isMembers, boolean isFile, String chargerId, boolean isCopyCharge, boolean isCopyDate, boolean isCopyCustomer, boolean isCopyTaskSate, boolean isCopyWorkSheetRelation);

    /**
     * Quitting takes an account id, a company id and a flag for quitting across all companies, not
     * only the project id.
     */
    void quitProject(String projectId, String accountId, boolean isQuitAllCompany, String companyId);

    void deleteProject(ProjectDetail projectDetail, boolean sendNotify);
}
