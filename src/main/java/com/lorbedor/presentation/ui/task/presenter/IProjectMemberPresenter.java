/*
 * Declares the presenter calls of the project member screen: loading project detail, then adding,
 * agreeing to, deleting and promoting members or setting the charger. Each change also takes the
 * company id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the project member screen.
 */
public interface IProjectMemberPresenter extends IPresenter {

    void getProjectDetailById(String projectId);

    void addMember(List<Contact> contacts, String projectId, String companyId);

    void agreeSingleMember(ProjectMember projectMember, String projectId, String companyId);

    /**
     * isUnBindTasks travels with the removal request, so the caller chooses that option at the
     * moment of deleting.
     */
    void deleteMember(ProjectMember projectMember, String projectId, boolean isUnBindTasks, String companyId);

    /**
     * Besides the account, this takes the list position and an isAdmin flag, so the same call
     * carries both the row and the admin state.
     */
    void addProjectAdmin(int position, String accountId, String projectId, boolean isAdmin, String companyId);

    void setProjectCharger(ProjectMember projectMember, String projectId, String companyId);
}
