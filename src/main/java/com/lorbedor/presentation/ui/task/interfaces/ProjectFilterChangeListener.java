package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Receives the choices made on the sub-pages of the project filter, and the request to go back to
 * the previous page.
 */
public interface ProjectFilterChangeListener {

    void onTagChanged(TaskTagVM tag);

    void onSubTaskSortChanged(int subTaskSort);

    void goBack();

    void onCustomTagChanged(TaskProjectOption option);

    void onChargesChanged(String chargesIds);
}
