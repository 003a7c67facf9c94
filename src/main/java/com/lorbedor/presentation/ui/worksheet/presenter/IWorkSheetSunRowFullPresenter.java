/*
 * Declares two void operations: addRecord with a page index and versionId, and a relevance-control
 * check whose signature matches the one in the record detail presenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetSunRowFullPresenter extends IPresenter {

    /**
     * This addRecord ends with versionId, while the record detail presenter's three-parameter
     * addRecord ends with a token.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int pageIndex, String versionId);

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl mCurrentRelevanceControl);
}
