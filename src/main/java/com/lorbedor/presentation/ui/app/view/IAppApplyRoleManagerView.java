package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the requests to join an app's roles.
 */
public interface IAppApplyRoleManagerView extends IBaseView {

    void updateRoleStatusSuccess();
}
