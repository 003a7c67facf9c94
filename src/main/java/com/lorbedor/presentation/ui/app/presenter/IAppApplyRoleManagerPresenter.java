package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for handling the requests to join an app's roles.
 */
public interface IAppApplyRoleManagerPresenter extends IPresenter {

    void updateApplyStatus(AppApprovalRole role, String appId, int status, String roleId);
}
