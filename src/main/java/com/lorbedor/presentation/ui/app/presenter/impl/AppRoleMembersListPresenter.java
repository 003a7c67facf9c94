/*
 * Presenter that edits who belongs to each role of an app. It adds, removes or moves users,
 * departments and jobs between roles, hands app ownership to a contact, lets the user quit the app
 * and loads a company's settings. Every membership call goes through APKViewData with three JSON
 * array strings in the fixed order users, departments, jobs, and each method fills one slot and
 * passes the empty array in the other two. Each request is composed with an RxUtil dialog
 * transformer, then with bindToDestroyEvent. The view hears of a change only when the emitted
 * Boolean is true, and every onError and onCompleted here is empty, so a false result or an error
 * leaves the view unchanged.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AppRoleMembersListPresenter<T extends IAppRoleMembersListView> extends BasePresenter<T>
        implements IAppRoleMembersListPresenter {

    /**
     * Source of all role, owner and quit requests; set once in the constructor and never
     * reassigned.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getCompanyById.
     */
    private final CompanyViewData mCompanyViewData;

    public AppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    /**
     * JSON text of an empty list, passed in whichever of the user, department and job slots a call
     * does not use, so every slot always carries a valid JSON array.
     */
    public String getEmptyJson() {
        return "[]";
    }

    /**
     * Removes users from a role. jsonUserIds is already a JSON array built by the caller and is
     * passed through unchanged, and that same string is handed to removeRoleMembersSuccess when
     * the call returns true.
     */
    @Override
    public void removeRoleMembers(String appId, String roleId, final String jsonUserIds) {
        mApkViewData.removeRoleMembers(appId, roleId, jsonUserIds, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result reaches the view; on false the displayed members stay
                        // as they were.
                        if (aBoolean) {
                            mView.removeRoleMembersSuccess(jsonUserIds);
                        }
                    }
                });
    }

    /**
     * Same flow as removeRoleMembers, with the caller's JSON department ids in the second slot and
     * removeRoleDepartmentSuccess as the callback.
     */
    @Override
    public void removeDepartmentMembers(String appId, String roleId, final String jsonDepartmentIds) {
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), jsonDepartmentIds, getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleDepartmentSuccess(jsonDepartmentIds);
                        }
                    }
                });
    }

    /**
     * Same flow again, with the caller's JSON job ids in the third slot and removeRoleJobSuccess
     * as the callback.
     */
    @Override
    public void removeJobMembers(String appId, String roleId, final String jsonJobIds) {
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), jsonJobIds)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleJobSuccess(jsonJobIds);
                        }
                    }
                });
    }

    /**
     * Only contact.contactId is sent. The whole Contact is captured by the anonymous subscriber,
     * hence final, and passed to updateAppOwnerSuccess when the call returns true.
     */
    @Override
    public void updateAppOwner(String appId, final Contact contact) {
        mApkViewData.updateAppOwner(appId, contact.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateAppOwnerSuccess(contact);
                        }
                    }
                });
    }

    /**
     * Moves one user from oldRoleId to newRoleId. The single contactId is wrapped in a one-element
     * list so the user slot holds a JSON array like the multi-item calls; for contactId "u1" Gson
     * produces ["u1"].
     */
    @Override
    public void changeRole(String appId, String oldRoleId, String newRoleId, final AppRole.AppRoleMember member) {
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(member.contactId);

        String jsonUserIds = new Gson().toJson(userIds);
        mApkViewData.changeRole(appId, oldRoleId, newRoleId, jsonUserIds, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeRoleSuccess(member);
                        }
                    }
                });
    }

    /**
     * Department version of changeRole. The one departmentId goes into the second slot as a
     * one-element JSON array, and the SelectDepartment object itself is returned to the view on
     * success.
     */
    @Override
    public void changeDepartmentRole(
            String appId,
            String oldRoleId,
            String newRoleId,
            final SelectDepartment department) {
        ArrayList<String> departmentIds = new ArrayList<>();
        departmentIds.add(department.departmentId);

        String jsonDepartmentIds = new Gson().toJson(departmentIds);
        mApkViewData.changeRole(appId, oldRoleId, newRoleId, getEmptyJson(), jsonDepartmentIds, getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeDepartmentRoleSuccess(department);
                        }
                    }
                });
    }

    /**
     * Job version of changeRole. The local list holds job ids and is serialized into the third
     * slot, so job_id "j7" gives ["j7"].
     */
    @Override
    public void changeJobRole(String appId, String oldRoleId, String newRoleId, final CompanyJob companyJob) {
        ArrayList<String> departmentIds = new ArrayList<>();
        departmentIds.add(companyJob.job_id);

        String jsonJobIds = new Gson().toJson(departmentIds);
        mApkViewData.changeRole(appId, oldRoleId, newRoleId, getEmptyJson(), getEmptyJson(), jsonJobIds)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeJobRoleSuccess(companyJob);
                        }
                    }
                });
    }

    /**
     * Quits the app identified by both appId and projectId. It uses the delayed-dialog transformer
     * rather than the plain dialog one used by the membership edits.
     */
    @Override
    public void quitApp(final AppDetailData appDetailData) {
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isQuitSuccess) {
                        if (isQuitSuccess) {
                            // Both events are posted before finishView, first the apps-list
                            // refresh and then the exit event carrying this appId, so listeners
                            // get both before the screen is finished.
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventRoleExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Adds several users to a role at once, collecting contact ids in list order. A null list
     * gives an empty id list, so the request is still sent with "[]" in all three slots, and on
     * success the view then receives the null list.
     */
    @Override
    public void addRoleMembers(String appId, String roleId, List<Contact> contacts) {
        ArrayList<String> userIds = new ArrayList<>();
        if (contacts != null) {
            for (Contact item : contacts) {
                userIds.add(item.contactId);
            }
        }

        // For two contacts with ids "a" and "b" this yields ["a","b"], which goes in the first
        // slot.
        String jsonUserIds = new Gson().toJson(userIds);
        mApkViewData.addRoleMembers(appId, roleId, jsonUserIds, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleMemberSuccess(contacts);
                        }
                    }
                });
    }

    /**
     * Department counterpart of addRoleMembers, with the same null handling: a null list sends
     * "[]" as the department ids and passes null to addRoleDepartmentsSuccess.
     */
    @Override
    public void addRoleDepartments(String appId, String roleId, final ArrayList<SelectDepartment> departments) {
        ArrayList<String> departmentIds = new ArrayList<>();
        if (departments != null) {
            for (SelectDepartment department : departments) {
                departmentIds.add(department.departmentId);
            }
        }

        String jsonDepartmentIds = new Gson().toJson(departmentIds);
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), jsonDepartmentIds, getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleDepartmentsSuccess(departments);
                        }
                    }
                });
    }

    /**
     * Job counterpart: each job_id is collected in order into the third slot, so two jobs "j1" and
     * "j2" give ["j1","j2"]. A null list again sends "[]".
     */
    @Override
    public void addJobs(String appId, String roleId, final ArrayList<CompanyJob> companyJobs) {
        ArrayList<String> jobIds = new ArrayList<>();
        if (companyJobs != null) {
            for (CompanyJob companyJob : companyJobs) {
                jobIds.add(companyJob.job_id);
            }
        }
        String jsonJobIds = new Gson().toJson(jobIds);
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), jsonJobIds)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addJobsSuccess(companyJobs);
                        }
                    }
                });
    }

    /**
     * Loads one company's settings through CompanyViewData with the delayed-dialog transformer.
     * Only onNext is overridden on SimpleSubscriber, and it renders the settings as received.
     */
    @Override
    public void getCompanyById(String companyId) {
        mCompanyViewData.getCompanyById(companyId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }
                });
    }
}
