package com.lorbedor.widget.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the widget setup screen: home apps, then the worksheets of an app, then the custom
 * pages of a worksheet.
 */
public interface IWidgetSelectAppPresenter extends IPresenter {

    void getApps();

    void getWorkSheets(String appId);

    void getPageList(String workSheetId);
}
