/*
 * Callbacks for a screen that edits worksheet views: it receives the template, and results for
 * updating or adding a view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddWorkSheetViewView extends IBaseView {
    void updateTemplateEntity(WorksheetTemplateEntity templateEntity);

    void updateViewSuccess(WorkSheetView workSheetView);

    void addViewSuccess(WorkSheetView workSheetView);
}
