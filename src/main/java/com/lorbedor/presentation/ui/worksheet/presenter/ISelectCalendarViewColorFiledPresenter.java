package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for choosing the colour control of a calendar view.
 */
public interface ISelectCalendarViewColorFiledPresenter extends IPresenter {
    void getTemplateIntoEdit(String templateId, boolean intoEditActivity);
}
