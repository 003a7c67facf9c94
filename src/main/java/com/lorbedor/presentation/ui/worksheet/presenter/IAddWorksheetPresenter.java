package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the add-worksheet screen: loads the industries that group the worksheet templates.
 */
public interface IAddWorksheetPresenter extends IPresenter {
    void getWorksheetTemplate();
}
