package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the list of users waiting to join a company.
 */
public interface ICompanyCheckPendingListView extends IBaseLoadMoreView {
}
