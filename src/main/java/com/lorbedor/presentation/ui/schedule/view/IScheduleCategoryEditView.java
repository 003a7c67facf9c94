/*
 * Callbacks the category editing screen implements: redraw the category list, or report that a
 * category name was left empty.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View for editing the schedule categories.
 */
public interface IScheduleCategoryEditView extends IBaseView {

    void updateShow(List<ScheduleCategoryVM> scheduleCategoryVMs);

    void showNameIsNotAllowEmpty();
}
