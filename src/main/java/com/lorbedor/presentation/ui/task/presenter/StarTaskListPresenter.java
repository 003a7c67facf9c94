/*
 * Loads paged lists of starred tasks under an editable filter, and flips a task between finished
 * and unfinished. onFetchListData forces the star flag onto whatever filter is current, then picks
 * a folder-grouped or a plain query from the filter's sort value. The view reads and replaces the
 * filter through getTaskFilter and setTaskFilter. search writes keywords straight into the filter
 * before asking the view to refresh. toggleTaskStatus removes the task from the list on success
 * and redraws it in place on failure.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class StarTaskListPresenter<T extends IStarTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IStarTaskListPresenter {

    protected final TaskViewData mTaskViewData;

    /**
     * Starts as a default-built filter. getTaskFilter hands out this same instance, so changes
     * made through it, or a replacement set with setTaskFilter, affect the next fetch.
     */
    protected TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    public StarTaskListPresenter(TaskViewData mTaskViewData) {
        this.mTaskViewData = mTaskViewData;
    }


    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        Observable<List<Task>> observableTaskList;
        // Set on every fetch, so a filter supplied by setTaskFilter is still restricted to starred
        // tasks.
        mTaskFilter.isStar = true;
        // A sort value of 4 selects the folder query; any other value uses the plain task list.
        // Both use a page size of 20.
        if (mTaskFilter.sort == 4) {
            observableTaskList = mTaskViewData.getTaskListByFolder(page, 20, mTaskFilter);
        } else {
            observableTaskList = mTaskViewData.getTaskList(page, 20, mTaskFilter);
        }
        return observableTaskList
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        this.mTaskFilter = taskFilter;
    }

    @Override
    public void search(String keywords) {
        // Null is turned into an empty string first. A refresh runs only if the text changed and
        // the old and new values are not both empty. For example, an old null and a new "" fail
        // equals but are both empty, so nothing refreshes.
        keywords = keywords == null ? "" : keywords;
        if (!keywords.equals(mTaskFilter.keywords) && (!TextUtils.isEmpty(mTaskFilter.keywords) || !TextUtils.isEmpty(keywords))) {
            mTaskFilter.keywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public void toggleTaskStatus(final TaskVM taskVM) {
        // A status of 1 becomes 0, and any other status becomes 1.
        int status = taskVM.getData().task_status == 1 ? 0 : 1;
        mTaskViewData.updateTaskStatus(taskVM.getData(), status)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // This runs on completion rather than in onNext, so the boolean result is
                        // not checked before the task is removed. The message text is chosen from
                        // task_status as read at this point.
                        mView.removeTask(taskVM);
                        mView.showCompleteMsg(taskVM.getData().task_status == 1 ? R.string.task_set_finished
                                : R.string.task_set_unfinished);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the task is not removed; the view is asked to redraw it
                        // instead.
                        mView.refreshTask(taskVM);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }
}
