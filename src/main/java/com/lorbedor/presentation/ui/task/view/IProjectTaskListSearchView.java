package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for the project task list search screen.
 */
public interface IProjectTaskListSearchView extends IBaseView {

    void loadData(ArrayList<Task> mDataList, boolean hasMore);
}
