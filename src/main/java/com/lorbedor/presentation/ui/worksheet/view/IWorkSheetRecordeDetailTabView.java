/*
 * Declares a smaller view contract for a tabbed worksheet record detail screen. Apart from
 * renderBtns and renderWorksheetFiledPermission, each member has the same signature as one in the
 * record detail fragment view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetRecordeDetailTabView extends IBaseView {
    boolean isAddRecord();

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isAddRecord);

    void renderDetail(RowDetailData rowDetailData);

    void renderAppDetail(AppDetailData appDetailData);

    void renderCommentCount(int count);

    /**
     * Named differently from renderRowBtns in the fragment view despite the same parameter type,
     * so a class implementing both contracts needs two methods.
     */
    void renderBtns(ArrayList<WorkSheetRowBtn> rowBtns);

    void intoErrorActivity(int errorCode);

    void needLoadUrl();

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissions);
}
