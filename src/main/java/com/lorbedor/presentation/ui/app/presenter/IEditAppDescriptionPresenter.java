/*
 * Declares presenter calls for editing an app description: fetching token info and saving the
 * updated description for an app id.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditAppDescriptionPresenter extends IPresenter {

    void getTokenInfo();

    void updateAppDesc(String appId, AppDetailData data);
}
