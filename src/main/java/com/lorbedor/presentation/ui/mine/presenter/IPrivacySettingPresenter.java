/*
 * Declares the privacy screen's calls: initData, plus one boolean toggle each for mobile and email
 * privacy.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the privacy settings.
 */
public interface IPrivacySettingPresenter extends IPresenter {

    void updateMobilePrivacy(boolean isCheck);

    void updateEmailPrivacy(boolean isCheck);

    void initData();
}
