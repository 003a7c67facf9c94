package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the print templates of a record and opens the chosen preview.
 */
public interface ISelectRowPrintExportModelView extends IBaseView {
    void renderModelList(ArrayList<WorkSheetPrintModel> workSheetPrintModels);

    void intoWordPreview(String downloadPath);

    void intoPdfPreview(String ajaxUrl);
}
