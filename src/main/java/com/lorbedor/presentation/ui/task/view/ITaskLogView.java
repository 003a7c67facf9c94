package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the task log screen.
 */
public interface ITaskLogView extends IBaseLoadMoreView {
}
