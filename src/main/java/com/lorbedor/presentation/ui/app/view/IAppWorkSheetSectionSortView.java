package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View for sorting an app's sections and worksheets.
 */
public interface IAppWorkSheetSectionSortView extends IBaseView {
}
