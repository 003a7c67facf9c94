package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the private deployment server setting.
 */
public interface IPrivateDeploySettingPresenter extends IPresenter {

    /**
     * Reads the deployment info that the server at url publishes.
     */
    void getInfoByUrl(String url);

    void savePrivateHostInfo(PrivateDeploySetting setting, boolean isSave);
}
