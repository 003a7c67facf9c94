/*
 * Declares the callbacks a project board settings screen gets after stage operations: the full
 * board list, then one call each for a stage added, removed, renamed, moved or a move that failed.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project board setting screen.
 */
public interface IProjectBoardSettingView extends IBaseView {

    /**
     * Receives both positions of the move that failed, in the same order as the arguments of
     * onModifyStage.
     */
    void onModifyError(int fromPosition, int toPosition);

    void setData(List<ProjectBoard> data);

    void onDestroyStageSuccess(int position);

    void onAddStageSuccess(String stageName, int stagePosition, String stageId);

    void onModifyStage(int formPosition, int toPosition);

    void onModifyStageName(int position, String stageName);
}
