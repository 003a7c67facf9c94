package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the industries whose templates a new worksheet can start from.
 */
public interface IAddWorksheetView extends IBaseView {
    void loadWorksheetTemplate(ArrayList<IndustryEntity> dataArrayList);
}
