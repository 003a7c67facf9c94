package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the worksheet templates of one industry.
 */
public interface IAddWorksheetFragmentView extends IBaseView {
    void loadTemplates(ArrayList<WorkSheet> workSheets);
}
