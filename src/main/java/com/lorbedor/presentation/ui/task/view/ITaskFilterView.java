/*
 * Declares the task filter page: it redraws counts, sort, company and reset state, holds a
 * TaskFilter, and is linked to its container through setTaskFilterContainerView. It shares
 * getTaskFilter, setTaskFilter, onTagSelected and onTagCanceled with ITaskFilterContainerView.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the task filter screen.
 */
public interface ITaskFilterView extends IBaseView {

    /**
     * TwoTypeTaskCount comes in one object, so both counts are drawn from one call.
     */
    void renderCount(TwoTypeTaskCount count);

    void updateTaskFilter();

    void updateSort();

    void updateCompany();

    void handleResetButton();

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    /**
     * Gives the page its container, which declares the same filter and tag methods as this page.
     */
    void setTaskFilterContainerView(ITaskFilterContainerView filterContainerView);

    void renderCompanyList(List<CompanyVM> companyVMs);

    void onTagSelected(TaskTagVM tagVM);

    void onTagCanceled(TaskTagVM tagVM);
}
