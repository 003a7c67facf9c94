/*
 * Receives what a widget button tap resolves to: a worksheet detail to render, or a custom page to
 * enter.
 */
package com.lorbedor.widget.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWidgetCustomBtnClickView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String viewId);

    void intoCustomPage(String pageId, String pageName);
}
