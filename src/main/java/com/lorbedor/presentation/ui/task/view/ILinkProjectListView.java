package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the link project list screen.
 */
public interface ILinkProjectListView extends IBaseLoadMoreView {
}
