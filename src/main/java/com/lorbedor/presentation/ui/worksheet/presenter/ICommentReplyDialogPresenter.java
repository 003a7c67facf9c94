package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the dialog that shows one reply to a comment or a post.
 */
public interface ICommentReplyDialogPresenter extends IPresenter {
    /**
     * Loads a reply to a post.
     */
    void getPostReplyMessage(String postId, String replyId);

    /**
     * Loads a reply in the discussion of a task, project, schedule, worksheet or record, told apart
     * by sourceType.
     */
    void getReplyDiscussionDetail(String discussionId, int sourceType);

    void getUserRootExist(String nodeId);
}
