package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the first page of the workflow to-do filter.
 */
public interface IWorkFlowToDoFilterFirstView extends IBaseView {

    void renderApps(List<HomeApp> homeApps);
}
