/*
 * Loads data for a worksheet screen that lists the members of a notice role. getUserIds fetches
 * the user ids of one role and passes each WorkSheetMember to the view, and getPermission loads
 * permissions for the first role with roleType 3. Adding, removing and status changes are
 * inherited from WorksheetRoleBasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetNoticeMemberPresenter<T extends IWorkSheetNoticeMemberView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetNoticeMemberPresenter {

    /**
     * Hides the base class's public field of the same name and is set to the same instance by the
     * constructor.
     */
    private WorksheetViewData mWorkSheetViewData;

    public WorkSheetNoticeMemberPresenter(WorksheetViewData workSheetViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getUserIds(String worksheetId, final SummaryRole summaryRole) {
        // The summaryRole's roleId selects which role's users are requested; the other arguments
        // are fixed.
        mWorkSheetViewData.getPageUserIds(worksheetId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        // Unlike the admins presenter, this one does not forward the role; the
                        // view gets only the member data.
                        mView.renderMembers(workSheetMember);
                    }
                });
    }

    @Override
    public void getPermission(String childWorksheetId) {
        mWorkSheetViewData
                .getEntitySummaryRole(3, childWorksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int source = 0;
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                source = summaryRole.entityType;
                                summaryRole.addDefaultPermission();
                                mView.loadSummaryRole(summaryRole);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, source);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> ruleIds) {
                        mView.loadRolePermissions(ruleIds);
                    }
                });
    }
}
