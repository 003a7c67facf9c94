/*
 * Declares the project filter page: calls that redraw its status, sort, tag and reset sections,
 * handlers for choices made on the pages its container opens, and setters for counts and folder
 * options. It is linked to an IProjectFilterContainerView through setProjectFilterContainerView,
 * and both declare getTaskFilter, which gives them a way to share one filter.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project filter screen.
 */
public interface IProjectFilterView extends IBaseView {

    void handleResetButton();

    void updateFilterView();

    void updateStatus();

    void updateSort();

    void updateTags();

    /**
     * Links this page to the container that opens the tag, sort, charger and custom option pages,
     * whose results come back through the on...Changed calls below.
     */
    void setProjectFilterContainerView(IProjectFilterContainerView view);

    void onTagChanged(TaskTagVM tagTaskVM);

    void onSubTaskSortChanged(int subTaskSort);

    void onCustomTagChanged(TaskProjectOption option);

    TaskFilter getTaskFilter();

    void setAdapterCount(TwoTypeTaskCount data);

    void setAdapterData(List<TaskOptionsInFolder> data);

    void getCustomOptions();

    /**
     * The chosen charges arrive as a single String, not as the TaskMember list that
     * IProjectFilterChargerView renders.
     */
    void onChargesChanged(String charges);
}
