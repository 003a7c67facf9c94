package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the to-do page of the workflows, whose three lists show how many items wait.
 */
public interface INewWorkFlowToDoView extends IBaseView {

    void renderUnreadCount(WorkFlowUnreadCount workFlowUnreadCount);
}
