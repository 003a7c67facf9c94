package com.lorbedor.presentation.ui.task.view;

import ?? OnProjectCommentDeletedListener;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;

/**
 * View contract for the project comments screen.
 */
public interface IProjectCommentsFragmentView extends IBaseView {

    void setFolderName(String folderName);

    void loadData();

    void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent);

    void onFailedDeleteComment();

    void onSuccessDeleteComment();

    void refreshData();

    void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener);

    void renderCommentCount(int commentCount);
}
