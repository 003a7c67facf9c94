/*
 * Declares what the add task tag screen provides: showing a TaskTagVM list, a cancel-save dialog,
 * a check whether tags changed, and a save-success callback.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the add task tag screen.
 */
public interface IAddTaskTagView extends IBaseView {

    void refreshTagList(List<TaskTagVM> taskTagVMList);

    void showCancelSaveTagDialog();

    boolean checkTagChanged();

    void saveTaskTagSuccess();
}
