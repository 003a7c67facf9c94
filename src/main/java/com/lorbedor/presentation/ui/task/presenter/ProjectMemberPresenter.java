/*
 * Drives the project member screen: loading a project's detail, adding members, approving one
 * member, removing a member, toggling admin rights and setting the person in charge. Each action
 * is one TaskViewData call whose stream goes through the shared RxUtil transformers and the
 * destroy binding. getProjectDetailById caches the loaded detail in mProjectDetail. deleteMember
 * and addProjectAdmin then edit that cached member list in place after their server call succeeds,
 * so a detail must be loaded before them. The view is told to refresh only from onNext, so a
 * failed call leaves local state as it was.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectMemberPresenter<T extends IProjectMemberView> extends BasePresenter<T> implements IProjectMemberPresenter {
    private TaskViewData mTaskViewData;
    /**
     * Set only by getProjectDetailById and null until the first detail arrives; later calls change
     * its members list directly rather than reloading.
     */
    private ProjectDetail mProjectDetail;

    public ProjectMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(String projectId) {
        mTaskViewData.getProjectDetailById(projectId).compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        // Cached before the view sees it, so later admin and delete updates edit
                        // the same object the view displays.
                        mProjectDetail = projectDetail;
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void addMember(List<Contact> contacts, String projectId, String companyId) {
        // Stays empty when contacts is empty, because the trailing-comma trim below runs only when
        // something was appended.
        String members = "";
        List<ProjectMember> users = new ArrayList<>();
        for (Contact item : contacts) {
            ProjectMember m = new ProjectMember(item);
            // Every new member is marked with type 1 locally, and these same objects are handed to
            // the view once the request succeeds.
            m.member_type = 1;
            users.add(m);
        }
        StringBuilder builder = new StringBuilder();
        for (ProjectMember item : users) {
            builder.append(item.contactId).append(",");
        }

        // Drops the single trailing comma: contact ids "a" and "b" build "a,b," and become "a,b".
        if (builder.toString().endsWith(",")) {
            members = builder.toString().substring(0, builder.toString().length() - 1);
        }

        mTaskViewData.addProjectMember(members, projectId, companyId).compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Passes the locally built list rather than a server response, since the
                        // add call emits only Void.
                        mView.refreshMembers(users);
                    }
                });
    }

    @Override
    public void agreeSingleMember(final ProjectMember projectMember, String projectId, String companyId) {
        // Reuses the add-member request with a single id, so no comma joining is needed.
        String members = projectMember.contactId;

        mTaskViewData.addProjectMember(members, projectId, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Changes the caller's object in place, so refreshMemberForSingleAdd
                        // redraws from the instance the view already holds.
                        projectMember.member_type = 1;
                        mView.refreshMemberForSingleAdd();
                    }
                });
    }

    @Override
    public void deleteMember(final ProjectMember projectMember, String projectId, boolean isUnBindTasks, String companyId) {
        mTaskViewData.quitProject(projectId, projectMember.contactId, isUnBindTasks, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Removes the entry equal to projectMember from the cached detail; this
                        // reads mProjectDetail, so getProjectDetailById must have delivered a
                        // detail first.
                        mProjectDetail.members.remove(projectMember);
                        mView.refreshMembers(null);
                    }
                });
    }

    @Override
    public void addProjectAdmin(int position, String accountId, String projectId, boolean isAdmin, String companyId) {
        mTaskViewData.addProjectAdmin(accountId, projectId, isAdmin, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Only the first member whose contactId equals accountId gets the new
                        // flag, because the loop stops there. If none match, no member changes but
                        // the view still refreshes.
                        for (ProjectMember item : mProjectDetail.members) {
                            if (item.contactId.equals(accountId)) {
                                item.is_admin = isAdmin;
                                break;
                            }
                        }
                        mView.refreshAdminNoPos();
                    }
                });
    }

    @Override
    public void setProjectCharger(final ProjectMember projectMember, String projectId, String companyId) {
        // The member's contactId goes in the first argument and null in the second and fourth,
        // with projectId and companyId passed through unchanged.
        mTaskViewData.updateProjectDetail(projectMember.contactId, null, projectId, null, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshMembers(null);
                        mView.refreshCharger(projectMember);
                    }
                });
    }
}
