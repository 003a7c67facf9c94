package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the project file screen.
 */
public interface IProjectFileView extends IBaseLoadMoreView {
}
