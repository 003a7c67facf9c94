package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the extra settings of an app's bottom navigation style.
 */
public interface IAppBottomGuideStyleMoreSettingView extends IBaseView {

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    void hideRefresh();

    void renderAppDetailData(AppDetailData appDetailData);
}
