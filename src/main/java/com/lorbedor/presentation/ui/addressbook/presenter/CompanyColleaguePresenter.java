/*
 * Loads the colleague, department, subordinate, group and role lists for one company or project,
 * and delivers each list to a matching update method on the view. Each public method starts its
 * own independent subscription. Five of them pair the update with a matching failure callback
 * called from onError; the department-name load and the role load have no failure callback of
 * their own. Threading comes from RxUtil.applyAsySchedulers and error display from RxUtil.error.
 * Four data sources are set through the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class CompanyColleaguePresenter<T extends ICompanyColleagueView> extends BasePresenter<T> implements ICompanyColleaguePresenter {

    private ContactViewData mContactViewData;
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;
    private RoleViewData mRoleViewData;

    /**
     * The constructor arguments map in order to contacts, groups, companies and roles.
     */
    public CompanyColleaguePresenter(ContactViewData cv, GroupViewData gv, CompanyViewData cpv, RoleViewData rv) {
        mContactViewData = cv;
        mGroupViewData = gv;
        mCompanyViewData = cpv;
        mRoleViewData = rv;
    }

    @Override
    public void initAllColleague(String companyId) {
        // onError is overridden so that a failure ends in updateAllColleagueFailed.
        // refreshAllColleague uses the same two view callbacks, so the view cannot tell which of
        // the two loads produced a result.
        mContactViewData.getProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateAllColleagueFailed();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateAllColleague(contacts);
                    }
                });
    }

    @Override
    public void refreshAllColleague(String companyId) {
        // Same handling as initAllColleague, but the source is refreshProjectContacts.
        mContactViewData.refreshProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateAllColleagueFailed();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateAllColleague(contacts);
                    }
                });
    }

    @Override
    public void refreshDepartment(String projectId) {
        // Uses a plain Subscriber, so onCompleted does nothing and onError both shows the message
        // and reports the failure. In this chain, bindToDestroyEvent is composed after
        // applyAsySchedulers.
        mCompanyViewData
                .getDepartmentWithIdList(projectId)
                .compose(RxUtil.<List<CompanyDepartment>>applyAsySchedulers())
                .compose(this.<List<CompanyDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<CompanyDepartment>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // getMessage() may return null for an exception created without a message,
                        // and that value goes to showMsg as it is.
                        mView.showMsg(throwable.getMessage());
                        mView.updateDepartmentFailed();
                    }

                    @Override
                    public void onNext(List<CompanyDepartment> companyDepartments) {
                        mView.updateDepartment(companyDepartments);
                    }
                });
    }

    @Override
    public void refreshSubordinate(String parentId) {
        // Loads the contacts under parentId; a failure ends in updateSubordinateFailed.
        mContactViewData.getSubordinate(parentId)
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateSubordinateFailed();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateSubordinate(contacts);
                    }
                });
    }

    @Override
    public void refreshGroup(String companyId) {
        // Calls refreshAllGroup for the company; a failure ends in updateGroupFailed.
        mGroupViewData
                .refreshAllGroup(companyId)
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> groupList) {
                        mView.updateGroup(groupList);
                    }
                });
    }

    @Override
    public void refreshDepartmentName(String projectId) {
        // Uses the same getDepartmentWithIdList source as refreshDepartment but only feeds
        // updateDepartmentOnlyName. Its onError body is empty, so a failure triggers no view
        // callback from this subscriber.
        mCompanyViewData
                .getDepartmentWithIdList(projectId)
                .compose(RxUtil.<List<CompanyDepartment>>applyAsySchedulers())
                .compose(this.<List<CompanyDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<CompanyDepartment>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(List<CompanyDepartment> companyDepartments) {
                        mView.updateDepartmentOnlyName(companyDepartments);
                    }
                });
    }

    @Override
    public void refreshAllRole(String proJectId) {
        // onError is not overridden here, so failures are handled by SimpleSubscriber's default
        // and by the composed RxUtil.error.
        mRoleViewData
                .getRoleContacts(proJectId)
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateAllRoles(contacts);
                    }
                });
    }
}
