package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the extra settings of an app's bottom navigation style.
 */
public interface IAppBottomGuideStyleMoreSettingPresenter extends IPresenter {

    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet);

    void getAppInfo(String appId);
}
