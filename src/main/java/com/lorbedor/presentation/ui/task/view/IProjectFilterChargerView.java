package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project filter charger screen.
 */
public interface IProjectFilterChargerView extends IBaseView {

    void renderTaskCharges(List<TaskMember> taskMembers);
}
