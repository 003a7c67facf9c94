package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for hiding an app's role members from each other.
 */
public interface IAppRoleMemberHideSettingPresenter extends IPresenter {

    void updateMemberStatus(String appId, int status);

    void quitApp(AppDetailData appDetailData);
}
