/*
 * Loads one company's project folders and projects and passes both lists to the view; refreshPage
 * simply repeats that load. The request goes through the shared RxUtil transformers for threading,
 * error display and loading state, and is tied to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

import rx.Subscriber;

public class ProjectOfCompanyPresenter<T extends IProjectOfCompanyView> extends BasePresenter<T> implements IProjectOfCompanyPresenter {

    private TaskViewData mTaskViewData;

    @Inject
    public ProjectOfCompanyPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyId).compose(RxUtil.<FolderAndFileCollection>applyAsySchedulers())
                .compose(RxUtil.<FolderAndFileCollection>error(mView))
                .compose(RxUtil.<FolderAndFileCollection>loadingView(mView))
                .compose(this.<FolderAndFileCollection>bindToDestroyEvent()).subscribe(new Subscriber<FolderAndFileCollection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(FolderAndFileCollection collection) {
                // The view is given the collection's two lists directly, folders first and
                // projects second, with no copying or filtering.
                mView.loadData(collection.mProjectFolders, collection.mProjects);

            }
        });
    }

    @Override
    public void refreshPage(String companyId) {
        // Nothing is cached, so a refresh is a full new request with its own loading display.
        getProjectOfCompany(companyId);
    }
}
