/*
 * Declares the view contract for a full-screen sun-row editor. It has a render callback for the
 * new-row detail, an add-success callback and a relevance permission callback.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetSunRowFullView extends IBaseView {

    void renderNewAddDetail(WorkSheetDetail workSheetDetail);

    /**
     * This has the same parameters as renderAddSuccess in the record detail fragment view, so a
     * class implementing both contracts satisfies both with one method.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, WorkSheetRecordHistoryEntity historyEntity, int position, String rowId);

    /**
     * Compared with allowAddSunRelevance in the fragment view, this signature lacks the
     * isAddRecord flag, so the two are distinct overloads.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int pageSize, String rowId);
}
