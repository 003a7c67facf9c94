/*
 * Backs the app-description editing screen: getTokenInfo fetches upload token records from
 * DispatchViewData and hands the matching ones to the view, and updateAppDesc saves a new
 * description through APKViewData. The save resends the app's other fields unchanged. Only after
 * the server confirms does it write the description into the caller's AppDetailData, post
 * EventEditAppDesc carrying that object, and close the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class EditAppDescriptionPresenter<T extends IEditAppDescriptionView> extends BasePresenter<T>
        implements IEditAppDescriptionPresenter {

    private final APKViewData mApkViewData;
    private final DispatchViewData mDispatchViewData;

    public EditAppDescriptionPresenter(APKViewData apkViewData, DispatchViewData dispatchViewData) {
        mApkViewData = apkViewData;
        mDispatchViewData = dispatchViewData;
    }

    @Override
    public void getTokenInfo() {
        // Requests with argument 1 and uses RxUtil.common, the only call in this class without a
        // dialog transformer.
        mDispatchViewData.getQiniuInfos(1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QiNiuInfo> infoList) {
                        // All records are stamped with the same time and serverType 1 before any
                        // is rendered, so a rendered record already carries both.
                        Date currentDate = Calendar.getInstance().getTime();
                        for (QiNiuInfo qiNiuInfo : infoList) {
                            qiNiuInfo.mDate = currentDate;
                            qiNiuInfo.serverType = 1;
                        }
                        for (QiNiuInfo qiNiuInfo : infoList) {
                            // Each record of type 1 is rendered, so several matches mean several
                            // renderQiniuToken calls and no match means no call.
                            if (qiNiuInfo.type == 1) {
                                mView.renderQiniuToken(qiNiuInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void updateAppDesc(String description, final AppDetailData mAppDetailData) {
        // Name, icon and iconColor are taken from mAppDetailData unchanged, so only the
        // description differs from the stored app.
        mApkViewData.editApp(mAppDetailData.projectId, mAppDetailData.appId, mAppDetailData.name, description, mAppDetailData.icon, mAppDetailData.iconColor)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The caller's object is changed only on true, so EventEditAppDesc
                            // subscribers see the new text, while a failed save leaves the object
                            // as it was.
                            mAppDetailData.description = description;
                            MDEventBus.getBus().post(new EventEditAppDesc(mAppDetailData));
                            mView.finishView();
                        }
                    }
                });
    }
}
