/*
 * Contract for the project openness screen; besides its display callbacks, it lets callers read
 * back the ProjectDetail and the selected group names.
 */
package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project openness screen.
 */
public interface IProjectOpennessView extends IBaseView {

    void showGroupDialog();

    ProjectDetail getProjectDetail();

    List<String> getSelectedGroup();

    void initPublicGroupName();
}
