/*
 * Declares the category chooser's presenter, which can be started either from a given list with
 * one preselected category or from a page type alone. The two built-in categories are toggled by
 * boolean, while custom categories are picked and deleted by their list position.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for choosing the categories the calendar shows.
 */
public interface IScheduleCategorySelectPresenter extends IPresenter {

    void init(ArrayList<ScheduleCategoryVM> scheduleCategoryVMs, ScheduleCategoryVM selectedCategoryVM);

    void init(int pageType);

    void loadCustomCategories();

    void finishSelectCategories();

    void checkedWorkCategory(boolean checked);

    void checkedTaskCategory(boolean checked);

    void selectCustomCategory(int position);

    void deleteCustomCategory(int position);
}
