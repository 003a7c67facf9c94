package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View for choosing an app's processes in the workflow filter.
 */
public interface ISelectWorkFlowAppProcessView extends IBaseView {

    void renderAppProcessData(WorkFlowProcessOutData workFlowProcessOutData);
}
