package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for editing the controls of a worksheet template.
 */
public interface IEditTemplateFiledView extends IBaseView {
    /**
     * Called with the worksheet before its template is handed to loadFiled.
     */
    void loadWorksheetInfo(WorkSheetDetail workSheetDetail);

    void loadFiled(WorksheetTemplateEntity templateEntity);

    void showSuccess();
}
