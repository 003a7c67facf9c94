/*
 * Declares the screen listing one company's projects, which gets folders and projects together or
 * is told to refresh.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for the project of company screen.
 */
public interface IProjectOfCompanyView extends IBaseView {

    /**
     * Takes no arguments, unlike loadData, so the view redraws from state it already holds.
     */
    void refreshPage();

    void loadData(ArrayList<ProjectFolder> projectFolderList, ArrayList<Project> projectList);
}
