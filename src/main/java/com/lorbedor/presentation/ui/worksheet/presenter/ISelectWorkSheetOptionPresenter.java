package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for picking an option of an option control, adding a new option when needed.
 */
public interface ISelectWorkSheetOptionPresenter extends IPresenter {
    void saveCollection(String appId, String workSheetId, WorksheetTemplateControl control, String optionName);

    void getWorkSheetControlsAndSaveOption(String appId, String workSheetId, WorksheetTemplateControl control, String optionName, String projectId);
}
