/*
 * Declares relevance search operations: three set methods taking an entity and a control, plus
 * loading and updating relation rows. All of them return void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRelevanceSearchPresenter extends IPresenter {
    /**
     * setFourSpecialValue, setSpecialSubValue and setThirdSpecialValue have the same
     * entity-and-control parameter list here and in IWorkSheetRowListFragmentPresenter.
     */
    void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);

    /**
     * This getRowRelationRows adds a trailing keyword to the seven-parameter version found in the
     * record detail and row list presenters.
     */
    void getRowRelationRows(String worksheetId, String versionId, String parentWorksheetId, boolean isRefresh, WorksheetTemplateControl currentControl, boolean isSingleRelation, WorksheetTemplateEntity currentWorkSheetInfo,String keyword);

    /**
     * upodateRowRelationRows is spelled as shown, and implementations must match that spelling
     * exactly. It takes twelve parameters, beginning with worksheetId and versionId.
     */
    void upodateRowRelationRows(String worksheetId, String versionId, String parentWorksheetId, boolean isRefresh, ArrayList<WorksheetRecordListEntity> mAllData, String mNewWorksheetViewId, String mCurrentControlRowId, ArrayList<String> strings, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl currentWorkSheetInfoData, String mParentRowId, String mParentWorksheetId);

    void setSpecialSubValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);

    void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);
}
