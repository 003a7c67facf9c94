/*
 * Sends a new apply status for one approval role of an app. Once the server confirms, it records
 * that status on the given role object and tells the view. The AppApprovalRole passed in is
 * changed in place, so any caller holding it sees the new status.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class AppApplyRoleManagerPresenter<T extends IAppApplyRoleManagerView> extends BasePresenter<T> implements IAppApplyRoleManagerPresenter {

    private final APKViewData mApkViewData;

    public AppApplyRoleManagerPresenter(APKViewData apkViewData) {
        super();
        mApkViewData = apkViewData;
    }

    @Override
    public void updateApplyStatus(AppApprovalRole role, String appId, int status, String roleId) {
        // The role's own id is sent alongside the separate roleId argument.
        mApkViewData.editAppApplyStatus(appId, role.mId, status, roleId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // The local status is written only when the call returns true, which keeps
                        // role.status equal to what the server accepted. A false result leaves
                        // both the role and the view untouched.
                        if (b) {
                            role.status = status;
                            mView.updateRoleStatusSuccess();
                        }
                    }
                });
    }
}
