/*
 * Declares a paged comment list for one schedule: comments are requested by schedule id and
 * version with flags for a fresh load or the next page, and getHasMore tells the screen whether
 * another page can be asked for. Removal takes both the comment id and its list position.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter for the comments of a schedule, loaded page by page.
 */
public interface IScheduleCommentsPresenter extends IPresenter {

    void setSourceId(String scheduleId);

    List<DiscussionVM> getComments();

    boolean canDeleteComment(DiscussionVM scheduleCommentVM);

    void getScheduleComments(String scheduleId, String version, boolean requestNew, boolean loadMore);

    boolean getHasMore();

    void refreshData(String scheduleId, String version, boolean requestNew, boolean loadMore);

    void removeComment(String commentId, int position);

    void getUserRootExist(String nodeId);
}
