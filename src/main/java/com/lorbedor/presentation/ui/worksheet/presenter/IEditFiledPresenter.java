package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for editing the controls of a worksheet template and saving them back.
 */
public interface IEditFiledPresenter extends IPresenter {
    void getTemplateFiled(String worksheetId, String appId);

    void saveTemplate(String projectId, String sourceId, String templateId, int version, String templateName, ArrayList<WorksheetTemplateControl> dataList, ArrayList<String> row2IdCaches);
}
