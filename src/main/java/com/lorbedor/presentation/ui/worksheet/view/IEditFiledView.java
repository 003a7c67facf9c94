package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A page that edits the settings of one template control.
 */
public interface IEditFiledView extends IBaseView {
    /**
     * The control with the values entered on the page, handed back when editing ends.
     */
    WorksheetTemplateControl getResultTemplate();

    /**
     * The title a control of this kind gets when the user leaves it empty.
     */
    String getDefaultFiledTitle();

    String getDefaultFiledValue();
}
