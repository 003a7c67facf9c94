/*
 * Declares three void report operations: two take a WorkSheetReport, and getWorkSheetDetail takes
 * only a worksheet id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetReportDetailPresenter extends IPresenter {
    void loadReportDetail(WorkSheetReport report);

    void getFilterDetail(WorkSheetReport report);

    void getWorkSheetDetail(String workSheetId);
}
