package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project templates list screen.
 */
public interface IProjectTemplateListView extends IBaseView {

    void loadData(List<ProjectTemplate> dataList);
}
