/*
 * Callbacks the category picker implements: its presenter checks or unchecks the task and work
 * categories and custom categories by list index, shows the custom list, and shows an error that
 * one category must be chosen.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View for choosing the categories the calendar shows.
 */
public interface IScheduleCategorySelectView extends IBaseView {

    void selectTaskCategory();

    void selectWorkCategory();

    void unSelectWorkCategory();

    void unSelectTaskCategory();

    void showCustomCategory(List<ScheduleCategoryVM> scheduleCategoryVMs);

    void showCategoryShouldSelectOneError();

    void unSelectCustomCategory(int index);

    void selectCustomCategory(int index);
}
