/*
 * Two callbacks: one passes back the WorkSheetView that was deleted, the other passes the
 * worksheet detail to render.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the views of a worksheet.
 */
public interface IWorkSheetViewsView extends IBaseView {
    void deleteViewSuccess(WorkSheetView workSheetView);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);
}
