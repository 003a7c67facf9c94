/*
 * View contract for the private-deployment screen; the presenter calls renderSettingInfo after
 * fetching and parsing a setting.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivateDeploySettingView extends IBaseView {

    void renderSettingInfo(PrivateDeploySetting setting);

}
