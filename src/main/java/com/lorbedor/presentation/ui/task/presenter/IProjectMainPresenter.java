package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project main screen.
 */
public interface IProjectMainPresenter extends IPresenter {

    void getData();
}
