/*
 * Saves the navigation style chosen for an app through APKViewData.updateAppNavStyle and passes
 * the Boolean result to ICustomAppGuideConfigView.updateModeSuccess. The request goes through
 * RxUtil.commonWithDialog with the view and is then bound to the presenter's destroy event. The
 * presenter keeps no state of its own beyond the data-layer object given to its constructor.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

/**
 * Presenter for choosing how an app's navigation is shown: saves the chosen navigation style.
 */
public class CustomAppGuideConfigPresenter<T extends ICustomAppGuideConfigView> extends BasePresenter<T> implements ICustomAppGuideConfigPresenter {

    /**
     * The only dependency, used for the update call.
     */
    private final APKViewData mApkViewData;

    public CustomAppGuideConfigPresenter(APKViewData apkViewData) {
        super();
        mApkViewData = apkViewData;
    }

    @Override
    public void updateShowMode(String appId, int showMode) {
        mApkViewData.updateAppNavStyle(appId, showMode)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // RxUtil.commonWithDialog already shows the error to the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // A null result counts as failure, so the view always receives true or
                        // false, never null, even though its parameter is a Boolean.
                        mView.updateModeSuccess(success != null && success);
                    }
                });
    }
}
