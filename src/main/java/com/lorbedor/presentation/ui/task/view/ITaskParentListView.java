package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the task parent list screen.
 */
public interface ITaskParentListView extends IBaseLoadMoreView {
}
