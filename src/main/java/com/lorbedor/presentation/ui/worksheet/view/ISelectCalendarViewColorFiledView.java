package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Opens the template editor once the colour control of a calendar view is to be chosen.
 */
public interface ISelectCalendarViewColorFiledView extends IBaseView {
    void intoEditFiledActivity(WorksheetTemplateEntity template, boolean intoEditActivity);
}
