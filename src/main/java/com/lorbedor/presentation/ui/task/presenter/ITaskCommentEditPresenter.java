package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the screen that shows a comment's full text.
 */
public interface ITaskCommentEditPresenter extends IPresenter {
}
