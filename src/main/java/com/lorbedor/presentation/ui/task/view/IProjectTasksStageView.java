/*
 * Declares the project stage board screen: all boards or one board loaded, a task created, a stage
 * renamed or moved, a task's stage edited, stage config updated and a stage owner set.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

/**
 * View contract for the project stage board screen.
 */
public interface IProjectTasksStageView extends IBaseView {

    void loadData(List<PresentationProjectBoard> boards);

    /**
     * Takes two boards of the same type, so the implementation can exchange one board for its
     * newly loaded form without reloading all of them.
     */
    void loadOneBoardData(PresentationProjectBoard projectBoard, PresentationProjectBoard presentationProjectBoard);

    void onModifyBoardNameSuccess(int position, String stageName);

    void refreshData();

    void taskCreateSuccess(Task task);

    /**
     * Carries both indexes of the failed board move, so the view has the old and the new place of
     * the board.
     */
    void onModifyBoardFailed(int oldIndex, int newIndex);

    void onEditTaskStageFailed();

    void onEditTaskStageSuccess();

    void updateStageConfig(ProjectDetail detail);

    /**
     * Identifies the stage and its new owner by id strings only.
     */
    void setStageOwnerSuccess(String stageID, String ownerId);
}
