package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View of the worksheets linked to an app entity.
 */
public interface IAppEntityWorkSheetListView extends IBaseLoadMoreView {
}
