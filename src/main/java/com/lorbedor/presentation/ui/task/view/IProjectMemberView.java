/*
 * Callbacks for the project member screen: loading the project detail, refreshing members, the
 * charger and admin flags by position or without one, and prompting to remove a member.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectMemberView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void refreshMembers(List<ProjectMember> projectMembers);

    void refreshMemberForSingleAdd();

    void refreshCharger(Contact contact);

    void refreshAdmin(int pPosition, boolean isAdmin);

    void showRemoveMemberDialog(ProjectMember member);

    void refreshAdminNoPos();
}
