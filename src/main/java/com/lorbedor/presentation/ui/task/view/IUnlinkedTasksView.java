package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the un linked task screen.
 */
public interface IUnlinkedTasksView extends IBaseView {

    void showTaskFilterLayout();

    void scrollToTop();

    void addData();
}
