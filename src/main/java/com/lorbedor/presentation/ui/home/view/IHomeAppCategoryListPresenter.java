package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the app category list: loads the categories of the app library.
 */
public interface IHomeAppCategoryListPresenter extends IPresenter {
    void getAppsCategoryInfo();
}
