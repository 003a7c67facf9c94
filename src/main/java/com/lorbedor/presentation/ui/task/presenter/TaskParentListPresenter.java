package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lists the tasks of the task's project that can become its parent, filtered by a search keyword.
 * The service answers with every match at once, and the parent-task screen never asks for a
 * second page.
 */
public class TaskParentListPresenter<T extends ITaskParentListView> extends BaseLoadMorePresenter<T, TaskVM> implements ITaskParentListPresenter {

    private final TaskViewData mTaskViewData;

    private Task mTask;
    private String mKeywords;

    public TaskParentListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public void search(String keywords) {
        if (keywords == null) {
            keywords = "";
        }
        // Clearing an already empty search does not reload; any other change does.
        boolean isChanged = !keywords.equals(mKeywords);
        boolean hasText = !TextUtils.isEmpty(keywords) || !TextUtils.isEmpty(mKeywords);
        if (isChanged && hasText) {
            mKeywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        return mTaskViewData.getAvailableTasks(mTask, mKeywords)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .map(new Func1<List<Task>, List<TaskVM>>() {
                    @Override
                    public List<TaskVM> call(List<Task> tasks) {
                        return VMUtil.toVMList(tasks, TaskVM.class);
                    }
                });
    }
}
