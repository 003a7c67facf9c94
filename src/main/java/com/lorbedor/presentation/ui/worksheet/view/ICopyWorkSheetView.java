package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the worksheet that is about to be copied.
 */
public interface ICopyWorkSheetView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);
}
