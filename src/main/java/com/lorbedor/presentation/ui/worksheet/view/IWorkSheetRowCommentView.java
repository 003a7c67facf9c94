/*
 * Extends the paged-loading view with a check result for a file node, the comment count, the
 * record's name, and a delete listener type taken from the task comment view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

/**
 * Callbacks for the discussion of one record.
 */
public interface IWorkSheetRowCommentView extends IBaseLoadMoreView {
    void getUserRootExist(boolean isExit, Node node);

    void renderCount(int count);

    void setRowName(String rowName);

    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener);
}
