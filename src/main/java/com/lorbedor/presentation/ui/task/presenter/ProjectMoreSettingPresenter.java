/*
 * Handles the project settings screen. It deletes, quits, pins, archives, hides and changes the
 * visibility of a project, and it also loads the project detail, lists companies, saves a folder
 * as a template and copies a folder. Each action calls one TaskViewData or CompanyViewData method
 * and passes the stream through RxUtil transformers and bindToDestroyEvent. Each action reports to
 * the view only from onNext, so the view's state flags change only after the request succeeds.
 * Several handlers also call showError with the generic failure text. The presenter keeps no state
 * of its own beyond its two data sources.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectMoreSettingPresenter<T extends IProjectMoreSettingView> extends BasePresenter<T> implements IProjectMoreSettingPresenter {
    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    public ProjectMoreSettingPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void deleteProject(ProjectDetail projectDetail, boolean isUnbindTasks) {
        // The delete request names both the detail's folder_id and its project_id, along with
        // whether its tasks are unbound.
        mTaskViewData.deleteProject(projectDetail.folder_id, isUnbindTasks, projectDetail.project_id)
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
                        // Shown in addition to the handling the error transformer applies, always
                        // with the generic failure text rather than the exception's own message.
                        mView.showError(e, getString(R.string.execute_fail));

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        ((IProjectMoreSettingView) mView).onDeleteProjectSuccess();
                    }
                });
    }

    //isTop true to top ,false to canceltop
    @Override
    public void makeProjectToTop(String projectId, final boolean isTop, String companyId) {
        // The same transformer chain as the other actions; isTop is declared final so the
        // anonymous subscriber can read it.
        mTaskViewData.makeProjectToTop(projectId, isTop, companyId)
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
                        mView.showError(e, getString(R.string.execute_fail));

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The view receives the requested flag, not a value from the server,
                        // because the call emits Void; it is applied only once the request
                        // succeeds.
                        mView.updateIsTopStatus(isTop);
                    }
                });
    }


    @Override
    public void makeProjectArchived(String projectId, final boolean isArchived, String companyId) {
        mTaskViewData.makeProjectArchived(projectId, isArchived, companyId)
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
                        mView.showError(e, getString(R.string.execute_fail));

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // As with pinning, the requested archived flag is echoed to the view only
                        // after success.
                        mView.updateArchivedStatus(isArchived);
                    }
                });
    }

    @Override
    public void makeProjectHidden(String projectId, final boolean isHidden, String companyId) {
        mTaskViewData.makeProjectHidden(projectId, isHidden, companyId)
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
                        mView.showError(e, getString(R.string.execute_fail));

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The requested hidden flag is echoed to the view only after success, so a
                        // failure leaves the view's current status untouched.
                        mView.updateHiddenStatus(isHidden);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(String projectId, final String members, final int visibility, String companyId) {
        // Unlike the other actions, this one uses loadingDialogDelay for its progress display. On
        // success it hands both the requested visibility and the member string back to the view
        // unchanged.
        mTaskViewData.updateProjectVisibility(projectId, members, visibility, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingDialogDelay(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateProjectVisibility(visibility, members);
                    }
                });

    }

    @Override
    public void quitProject(String projectId, String userId, boolean unTaskBind, String companyId) {
        // The error transformer is given the quit-specific failure text, while onError below shows
        // the generic failure text.
        mTaskViewData.quitProject(projectId, userId, unTaskBind, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, getString(R.string.project_exit_failed)))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        ((IProjectMoreSettingView) mView).onSuccessQuitProject();
                    }
                });
    }

    @Override
    public void getProjectDetailById(String projectId) {
        // Loads the detail, then checks its project_id against the user's companies. If no company
        // has that id, project_id is blanked before the view sees the detail.
        mTaskViewData.getProjectDetailById(projectId).
                flatMap(new Func1<ProjectDetail, Observable<ProjectDetail>>() {
                    @Override
                    public Observable<ProjectDetail> call(final ProjectDetail projectDetail) {
                        // TextUtils.isEmpty treats null and "" alike, so either one skips the
                        // company lookup and the detail is passed on untouched.
                        if (!TextUtils.isEmpty(projectDetail.project_id)) {
                            return mCompanyViewData.getCompanies()
                                    .flatMap(new Func1<List<Company>, Observable<ProjectDetail>>() {
                                        @Override
                                        public Observable<ProjectDetail> call(List<Company> companies) {

                                            for (Company m : companies) {
                                                // Example: project_id "c1" with companies "c1" and
                                                // "c2" keeps "c1"; with only "c2" the loop ends
                                                // without a match.
                                                if (projectDetail.project_id.equals(m.companyId)) {
                                                    return Observable.just(projectDetail);
                                                }
                                            }
                                            // The blanked id is written into the same detail
                                            // object that later reaches the view's loadData.
                                            projectDetail.project_id = "";
                                            return Observable.just(projectDetail);
                                        }
                                    });
                        }
                        return Observable.just(projectDetail);
                    }
                })
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .compose(RxUtil.<ProjectDetail>common(mView))
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either the detail request or the nested company lookup
                        // arrive here and are shown as their message text.
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);

                    }
                });
    }

    @Override
    public void saveAsMyTemplate(String folderId) {
        // The stream emits a Boolean telling whether the save worked, and commonWithDialog is
        // applied before the destroy binding.
        mTaskViewData.saveAsMyFolderTemplate(folderId).compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result shows the success message; a false result or an error
                        // shows nothing from this subscriber.
                        if (aBoolean) {
                            mView.showMsg(R.string.save_success);
                        }

                    }
                });
    }

    @Override
    public void getAllCompanies() {
        // No scheduler or error transform is applied, so this runs on whatever thread getCompanies
        // uses, and errors are reported from the subscriber's onError.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.execute_fail));
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Hands the whole company list to the view with no filtering.
                        mView.loadCompaines(companies);
                    }
                });
    }

    @Override
    public void copyFolder(String folderId, String projectId, String folder_name, boolean is_includeStages,
                           boolean is_includeDesc, boolean isTemplate, String folderAdminId, boolean is_includeTasks,
                           boolean is_IncludeTaskDesc, boolean is_IncludeFolderMember, boolean is_IncludeTaskMember, boolean is_IncludeTaskAttachments) {

        // All twelve arguments are passed to duplicateFolder in the same order, so their meaning
        // is defined there; the emitted Boolean decides whether the copy message appears.
        mTaskViewData.duplicateFolder(folderId, projectId, folder_name, is_includeStages, is_includeDesc, isTemplate,
                folderAdminId, is_includeTasks, is_IncludeTaskDesc, is_IncludeFolderMember, is_IncludeTaskMember, is_IncludeTaskAttachments)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result shows no message, and onError above is empty.
                        if (aBoolean) {
                            mView.showMsg(R.string.copy_success);
                        }
                    }
                });
    }
}
