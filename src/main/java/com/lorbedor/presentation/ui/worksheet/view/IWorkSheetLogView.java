package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * The change log of a worksheet, loaded page by page.
 */
public interface IWorkSheetLogView extends IBaseLoadMoreView {
}
