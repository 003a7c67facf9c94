package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Receives the details of the project (folder) once they are loaded.
 */
public interface OnFolderInfoCallback {

    void setFolderInfo(ProjectDetail projectDetail);
}
