/*
 * Declares the presenter calls of a project's stage board. They load all tasks of a project and
 * more tasks per board. They add, rename, reorder and delete boards, and move a task to another
 * board. They also set a stage owner and read the project detail and the TaskFilter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

/**
 * Presenter contract for the project stage board screen.
 */
public interface IProjectTasksStageViewPresenter extends IPresenter {

    void onEventProjectFilter(TaskFilter refreshTaskList);

    void deleteProjectBoard(String projectID, String boardId, int position, String companyId);

    void addProjectBoard(String projectId, String boardName, int index, String companyId);

    void modifyProjectBoardName(int position, String projectId, String projectBoardId, String projectBoardName, String companyId);

    /**
     * Takes the target board object itself, along with its list position and the creation options.
     */
    void createTask(PresentationProjectBoard projectBoard, TaskCreateOptions options, int position);

    /**
     * Both the old and the new index are passed with a sort string, so a reorder is described by
     * where the board started and where it landed.
     */
    void modifyProjectBoard(int oldIndex, int newIndex, String projectId, String projectBoardId, String projectBoardName, String sort, String companyId);

    TaskFilter getTaskFilter();

    void updateTaskStage(String taskId, String boardId, String companyId, String projectId);

    void getAllTasksOfProject(String projectId, String companyId);

    void loadMoreByBoard(PresentationProjectBoard projectBoard);

    void setStageOwner(String folderID, String stageID, String ownerId);

    ProjectDetail getProjectDetail();

    void getProjectDetailById(String projectId);
}
