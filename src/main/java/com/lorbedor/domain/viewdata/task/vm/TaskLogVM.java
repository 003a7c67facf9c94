package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * An entry of a task's activity log.
 */
public class TaskLogVM extends ViewModel<TaskLog> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
