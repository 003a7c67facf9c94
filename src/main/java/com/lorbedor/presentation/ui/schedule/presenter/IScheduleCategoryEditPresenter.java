/*
 * Declares what a category editing screen asks of its presenter: it is started with one category,
 * reports a colour choice by list position, and hands over the final name as text.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for editing the schedule categories.
 */
public interface IScheduleCategoryEditPresenter extends IPresenter {

    void init(ScheduleCategoryVM scheduleCategoryVM);

    void loadColorItems();

    void finishEditCategory(String categoryName);

    void selectItem(int position);
}
