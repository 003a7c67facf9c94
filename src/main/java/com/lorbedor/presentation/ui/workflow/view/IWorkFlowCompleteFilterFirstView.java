/*
 * Contract through which the first filter page hands out its WorkFlowFilter, is linked to its
 * container view, and shows the app chosen for the filter.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * First page of the finished-workflow filter.
 */
public interface IWorkFlowCompleteFilterFirstView extends IBaseView {

    WorkFlowFilter getFilter();

    void setProjectFilterContainerView(IWorkFlowCompleteFilterContainerView containerView);

    void setSelectApp(HomeApp selectApp);
}
