package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the modify stage screen.
 */
public interface IModifyStagePresenter extends IPresenter {

    void mProjectModifyStage(Task mTask, int position);
}
