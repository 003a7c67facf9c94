/*
 * Declares what a custom page screen asks of its presenter: listing pages for an app, reading and
 * updating page data, opening a worksheet view and fetching report details.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICustomPagePresenter extends IPresenter {
    void getPageList(String appId);
    void getPageName(String pageId);
    void getCurrentPageName(String pageId);
    void updatePage(CustomPageData customPageData, String appId);
    void openWorkSheetView(String viewId, String worksheetId, boolean isCreate);
    void getReportDetail(String reportName, int reportType);
}
