package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The page that splits clipboard text into control values.
 */
public interface IClipBoardStringSplitView extends IBaseView {
}
