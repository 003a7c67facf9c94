package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;

import java.util.List;

/**
 * Presenter of the cooperation screen: recent apps, the saved card order and the APK list.
 */
public interface INewCooperationPresenter extends IPresenter {

    void initData();

    List<Card> getSavedCards();

    void saveCardOrders(List<Integer> types);

    void getApkList(boolean showLoading, String apkId);

    void saveLoadedAPKStatus();

    void saveSelectApk(ApkInfo apkInfo);

    void setLoadFailedStatus(boolean bl);

    boolean hasOpenedApk();
}
