package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the report list of an app, personal or public.
 */
public interface IWorkSheetReportListPresenter extends IPresenter {
    void getReportList(String appId, boolean isPersonal, boolean isLoadMore);
}
