/*
 * Contract for a screen of colleagues within a company: a presenter delivers subordinates, all
 * colleagues, groups, departments and roles through the update methods, and four of those loads
 * also have a ...Failed counterpart for reporting an error. Contact selection arrives as an
 * EventBus @Subscribe callback, and gotoContactDetailPage asks the view to navigate.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface ICompanyColleagueView extends IBaseView{
    void updateSubordinate(List<Contact> list);
    void updateAllColleague(List<Contact> list);
    void updateGroup(List<Group> list);
    void updateDepartment(List<CompanyDepartment> list);
    void updateDepartmentOnlyName(List<CompanyDepartment> list);
    void updateAllRoles(List<Contact> list);
    void updateDepartmentFailed();
    void updateAllColleagueFailed();
    void updateSubordinateFailed();
    void updateGroupFailed();
    @Subscribe
    void updateContactList(SelectContactEvent event);
    void gotoContactDetailPage(Contact contact);
}
