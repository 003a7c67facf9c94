/*
 * Declares what the cooperation screen shows: recent apps, default apps, and the APK area with its
 * loading, list and error states.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the cooperation screen.
 */
public interface INewCooperationView extends IBaseView {

    void showRecentApps(List<ExtendedApp> apps, int count);

    void showDefaultApps();

    void showDefaultAPK();

    void showAPKLayout();

    void showAPKLayout(ApkInfo apkInfo);

    void showApkLoading();

    void hideApkLoading();

    void renderApkList(ApkOutData apkOutData);

    /**
     * The overload with apkId mirrors the apkId parameter of INewCooperationPresenter.getApkList.
     */
    void renderApkList(ApkOutData apkOutData, String apkId);

    void showLoadApkError(String error);
}
