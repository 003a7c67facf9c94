/*
 * Declares the callbacks a project folder settings screen gets: the folder list, the response of a
 * folder creation and a finished move.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for the project folder setting screen.
 */
public interface IProjectFolderSettingView extends IBaseView {

    void loadData(ArrayList<ProjectFolder> folders);

    void onCreateFolderSuccess(CreateProjectFolderResponse response);

    /**
     * Gets only the target folder id, so the view has to find the moved entry among the folders it
     * already holds.
     */
    void moveSuccess(String folderId);
}
