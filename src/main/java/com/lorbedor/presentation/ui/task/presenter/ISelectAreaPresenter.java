package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the area picker: the provinces first, then the areas under a chosen one.
 */
public interface ISelectAreaPresenter extends IPresenter {

    void loadProvice();

    void loadAreaById(String id);
}
