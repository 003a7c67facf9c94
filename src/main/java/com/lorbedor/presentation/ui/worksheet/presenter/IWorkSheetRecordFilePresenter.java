package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the files attached to the discussion of one record.
 */
public interface IWorkSheetRecordFilePresenter extends IPresenter {
    void setSourceId(String sourceId);

    void getUserRootExist(String knowledgeId);
}
