/*
 * Loads a worksheet member role together with its permission ids and saves an edited set of
 * permission ids for a role. getMemberPermission fetches summary roles, keeps the first one whose
 * roleType is 3, and chains straight into fetching that role's permissions, so the view receives
 * both together in one onNext. editRolePermission turns the role's permission types into a
 * comma-separated id string, submits it, and passes the Boolean result to the view. Both chains
 * show a loading dialog, send errors to the view and are bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorksheetMemberPermissionPresenter<T extends IWorksheetMemberPermissionView> extends BasePresenter<T> implements IWorksheetMemberPermissionPresenter {

    /**
     * Source of every observable used here; it is set once by the constructor and never replaced.
     */
    private WorksheetViewData mViewData;

    public WorksheetMemberPermissionPresenter(WorksheetViewData viewData) {
        this.mViewData = viewData;
    }

    @Override
    public void getMemberPermission(String appId) {
        // A one-element array lets the anonymous flatMap function store the role that the later
        // onNext reads, since inner classes can only capture final locals.
        final SummaryRole[] matchedRole = new SummaryRole[1];
        mViewData.getEntitySummaryRole(3, appId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        // If no role has roleType 3, these starting values are passed unchanged to
                        // getRolePermissions and matchedRole stays null.
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                // Default permissions are added to the role before the view
                                // receives it. The role is handed to the view in onNext, so
                                // loadSummaryRole runs before loadRolePermissions.
                                summaryRole.addDefaultPermission();
                                matchedRole[0] = summaryRole;
                                // Only the first matching role is used; any later role with type 3
                                // is ignored.
                                break;
                            }
                        }
                        // The permission request is made whether or not a role matched.
                        return mViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> strings) {
                        // When no role matched, only the permission list reaches the view.
                        if (matchedRole[0] != null) {
                            mView.loadSummaryRole(matchedRole[0]);
                        }
                        mView.loadRolePermissions(strings);
                    }
                });
    }

    @Override
    public void editRolePermission(String appId, SummaryRole summaryRole) {
        StringBuilder richTextLink = new StringBuilder();
        // The EDIT_NOT, SHARE_NOT and EXPORT_NOT ids are skipped, and every other id is followed
        // by a comma; for example, ids 1 and 5 build "1,5," which the next step trims to "1,5".
        for (PermissionType permissionType : summaryRole.permissionTypes) {
            if (permissionType.typePermissionId != PermissionType.PermissionId.EDIT_NOT
            && permissionType.typePermissionId != PermissionType.PermissionId.SHARE_NOT
            && permissionType.typePermissionId != PermissionType.PermissionId.EXPORT_NOT)
                richTextLink.append(permissionType.typePermissionId).append(",");
        }
        // Drop the trailing comma, if any ids were appended
        String permissionIds = richTextLink.length() > 0 ? richTextLink.substring(0, richTextLink.length() - 1) : "";
        // The role name is always sent as this fixed literal, whatever the role's own name is.
        mViewData.editRolePermission(summaryRole.roleId, "普通成员", appId, permissionIds)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showActionResult(aBoolean);
                    }
                });
    }
}
