/*
 * Declares the presenter calls of a task's comments. setTaskId is the only call that takes a task
 * id. deleteComment returns an Observable, so the caller subscribes to learn its Boolean result.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

/**
 * Presenter contract for the task comment screen.
 */
public interface ITaskCommentPresenter extends IPresenter {

    void setTaskId(String taskId);

    Observable<Boolean> deleteComment(Discussion taskComment);

    boolean canDeleteComment(Discussion taskComment);

    void getCommentCount();

    void getUserRootExist(String pid);
}
