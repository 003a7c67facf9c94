/*
 * Callbacks for an app's roles screen. The three render methods match the three IAppRolesPresenter
 * requests by name, and the member status arrives as a boxed Integer that may be null.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View of an app's roles.
 */
public interface IAppRolesView extends IBaseView {

    void hideRefresh();

    void renderRoles(ArrayList<AppRole> appRoles);

    void renderApplyRoles(ArrayList<AppApprovalRole> appRoles);

    void renderMemberStatus(Integer status);
}
