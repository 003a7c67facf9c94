/*
 * Loads, adds, deletes, reorders and renames the stages of a project board. Each method sends one
 * request through TaskViewData, applies the same RxUtil transformers and bindToDestroyEvent, and
 * reports back through a view callback. The callbacks carry the caller's index, sort value or
 * name, so the view updates its list locally instead of reloading it. The only state kept here is
 * the TaskViewData reference. Errors are handled per method: some callbacks report them to the
 * view, one logs them, and the rest leave them to RxUtil.error.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class NewProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements INewProjectBoardSettingPresenter {

    private TaskViewData mTaskViewData;

    public NewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void addProjectBoard(String projectId, final String stageName, final int sort, String companyId) {
        // Loading is shown directly before the request is built; RxUtil.loadingView is also
        // composed below.
        mView.showLoading();
        mTaskViewData.addProjectBoard(projectId, stageName, sort, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<ProjectBoard>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectBoard stage) {
                        // The name and sort come from the caller, while the new stage id is taken
                        // from the server's ProjectBoard response.
                        mView.onAddStageSuccess(stageName, sort, stage.stage_id);
                    }
                });
    }

    @Override
    public void deleteProjectBoard(String projectId, String stageId, final int position, String companyId) {
        mView.showLoading();
        mTaskViewData.deleteProjectBoard(projectId, stageId, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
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
                        // The view removes the stage at the position the caller gave, not one
                        // located by stageId.
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }

    @Override
    public void getProjectBoardsById(String folderId, String projectId) {
        // folderId and projectId pass straight to TaskViewData, which returns the project's stages
        // as ProjectBoard items.
        mTaskViewData.getProjectBoardsById(folderId, projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<ProjectBoard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged here; the view gets no error callback from
                        // this subscriber.
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<ProjectBoard> stages) {
                        // The whole list replaces the view's data, and loading is hidden
                        // explicitly after it is set.
                        mView.setData(stages);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String projectStageId, String stageName, String sort, String companyId) {
        mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, sort, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indexes are returned on failure so the view can move the item back.
                        mView.onModifyError(oldIndex, newIndex);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onModifyStage(oldIndex, newIndex);
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position, String projectId, String projectStageId, final String stageName, String companyId) {
        // The sort value is derived from the 1-based position, so position 0 is sent as "1"; a
        // rename also rewrites the stage's sort to match its current place in the list.
        mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, String.valueOf(position + 1), companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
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
                        // The view receives the new name for the given position once the request
                        // succeeds.
                        mView.onModifyStageName(position, stageName);
                    }
                });
    }
}
