/*
 * Callbacks a presenter uses to drive the project task-board screen: loading and refreshing
 * boards, opening an add-task dialog and reporting a created task at a board position, and
 * reporting stage edits and board renames.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

public interface IProjectDetailTaskBoardView extends IBaseView {
    void showAddTaskDialog(PresentationProjectBoard board, int position);

    void onCreateTaskSuccess(PresentationProjectBoard board, Task task, int position);

    void loadData(List<PresentationProjectBoard> presentationProjectBoards);

    void refreshData();

    //编辑活动状态
    void onEditTaskStageSuccess();

    void onEditTaskStageFailed();

    void onModifyBoardNameSuccess(int pPosition, String pName);

    void onModifyBoardFailed(int pPosition, int complete);
}
