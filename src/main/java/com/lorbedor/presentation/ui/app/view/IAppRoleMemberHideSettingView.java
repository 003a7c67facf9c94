package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the setting that hides an app's role members from each other.
 */
public interface IAppRoleMemberHideSettingView extends IBaseView {

    void updateStatusResult(boolean result, int hideStatus);

    void showDepartQuitError();
}
