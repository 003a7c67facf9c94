package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the new add project screen.
 */
public interface INewAddProjectView extends IBaseView {

    void refreshView(List<ProjectTemplateTypeData> templateTypeDatas);
}
