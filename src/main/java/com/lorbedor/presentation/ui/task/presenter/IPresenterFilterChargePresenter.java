package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project filter charger screen.
 */
public interface IPresenterFilterChargePresenter extends IPresenter {

    void getFolderCharges(String folderId);
}
