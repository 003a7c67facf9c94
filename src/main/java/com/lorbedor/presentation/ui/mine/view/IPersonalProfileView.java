/*
 * Callbacks for the profile editor: redraw, the result of an avatar upload and the result of a
 * profile save.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for editing the user's own profile.
 */
public interface IPersonalProfileView extends IBaseView {

    void renderView();

    /**
     * Success carries the QiNiuUploadInfo, while uploadAvatarFailed carries nothing.
     */
    void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo);

    void uploadAvatarFailed();

    void onSaveProfileSuccess();

    void onSaveProfileFailed();
}
