/*
 * Presenter for a project's stage (board) settings: it lists, adds, renames, reorders and deletes
 * stages through TaskViewData. Each method builds one request Observable, passes it through the
 * same RxUtil transformers and bindToDestroyEvent, and reports to the view only from onNext. On
 * success it mostly echoes the caller's own arguments (positions, names, sort) back to the view
 * rather than reading them from the response. The only response data the view receives is the
 * board list from getProjectBoardsById and the new stage_id from addProjectBoard. No state is kept
 * between calls apart from the injected TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements IProjectBoardSettingPresenter {

    /**
     * Sole data dependency; every request in this presenter is built from it.
     */
    private TaskViewData mTaskViewData;

    public ProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void deleteProjectBoard(String projectId, final String stageId, final int position, String companyId) {
        // showLoading is called directly before the request is built, here and in addProjectBoard,
        // while the other methods use only the loadingView transformer.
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
                        // The view learns which row to drop from the position the caller passed
                        // in, so that position must still match the stage's row when the delete
                        // succeeds.
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }

    /**
     * oldIndex and newIndex are never sent to the server, only sort is, so the caller computes
     * sort for the new slot; the two indices are handed back to the view on success so it can move
     * the row.
     */
    @Override
    public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String projectStageId, String stageName, String sort, String companyId) {
        mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, sort, companyId)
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
                        mView.onModifyStage(oldIndex, newIndex);
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(final int position, String projectId, String projectStageId, final String stageName, String companyId) {
        // The sort sent is the 1-based form of position, so position 0 goes out as "1" and
        // position 3 as "4"; a rename therefore also rewrites the stage's sort to match its
        // current row.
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
                        mView.onModifyStageName(position, stageName);
                    }
                });
    }

    @Override
    public void addProjectBoard(String projectId, final String stageName, final int sort, String companyId) {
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
                    public void onNext(ProjectBoard projectBoard) {
                        // The new stage id comes from the server response, while the name and sort
                        // are the values the caller sent.
                        mView.onAddStageSuccess(stageName, sort, projectBoard.stage_id);
                    }
                });
    }

    @Override
    public void getProjectBoardsById(String folderId, String projectId) {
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

                    }

                    @Override
                    public void onNext(List<ProjectBoard> projectBoards) {
                        mView.setData(projectBoards);
                        // hideLoading is called directly, right after the list is handed to the
                        // view.
                        mView.hideLoading();
                    }
                });
    }
}
