/*
 * Declares what a presenter calls on a worksheet's discussion page, on top of the load-more
 * callbacks. It covers the comment count, worksheet name, members and folder access.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

import java.util.ArrayList;

/**
 * Callbacks for the discussion of a worksheet.
 */
public interface IWorkSheetCommentView extends IBaseLoadMoreView {
    void getUserRootExist(boolean isExit, Node node);

    void renderCount(int count);

    void setWorkSheetName(String workSheetName);

    /**
     * Reuses the comment deletion listener type declared by the task comment view.
     */
    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener);

    void setMembers(ArrayList<Contact> members);
}
