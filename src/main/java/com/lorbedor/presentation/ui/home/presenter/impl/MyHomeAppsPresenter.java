/*
 * Drives the home apps screen by starting one Rx request per public method, from either
 * APKViewData or CompanyViewData. Each request is passed through an RxUtil transformer built from
 * mView and through bindToDestroyEvent, and its result is reported back through IMyHomeAppsView
 * calls. The two data sources are final fields set once in the constructor. The methods are
 * independent of each other and keep no state between calls, and several subscribers leave
 * completion or errors without any view call.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class MyHomeAppsPresenter<T extends IMyHomeAppsView> extends BasePresenter<T> implements IMyHomeAppsPresenter {
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public MyHomeAppsPresenter(APKViewData apkViewData, CompanyViewData companyViewData){
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHomeApps() {
        // A failed load only calls refreshFailed, and a successful emission hands the whole
        // HomeAppsData to renderData unchanged.
        mApkViewData.getHomeApps()
                .compose(RxUtil.<HomeAppsData>common(mView))
                .compose(this.<HomeAppsData>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshFailed();
                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    @Override
    public void updateSort(String appIds, String sortType, String projectId) {
        // The answer is a Boolean, so an error and a false result both end in updateSortFailed,
        // while true triggers no view call at all.
        mApkViewData.updateAppSort(appIds, sortType, projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateSortFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            mView.updateSortFailed();
                        }
                    }
                });
    }

    @Override
    public void createApp(final String projectId, final String name) {
        // The colour is picked once, before the request, so the same string is sent with createApp
        // and later passed to createAppSuccess. Picking it inside onNext would give the view a
        // colour that differs from the one sent.
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, name, "0_lego", color)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only the app-count-limit error opens a dialog, and any other failure gets no
                    // view call from this subscriber.
                    @Override
                    public void onError(Throwable e) {
                        // 300009: the project's app count limit has been reached
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009){
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null result is ignored, so the view is told nothing in that case.
                        if (createApp != null){
                            mView.createAppSuccess(projectId, createApp, name, color);
                        }
                    }
                });

    }

    @Override
    public void getAppSetting() {
        // zip waits for both sources and pairs their values in order: the locally stored setting
        // for the current account with the company list. If either source fails, the combined
        // stream fails, and no onError is overridden here.
        Observable.zip(mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()), mCompanyViewData.getCompanies(), new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
            @Override
            public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                // The cast requires getCompanies to emit an ArrayList; any other List type throws
                // ClassCastException inside the zip function.
                return new AppSettingWithCompanies(appSetting, (ArrayList<Company>) companies);
            }
        })
                .compose(RxUtil.<AppSettingWithCompanies>common(mView))
                .compose(this.<AppSettingWithCompanies>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSettingWithCompanies>() {
                    @Override
                    public void onNext(AppSettingWithCompanies appSettingWithCompanies) {
                        mView.renderAppSetting(appSettingWithCompanies);
                    }
                });
    }

    @Override
    public void getAppCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> list) {
                        // This passes a null setting, so renderAppSetting must accept a result
                        // that holds only companies. Errors in this chain are swallowed with no
                        // view update.
                        mView.renderAppSetting(new AppSettingWithCompanies(null, (ArrayList<Company>) list));
                    }
                });
    }
}
