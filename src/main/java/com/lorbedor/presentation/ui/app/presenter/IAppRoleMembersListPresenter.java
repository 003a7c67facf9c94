/*
 * Declares presenter operations for managing who holds an app's roles. Contacts, departments and
 * jobs each get add, remove and change-role calls scoped by app id and role id. The other calls
 * look up a company by network id, set the app owner and quit the app.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListPresenter extends IPresenter {

    void getCompanyById(String networkId);

    void updateAppOwner(String appId, Contact contact);

    void removeRoleMembers(String appId, String roleId, String accountId);

    void addRoleMembers(String appId, String roleId, List<Contact> members);

    void removeDepartmentMembers(String appId, String roleId, String departmentId);

    void removeJobMembers(String appId, String roleId, String jobId);

    void addRoleDepartments(String appId, String roleId, ArrayList<SelectDepartment> departments);

    void addJobs(String appId, String roleId, ArrayList<CompanyJob> jobs);

    /**
     * Change calls take both the old and the new role id, so callers must know which role the
     * member holds now.
     */
    void changeRole(String appId, String oldRoleId, String newRoleId, AppRole.AppRoleMember member);

    void changeJobRole(String appId, String oldRoleId, String newRoleId, CompanyJob job);

    void changeDepartmentRole(String appId, String oldRoleId, String newRoleId, SelectDepartment selectDepartment);

    void quitApp(AppDetailData data);
}
