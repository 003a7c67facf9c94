/*
 * Declares the project main screen, which receives companies and projects together on first load
 * or on refresh.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project main screen.
 */
public interface IProjectMainView extends IBaseView {

    /**
     * Takes the same two lists as loadData below; which call is made decides whether the page is
     * refreshed or loaded.
     */
    void refreshPage(List<Company> companies, List<Project> projectList);

    void loadData(List<Company> companies, List<Project> projectList);
}
