/*
 * Declares the single callback of the schedule category setting screen, which receives the
 * category view models to list.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the schedule card category setting.
 */
public interface ISetScheduleCategoryView extends IBaseView {

    void renderCategories(List<ScheduleCategoryVM> scheduleCategoryVMs);
}
