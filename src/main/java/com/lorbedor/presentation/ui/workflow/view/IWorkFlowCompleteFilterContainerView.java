package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View that holds the pages of the finished-workflow filter: the first page, the app picker and
 * the duration picker.
 */
public interface IWorkFlowCompleteFilterContainerView extends IBaseView {

    WorkFlowFilter getFilter();

    /**
     * Returns false when the first page is already showing.
     */
    boolean gotoPreviousPage();

    void gotoFirstPage();

    void goToSelectAppFragment(HomeApp selectApp);

    void onDurationClick();
}
