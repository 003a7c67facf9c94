package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Opens the template editor once the grouping control of a stage view is to be chosen.
 */
public interface ISelectWorkSheetStageViewFiledView extends IBaseView {
    void intoEditFiledActivity(WorksheetTemplateEntity worksheetTemplateEntity, boolean intoEditActivity);
}
