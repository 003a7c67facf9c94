/*
 * Declares the profile screen's calls: initData, uploadAvatar with a QiNiuUploadInfo, and
 * saveProfile. saveProfile takes the avatar as a URL string, along with the text fields and an int
 * gender.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for editing the user's own profile.
 */
public interface IPersonalProfilePresenter extends IPresenter {

    void initData();

    void uploadAvatar(QiNiuUploadInfo qiNiuUploadInfo);

    void saveProfile(String avatarUrl, String name, String company, String profession, String birthday, int gender);
}
