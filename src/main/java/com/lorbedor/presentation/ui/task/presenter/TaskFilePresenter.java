/*
 * Supplies pages of a task's topics to a load-more list: BaseLoadMorePresenter calls
 * onFetchListData, which asks TaskViewData for the current page of 20 items for mTaskId and maps
 * the response's topics to TaskCommentVM objects. setTaskId must be called before the first fetch.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, TaskCommentVM> implements ITaskFilePresenter {
    private final TaskViewData mTaskViewData;
    private String mTaskId;

    public TaskFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskCommentVM>> onFetchListData() {
        // page comes from the base class; the fourth argument is fixed at true.
        return mTaskViewData.getTaskTopics(page, 20, mTaskId, true)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .map(new Func1<TaskCommentData, List<TaskCommentVM>>() {
                    @Override
                    public List<TaskCommentVM> call(TaskCommentData taskCommentData) {
                        // Only the topics field of each response becomes list items; the rest of
                        // TaskCommentData is dropped.
                        return VMUtil.toVMList(taskCommentData.topics, TaskCommentVM.class);
                    }
                });
    }
}
