/*
 * Presenter for a project's detail screen: it loads the ProjectDetail and saves changes to the
 * project's name, owner and description. The load omits RxUtil.error and handles its own failures.
 * Two API error codes make it post EventProjectNotPermission and close the view, and any other
 * error goes to showError. The update methods echo the caller's new value to the view on success.
 * updateProjectCharger reuses the same updateProjectDetail request as a rename, changing only
 * which arguments are filled.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class ProjectDetailInfoPresenter<T extends IProjectDetailInfoView> extends BasePresenter<T> implements IProjectDetailInfoPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectDetailInfoPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(final String projectId) {
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For an APIException with code 30002 or 30015, the project id is posted
                        // in EventProjectNotPermission before the view is closed; every other
                        // error, including non-API ones, is passed to showError.
                        if (e instanceof APIException && (30002 == ((APIException) e).errorCode || 30015 == ((APIException) e).errorCode)) {
                            EventProjectNotPermission event = new EventProjectNotPermission();
                            event.mProjectId = projectId;
                            MDEventBus.getBus().post(event);
                            mView.finishView();
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void updateProjectDetail(String ownerId, final String newProjectName, String projectId, String projectDescription, String companyId) {
        // Owner, name and description go out in one request; only newProjectName is handed back,
        // through changedTitleSuccess.
        mTaskViewData.updateProjectDetail(ownerId, newProjectName, projectId, projectDescription, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void success) {
                        mView.changedTitleSuccess(newProjectName);
                    }
                });

    }

    @Override
    public void updateProjectCharger(final Contact newCharger, String projectId, String companyId) {
        // Same request as a rename, with the new charger's contactId as owner and null for both
        // name and description.
        mTaskViewData.updateProjectDetail(newCharger.contactId, null, projectId, null, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void success) {
                        // The Contact the caller passed in, not server data, is handed back to the
                        // view.
                        mView.updateChargerSuccess(newCharger);
                    }
                });

    }

    @Override
    public void updateProjectDescription(ProjectDetail projectDetail, String description) {
        // The description uses a separate TaskViewData call that takes the whole ProjectDetail;
        // renderDescription receives no arguments.
        mTaskViewData.updateProjectDescription(projectDetail, description)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void success) {
                        mView.renderDescription();
                    }
                });

    }

}
