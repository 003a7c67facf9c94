/*
 * Supplies pages of one task's log entries to a load-more base class. onFetchListData requests the
 * current page, 20 entries at a time, for the id given to setTaskId, and converts the results into
 * TaskLogVM items.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskLogPresenter<T extends ITaskLogView> extends BaseLoadMorePresenter<T, TaskLogVM> implements ITaskLogPresenter {

    /**
     * Left package-visible so the members injector can assign it after construction.
     */
    @Inject
    TaskViewData mTaskViewData;
    private String mTaskId;

    public TaskLogPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskLogVM>> onFetchListData() {
        // setTaskId must have been called first; page is the current page held by
        // BaseLoadMorePresenter.
        return mTaskViewData.getTaskLog(page, 20, mTaskId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .compose(VMUtil.toVMList(TaskLogVM.class));
    }
}
