package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the company list.
 */
public interface ICompanyListPresenter extends IPresenter {

    void initData(boolean needMy, String myCompanyName);
}
