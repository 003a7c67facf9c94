/*
 * Callbacks the comments screen implements on top of load-more paging: reload or refresh, report a
 * removed comment by position, and show the count and schedule name.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View of a schedule's comments.
 */
public interface IScheduleCommentsView extends IBaseLoadMoreView {

    void loadData();

    void renderRemoveComment(Boolean success, int position);

    void getUserRootExist(Boolean isExist, Node node);

    void renderCommentCount(int count);

    void refreshData();

    void setScheduleName(String name);
}
