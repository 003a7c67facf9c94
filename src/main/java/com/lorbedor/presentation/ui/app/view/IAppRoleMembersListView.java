/*
 * Callback contract for a screen listing an app role's members, extending the base view. Each
 * method reports one finished change back to the screen: an owner update, adding or removing
 * contacts, departments and jobs, changing a member's, department's or job's role, and rendering
 * company settings. Removals pass only an id string, while additions and changes pass the full
 * objects.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListView extends IBaseView {
    void updateAppOwnerSuccess(Contact contact);

    void removeRoleMembersSuccess(String accountId);

    void addRoleMemberSuccess(List<Contact> contacts);

    void addJobsSuccess(ArrayList<CompanyJob> companyJobs);

    void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> data);

    void changeDepartmentRoleSuccess(SelectDepartment department);

    void removeRoleDepartmentSuccess(String departmentId);

    void changeJobRoleSuccess(CompanyJob companyJob);

    void removeRoleJobSuccess(String jobId);

    void renderCompanySetting(CompanySetting companySetting);

    void changeRoleSuccess(AppRole.AppRoleMember appRoleMember);
}
