/*
 * Presenter for an app's role screen that loads three things for one appId: the roles with their
 * users, the apply info as approval roles, and the member status. Each load goes through
 * APKViewData, is bound to the destroy event and ends in one render call on the view. The first
 * two use the delayed-dialog transformer and also end the refresh state. The status load uses the
 * plain RxUtil.common transformer and leaves refresh state alone.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class AppRolesPresenter<T extends IAppRolesView> extends BasePresenter<T>
        implements IAppRolesPresenter {

    /**
     * Single data source for all three loads, set once in the constructor.
     */
    private final APKViewData mApkViewData;

    public AppRolesPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getRoleWithUsers(String appId) {
        mApkViewData.getRolesWithUsers(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppRole>>() {
                    // The refresh indicator is hidden on completion and on error.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppRole> appRoles) {
                        // Roles are changed in place before rendering. A matching role's
                        // description is replaced by a localized tip from the string resources,
                        // and every other role keeps its existing description.
                        for (AppRole appRole : appRoles) {
                            // role type 100 is the administrator role
                            if (appRole.roleType == 100) {
                                appRole.description = ResUtil.getStringRes(com.lorbedor.R.string.app_role_admin_tips);
                            }
                        }
                        mView.renderRoles(appRoles);
                    }
                });
    }

    @Override
    public void getApprovalUsers(String appId) {
        mApkViewData.getAppApplyInfo(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppApprovalRole>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    // Approval roles are passed to the view as received, with no changes.
                    @Override
                    public void onNext(ArrayList<AppApprovalRole> appRoles) {
                        mView.renderApplyRoles(appRoles);
                    }
                });
    }

    /**
     * Emits an Integer status that goes straight to renderMemberStatus. Because onError and
     * onCompleted are empty, a failed load changes nothing on screen.
     */
    @Override
    public void getMemberStatus(String appId) {
        mApkViewData.getMemberStatus(appId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer status) {
                        mView.renderMemberStatus(status);
                    }
                });
    }
}
