package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Presenter of the screen that shows a comment's full text for copying. The text comes with the
 * launch arguments, so there is nothing to load; the presenter only follows the screen's
 * lifecycle.
 */
public class TaskCommentEditPresenter<T extends IBaseView> extends BasePresenter<T> implements ITaskCommentEditPresenter {
}
