/*
 * Declares the callbacks a project settings screen gets: each state flag changed, a delete or quit
 * finished, visibility changed, plus the project detail and companies.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project more setting screen.
 */
public interface IProjectMoreSettingView extends IBaseView {

    void updateHiddenStatus(boolean hide);

    void updateArchivedStatus(boolean archived);

    void updateIsTopStatus(boolean isTop);

    void onDeleteProjectSuccess();

    /**
     * Gets visibility as an int together with groups as one String, so both parts of the change
     * arrive in a single call.
     */
    void updateProjectVisibility(int visibility, String groups);

    void onSuccessQuitProject();

    void loadData(ProjectDetail detail);

    void loadCompaines(List<Company> list);
}
