/*
 * Declares the security-settings screen callbacks for verification data, mobile number, email
 * address, send result and a general refresh.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISecuritySettingView extends IBaseView {
    void renderData(EmailVerfyData data);

    void renderMobile(String mobile);

    void renderEmail(String email);

    void renderSendResult(Boolean success);

    void renderView();
}
