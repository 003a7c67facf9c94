package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for the multi-level relation picker dialog.
 */
public interface IMultipleLevelControlSelectDialogView extends IBaseView {
    void renderDetail(WorkSheetDetail workSheetDetail);
}
