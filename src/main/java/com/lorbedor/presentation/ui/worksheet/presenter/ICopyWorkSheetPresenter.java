package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for copying a worksheet: reads the source worksheet and creates the copy.
 */
public interface ICopyWorkSheetPresenter extends IPresenter {
    void getWorkSheetDetailInfo(String workSheetId);

    void copyWorkSheet(String name, String projectId, String workSheetId, String categoryId, boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells, String appid, String sectionId);
}
