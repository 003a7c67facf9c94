package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the schedule card category setting: the default categories and the user's own.
 */
public interface ISetScheduleCategoryPresenter extends IPresenter {

    void initDefaultCategories();

    void getCustomCategories();
}
