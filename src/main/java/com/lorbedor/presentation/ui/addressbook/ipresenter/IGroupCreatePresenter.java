/*
 * Declares group creation and editing, which both take the whole Group. It also declares an avatar
 * upload whose upload manager and upload info are supplied by the caller rather than held by the
 * presenter.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

/**
 * Creates or edits a group and uploads its avatar.
 */
public interface IGroupCreatePresenter extends IPresenter {

    void getDefaultCompany();

    void createGroup(Group group);

    void editGroup(Group group);

    void uploadAvatar(IQiNiuUploadManager uploadManager, QiNiuUploadInfo qiNiuUploadInfo);
}
