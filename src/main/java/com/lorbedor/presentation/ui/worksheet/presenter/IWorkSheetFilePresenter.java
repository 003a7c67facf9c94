package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the files attached to the discussion of a worksheet.
 */
public interface IWorkSheetFilePresenter extends IPresenter {
    void setSourceId(String sourceId);

    void getUserRootExist(String knowledgeId);
}
