package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for showing or hiding the mobile number and email to others.
 */
public interface IPrivacySettingView extends IBaseView {

    void renderView(boolean mobileEnable, boolean emailEnable);
}
