package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the share task list screen.
 */
public interface IShareTaskListPresenter extends IPresenter {

    void search(String keywords);

    void appendPostToTask(String postId, String taskId);
}
