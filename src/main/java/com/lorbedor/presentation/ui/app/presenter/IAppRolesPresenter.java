package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the roles of an app.
 */
public interface IAppRolesPresenter extends IPresenter {

    void getRoleWithUsers(String appId);

    void getApprovalUsers(String appId);

    void getMemberStatus(String appId);
}
