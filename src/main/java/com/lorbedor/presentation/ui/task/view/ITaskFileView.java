package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the task file screen.
 */
public interface ITaskFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean isExist, Node node);
}
