package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the list of views of a worksheet: ordering and deleting them.
 */
public interface IWorkSheetViewsPresenter extends IPresenter {
    void sortWorksheetView(String viewId, String workSheetId, String appId);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);

    void getWrokSheetDetail(String workSheetId, String appId);
}
