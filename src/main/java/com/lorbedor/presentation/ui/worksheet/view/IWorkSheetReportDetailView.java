/*
 * Declares two render callbacks for a worksheet report screen, one taking the report detail and
 * one taking the template entity.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetReportDetailView extends IBaseView {

    void renderReportDetail(WorkSheetReportDetail workSheetReportDetail);

    void renderTemplate(WorksheetTemplateEntity entity);
}
