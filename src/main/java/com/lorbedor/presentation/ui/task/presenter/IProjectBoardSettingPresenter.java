/*
 * Declares the same five board-stage operations as INewProjectBoardSettingPresenter, with the same
 * parameters but in a different order. These are add, delete, load by folder and project id, move
 * between indices and rename, each keyed by project and company ids.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project board setting screen.
 */
public interface IProjectBoardSettingPresenter extends IPresenter {

    void deleteProjectBoard(String projectId, String stageId, int position, String companyId);

    void modifyProjectBoard(int oldIndex, int newIndex, String projectId, String projectStageId, String stageName, String sort, String companyId);

    void modifyProjectBoardName(int position, String projectId, String projectStageId, String stageName, String companyId);

    void addProjectBoard(String projectId, String stageName, int sort, String companyId);

    void getProjectBoardsById(String folderId, String projectId);
}
