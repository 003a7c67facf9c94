package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The "my" tab: shows the signed-in user's info.
 */
public interface IMyFrgmentView extends IBaseView {

    void renderUserInfo();
}
