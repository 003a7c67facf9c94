package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the template list of one industry when a worksheet is added from a template.
 */
public interface IAddWorksheetFragmentPresenter extends IPresenter {
    void getWorksheetTemplates(String industryId, String projectId);
}
