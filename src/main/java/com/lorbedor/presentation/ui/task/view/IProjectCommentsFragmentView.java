package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the project comments screen.
 */
public interface IProjectCommentsFragmentView extends IBaseView {

    void setFolderName(String folderName);

    void loadData();

    @Subscribe
    void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent);

    void onFailedDeleteComment();

    void onSuccessDeleteComment();

    void refreshData();

    void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener);

    void renderCommentCount(int commentCount);

    /**
     * Told after one of the project's comments has been deleted.
     */
    interface OnProjectCommentDeletedListener {

        void onProjectCommentDeleted();
    }
}
