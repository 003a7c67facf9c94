/*
 * Presenter contract with two requests: open a worksheet's view, or look up a page's name.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWidgetCustomBtnClickPresenter extends IPresenter {

    void openWorkSheetView(String workSheetId, String viewId, boolean openOrCreate);

    void getPageName(String pageId);
}
