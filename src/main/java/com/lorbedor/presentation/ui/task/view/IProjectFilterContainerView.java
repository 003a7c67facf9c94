/*
 * Declares the container that swaps pages of the project filter: tag, sub task sort, charger and
 * custom option pages, plus moving back one page or to the first, while it holds the TaskFilter
 * the pages edit.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the project filter container screen.
 */
public interface IProjectFilterContainerView extends IBaseView {

    void gotoTagPage(ArrayList<TaskTagVM> taskTagList);

    void goToSubTaskSortPage(int subTaskSort);

    void goToChargerPage();

    void gotoCustomOptionPage(List<TaskProjectOption> options);

    /**
     * Its boolean result is the only answer any navigation call here gives back, telling whether
     * it moved to a previous page.
     */
    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    void refreshCount();
}
