/*
 * Declares the common project screen's view calls: receiving a Project list, refreshing the page,
 * and showing or hiding the empty view.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the common project screen.
 */
public interface ICommonProjectView extends IBaseView {

    void refreshPage();

    void showEmptyView();

    void hideEmptyView();

    void setData(List<Project> projects);
}
