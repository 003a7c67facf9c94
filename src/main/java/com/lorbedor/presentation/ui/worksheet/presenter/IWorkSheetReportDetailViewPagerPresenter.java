package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for paging through the reports of an app.
 */
public interface IWorkSheetReportDetailViewPagerPresenter extends IPresenter {
    void getReportList(String appId, boolean isPersonal, int loadedSize);
}
