/*
 * Declares the settings calls for a worksheet inside an app; all six are void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the settings of a worksheet in an app: name, icon, description, copy and delete.
 */
public interface IWorkSheetSettingPresenter extends IPresenter {
    void getIconList(String projectId);

    void deleteWorksheet(String workSheetId, String appId, String sectionId);

    void editWorkSheetInfo(String appId, AppWorkSheet appWorkSheet, String newName, String newIconUrl, String newDesc, String sectionId);

    /**
     * Same parameter types and order as ICopyWorkSheetPresenter.copyWorkSheet, although there the
     * fourth parameter is named categoryId rather than chargeId.
     */
    void copyWorkSheet(String name, String projectId, String workSheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells, String appId, String sectionId);

    void getTemplateIntoEdit(String templateId);

    void getCompanyByIdAndShowDialog(String companyId);
}
