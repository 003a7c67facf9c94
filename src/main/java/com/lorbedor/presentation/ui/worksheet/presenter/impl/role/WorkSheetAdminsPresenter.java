/*
 * Loads the members of one worksheet role for an admin-list screen. getUserIds asks the shared
 * view data for that role's user ids and hands each emitted WorkSheetMember to the view, together
 * with the role it was requested for. The other role operations come from
 * WorksheetRoleBasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetAdminsPresenter<T extends IWorkSheetAdminsView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetAdminsPresenter {

    /**
     * Hides the base class's public field of the same name; the constructor stores the same
     * instance in both.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetAdminsPresenter(WorksheetViewData workSheetViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getUserIds(String worksheetId, final SummaryRole summaryRole) {
        mWorkSheetViewData.getPageUserIds(worksheetId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        mView.renderMembers(summaryRole, workSheetMember);
                    }
                });
    }
}
