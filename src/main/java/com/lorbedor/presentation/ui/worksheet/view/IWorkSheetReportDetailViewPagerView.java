package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the reports of an app page by page.
 */
public interface IWorkSheetReportDetailViewPagerView extends IBaseView {
    void renderData(WorkSheetReportListData workSheetReportListData);

    void goToPrevious();

    void goToNext();
}
