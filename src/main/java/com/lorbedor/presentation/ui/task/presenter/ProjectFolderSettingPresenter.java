/*
 * Presenter that files a project into a folder: it loads the company's folder list, creates new
 * folders and moves a project into a chosen folder through TaskViewData. Each call runs one
 * request through the same transformer chain. On success it hands the view either part of the
 * response or the caller's own argument.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectFolderSettingPresenter<T extends IProjectFolderSettingView> extends BasePresenter<T> implements IProjectFolderSettingPresenter {

    private TaskViewData mTaskViewData;

    public ProjectFolderSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        // The response holds more than folders, and only mProjectFolders is passed to loadData.
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<FolderAndFileCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FolderAndFileCollection collection) {
                        mView.loadData(collection.mProjectFolders);
                    }
                });
    }

    @Override
    public void createProjectFolder(String folderName, int sort, String projectId, String companyId) {
        // folderName, sort and ids are forwarded unchanged, and the whole
        // CreateProjectFolderResponse is handed to the view on success.
        mTaskViewData.createProjectFolder(folderName, sort, projectId, companyId)
        .compose(RxUtil.applyAsySchedulers())
        .compose(bindToDestroyEvent())
        .compose(RxUtil.error(mView))
        .compose(RxUtil.loadingView(mView))
        .subscribe(new Subscriber<CreateProjectFolderResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CreateProjectFolderResponse response) {
                mView.onCreateFolderSuccess(response);
            }
        });
    }

    @Override
    public void moveProjectToFolder(String projectId, final String fileId, String companyId) {
        // The response is Void, so the target fileId the caller passed is what moveSuccess
        // receives.
        mTaskViewData.moveProjectToFile(projectId, fileId, companyId)
        .compose(RxUtil.applyAsySchedulers())
        .compose(bindToDestroyEvent())
        .compose(RxUtil.error(mView))
        .compose(RxUtil.loadingView(mView))
        .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                mView.moveSuccess(fileId);
            }
        });
    }
}
