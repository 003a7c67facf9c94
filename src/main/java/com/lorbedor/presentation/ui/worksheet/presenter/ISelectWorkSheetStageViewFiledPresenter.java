package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for choosing the grouping control of a stage (kanban) view.
 */
public interface ISelectWorkSheetStageViewFiledPresenter extends IPresenter {
    void getTemplateIntoEdit(String templateId, boolean intoEditActivity);
}
