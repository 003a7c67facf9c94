package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the add task tag screen.
 */
public interface IAddTaskTagPresenter extends IPresenter {

    void getAllTags();

    void saveTaskTags(String taskId, List<TaskTagVM> taskTagVMs);
}
