/*
 * Callbacks for a worksheet's settings: opening the field editor with its template, deletion, the
 * app icon list, success or failure of an edit, a copy error with an int code, and a worksheet
 * number dialog for a company.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for the settings of a worksheet in an app.
 */
public interface IWorkSheetSettingView extends IBaseView {
    void intoEditFiledActivity(WorksheetTemplateEntity templateEntity);

    void showDeleteWorksheetSuccess();

    void renderIconList(ProjectAppIcon projectIcon);

    void editInfoSuccess();

    void editFailed();

    void showCopyErrorDialog(int code);

    void showWorkSheetNumDialog(Company company);
}
