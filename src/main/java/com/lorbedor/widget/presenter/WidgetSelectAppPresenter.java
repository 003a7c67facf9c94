/*
 * Fetches three kinds of listing data and pushes each result to the matching IWidgetSelectAppView
 * render method. APKViewData supplies the home apps and an app's detail, and WorksheetViewData
 * supplies a custom page list. Each call is independent: it composes an RxUtil transformer with
 * mView, binds to the presenter's destroy event, and only onNext reaches the view.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import rx.Subscriber;

public class WidgetSelectAppPresenter<T extends IWidgetSelectAppView> extends BasePresenter<T> implements IWidgetSelectAppPresenter {

    private final APKViewData mApkViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public WidgetSelectAppPresenter(WorksheetViewData worksheetViewData,APKViewData apkViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getApps() {
        // Uses RxUtil.common rather than a dialog variant, unlike the two calls below, which use
        // commonWithDialogDelay and commonWithDialog.
        mApkViewData.getHomeApps()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    @Override
    public void getWorkSheets(String appId) {
        // Nothing here orders the three calls; each can be issued on its own. Results from
        // overlapping calls arrive in whatever order their streams emit.
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    @Override
    public void getPageList(String workSheetId) {
        // Custom pages are requested by worksheet id, and this is the only call in this class that
        // uses WorksheetViewData.
        mWorkSheetViewData.getCustomPageList(workSheetId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageData customPageData) {
                        mView.renderPageData(customPageData);
                    }
                });
    }
}
