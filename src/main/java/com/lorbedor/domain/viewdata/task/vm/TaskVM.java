package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A task as a row of the task lists. Two TaskVMs are equal when their tasks are.
 */
public class TaskVM extends ViewModel<Task> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
