/*
 * Callbacks a custom-page screen implements to receive app details, page data, worksheet details,
 * knowledge nodes and reports, plus empty-state and title changes.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageView extends IBaseView {
    void intoCustomPage(String appId, String customPageId);

    void renderAppDetail(AppDetailData data);

    void setTitle(String title);

    void renderPageData(CustomPageData pageData);

    void showEmptyView(boolean isEmpty);

    /**
     * Carries an offline flag and a report id along with the worksheet detail.
     */
    void renderWorkSheetDetail(WorkSheetDetail worksheetDetail, boolean isOffline, String reportId);

    void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node);

    void renderReportDetail(int style, WorkSheetReportDetail reportDetail);

    /**
     * Receives the same style value as renderReportDetail, so a failure can be shown in that
     * style's place.
     */
    void renderReportDetailError(int style);
}
