/*
 * Backs the app-settings screen through one APKViewData. It loads icon choices; saves name, icon,
 * colour and description; adds, renames and deletes sections; moves worksheets; and deletes the
 * whole app. Each method sends one request through an RxUtil transformer and bindToDestroyEvent(),
 * and changes the caller's AppDetailData or AppSection only when the server answers true. Renaming
 * or adding a section posts EventRefreshAppDetailWorkSheet for the app, and deleting the app posts
 * EventAppDeleted and EventRefreshAppsList before closing the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import rx.Subscriber;

public class EditAppDetailPresenter<T extends IEditAppDetailView> extends BasePresenter<T>
        implements IEditAppDetailPresenter {

    private final APKViewData mApkViewData;

    public EditAppDetailPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getIconList(String projectId) {
        // Icons for the project go straight to renderIconList; on failure, the view gets no list.
        mApkViewData.getNewAppIconInfo(projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectAppIcon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(ProjectAppIcon projectAppIcon) {
                        mView.renderIconList(projectAppIcon);
                    }
                });
    }

    @Override
    public void updateAppInfo(AppDetailData appDetailData, String name, String iconUrl, String iconColor, String description) {
        // Copied into final locals so the anonymous Subscriber can read the requested values when
        // the answer arrives.
        final String newName = name;
        final String newIconUrl = iconUrl;
        final String newColor = iconColor;
        final String newDesc = description;
        // The server receives only the file name that FileUtil.getUrlFileName takes from the URL,
        // while the full URL is kept in iconUrl locally; both are written back together on
        // success.
        final String icon = FileUtil.getUrlFileName(newIconUrl);
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, newName, newDesc, icon, newColor)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editInfoFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Fields are assigned only on true. editSuccess then receives the updated
                        // object before finishView closes the screen, while a false answer and any
                        // error both end in editInfoFailed with appDetailData unchanged.
                        if (aBoolean) {
                            appDetailData.name = newName;
                            appDetailData.iconUrl = newIconUrl;
                            appDetailData.icon = icon;
                            appDetailData.iconColor = newColor;
                            appDetailData.description = newDesc;
                            mView.editSuccess(appDetailData);
                            mView.finishView();
                        } else {
                            mView.editInfoFailed();
                        }
                    }
                });
    }

    @Override
    public void updateSectionName(String appId, AppSection appSection, String name, int position) {
        mApkViewData.updateAppSectionName(appId, appSection.appSectionId, name)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only on true, and in this order: the section's name is set, the row at
                        // position is redrawn, and a refresh event for appId is posted. position
                        // is used as given, so it should match appSection's row in the view.
                        if (aBoolean) {
                            appSection.name = name;
                            mView.notifyItemChanged(position);
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    @Override
    public void addSection(String appId, final String name) {
        mApkViewData.addAppSection(appId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String sectionId) {
                        // A null or empty id leaves the view and the event bus untouched.
                        if (!TextUtils.isEmpty(sectionId)) {
                            mView.addSectionSuccess(sectionId, name);
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    @Override
    public void deleteApp(final String appId, String companyId) {
        // Unlike the list presenter's deleteApp, this one also posts EventAppDeleted with appId,
        // before the list-refresh event and finishView.
        mApkViewData.deleteApp(appId, companyId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventAppDeleted(appId));
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void deleteSection(String appId, AppSection appSection, String toSectionId) {
        // toSectionId is sent with the request and passed to deleteSectionSuccess along with the
        // removed section. No event is posted here, unlike for rename and add.
        mApkViewData.deleteAppSection(appId, appSection.appSectionId, toSectionId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteSectionSuccess(appSection, toSectionId);
                        }
                    }
                });
    }

    @Override
    public void moveWorkSheetForApp(String appId, String appNewSectionId) {
        // Unlike the other requests in this presenter, this one uses RxUtil.common rather than a
        // dialog variant.
        mApkViewData.moveWorkSheetForApp(appId, appNewSectionId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {

                        }
                    }
                });
    }
}
