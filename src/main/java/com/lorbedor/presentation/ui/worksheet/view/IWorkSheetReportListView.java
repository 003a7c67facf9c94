/*
 * Callbacks for a paged report list: the empty state is shown or hidden on its own, pages arrive
 * with load-more and has-more flags, and each report's detail either arrives or fails.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the reports of an app and the detail of each.
 */
public interface IWorkSheetReportListView extends IBaseView {
    void showEmptyView();

    void hideEmptyView();

    void renderData(WorkSheetReportListData workSheetReportListData, boolean loadMore, boolean hasMore);

    void renderReportDetail(WorkSheetReport reportEntity, WorkSheetReportDetail workSheetReportDetail);

    /**
     * The failure carries the same report object that renderReportDetail receives on success, so
     * either answer names its report.
     */
    void renderReportDetailError(WorkSheetReport reportEntity);
}
