package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the screen that receives content shared from other apps.
 */
public interface IShareToLorbedorView extends IBaseView {

    void updateShareUI();

    void sendToMessage();

    void sendToPost();

    void sendToTask();

    void dealShareTextInfo();

    void showEmptyShareContent();
}
