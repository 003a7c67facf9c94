package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.ArrayList;

/**
 * View of the projects linked to an app entity.
 */
public interface IAppEntityProjectsListView extends IBaseLoadMoreView {

    void setIsAdd(boolean isAdd);

    void setTemplates(ArrayList<ProjectTemplate> templates);
}
