package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads one of the common project lists (hidden, archived, or a directory's projects) and hands it
 * to the view.
 */
public class CommonProjectPresenter<T extends ICommonProjectView> extends BasePresenter<T> implements ICommonProjectPresenter {

    private TaskViewData mTaskViewData;

    @Inject
    public CommonProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getHiddenProject(String companyId) {
        loadProjects(mTaskViewData.getHiddenProjectsById(companyId));
    }

    @Override
    public void getFieldProject(String companyId) {
        loadProjects(mTaskViewData.getFieldProjects(companyId));
    }

    @Override
    public void getProjectDirectoryById(String folderId, String companyId) {
        loadProjects(mTaskViewData.getProjectsByDirectoryId(folderId, companyId));
    }

    private void loadProjects(Observable<List<Project>> observable) {
        // Errors and the loading state are handled by the RxUtil transforms, so the view's refresh
        // spinner stops through hideLoading on either outcome.
        observable.compose(RxUtil.<List<Project>>applyAsySchedulers())
                .compose(RxUtil.<List<Project>>error(mView))
                .compose(RxUtil.<List<Project>>loadingView(mView))
                .compose(this.<List<Project>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Project>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Project> projects) {
                        mView.setData(projects);
                    }
                });
    }
}
