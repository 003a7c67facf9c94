/*
 * Declares the presenter calls of the project comments screen. It loads or refreshes a project's
 * comments by company with an only-mine flag, reads the comment list and paging flag, and deletes
 * a comment.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

/**
 * Presenter contract for the project comments screen.
 */
public interface IProjectCommentsFragmentPresenter extends IPresenter {

    void getCommentByProjectId(String folderId, String companyId, boolean onlyIncludeMine);

    boolean canDeleteComment(DiscussionVM comment);

    /**
     * Deletion returns an Observable, so the caller must subscribe to get the Boolean result.
     */
    Observable<Boolean> deleteProjectComment(String folderId, String commentId);

    boolean getHasMore();

    List<DiscussionVM> getComments();

    void refreshData(String folderId, String companyId, boolean onlyIncludeMine);
}
