package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View for choosing the app in the workflow filter.
 */
public interface ISelectWorkFlowFilterAppView extends IBaseView {

    void renderData(HomeAppsData homeAppsData);

    void setSelectApp(HomeApp selectApp);
}
