package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The page that sets one control to a new value on many records at once.
 */
public interface IWorkSheetRowBatchOperationValueView extends IBaseView {
}
