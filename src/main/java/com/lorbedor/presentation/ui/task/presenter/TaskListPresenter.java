/*
 * Drives the task list screen in two modes chosen by the filter's sort value. With sort 0, tasks
 * come grouped into four classify buckets (0 to 3), each paged on its own; with any other sort,
 * they come as one flat list paged by a single counter, fetched by folder when sort is 4.
 * refreshData reloads page 1 for the current mode, getMoreData and getMoreDataByClassify fetch a
 * next page, and hasMoreData answers from the flag the last load of that mode set. All of these
 * share one TaskFilter, so search, setTaskFilter and getMoreDataByClassify change what the next
 * request asks for.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class TaskListPresenter<T extends ITaskListView> extends BasePresenter<T> implements ITaskListPresenter {

    private final TaskViewData mTaskViewData;

    /**
     * Last page loaded in flat-list mode; refreshData resets it to 1 and getMoreData advances it
     * only after a page arrives.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * Set from the last flat-list page: true when the page held at least PAGE_SIZE tasks, so a
     * full page of 20 means another may follow.
     */
    private boolean mHasMoreData;
    /**
     * Turns true once the first flat-list page has been cached; after that, refreshData no longer
     * asks for the cached copy to be loaded for the rest of this presenter's life.
     */
    private boolean mHasDataCached;

    /**
     * Keyed by classify; SparseBooleanArray returns false for a key never stored, so a bucket
     * counts as exhausted until a load reports a full page for it.
     */
    private SparseBooleanArray mHasMoreDataClassifyArray = new SparseBooleanArray(4);//是否加载更多数据
    /**
     * Last page loaded for each bucket; a bucket never stored reads as 0, so its next page
     * computes as 1.
     */
    private SparseIntArray mClassifyPageIndexArray = new SparseIntArray(4);
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    @Inject
    public TaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateUnreadCount() {
        // The unread-count work is enqueued with the view's context and an empty Intent.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void refreshData() {

        // The current sort is saved under "task_sort" on every refresh, before either mode runs.
        util().preferenceManager().uPut("task_sort", mTaskFilter.sort);
        if (mTaskFilter.sort == 0) {
            // All four buckets restart at page 1, so the next getMoreDataByClassify for any of
            // them asks for page 2.
            mClassifyPageIndexArray.put(0, 1);
            mClassifyPageIndexArray.put(1, 1);
            mClassifyPageIndexArray.put(2, 1);
            mClassifyPageIndexArray.put(3, 1);

            // This replaces whatever bucket getMoreDataByClassify last stored in the shared filter
            // before page 1 is requested.
            mTaskFilter.classifys = -1;
            mTaskViewData.getTaskListByClassify(1, PAGE_SIZE, mTaskFilter)
                    .compose(RxUtil.<List<TaskClassify>>common(mView))
                    .compose(this.<List<TaskClassify>>bindToDestroyEvent())
                    .doOnNext(new Action1<List<TaskClassify>>() {
                        @Override
                        public void call(List<TaskClassify> o) {
                            for (TaskClassify taskClassify : o) {
                                // A bucket may have more when its count reaches PAGE_SIZE: a count
                                // of 20 sets true, a count of 7 sets false.
                                mHasMoreDataClassifyArray.put(taskClassify.classify, taskClassify.getCount() >= PAGE_SIZE);
                            }
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<TaskClassify>>() {
                        @Override
                        public void onNext(List<TaskClassify> taskClassifyList) {

                            mView.resetRecyclerView();
                            mView.renderTaskClassifyList(taskClassifyList);
                        }
                    });
        } else {
            // Flat mode starts again from page 1 and assumes there are no more pages until the
            // response shows a full one.
            pageIndex = 1;
            mHasMoreData = false;
            Observable<List<Task>> observable;
            // Sort 4 reads by folder without the cache; every other non-zero sort reads the
            // general list, wrapped in the cache under "cache_main_task_list".
            if (mTaskFilter.sort == 4) {
                observable = mTaskViewData.getTaskListByFolder(pageIndex, PAGE_SIZE, mTaskFilter);
            } else {
                observable = mTaskViewData.getTaskList(pageIndex, PAGE_SIZE, mTaskFilter)
                        .compose(RxUtil.cacheList(mView, Task.class, "cache_main_task_list", new RxUtil.DataCacheInterface<List<Task>>() {
                            @Override
                            public boolean isCached() {
                                // Only the first page is written to the cache; this reads the
                                // field, which refreshData has just set to 1.
                                return pageIndex == 1;
                            }

                            @Override
                            public boolean isLoadCache() {
                                // The cached copy is loaded and shown through onCacheLoaded only
                                // while nothing has been cached by this presenter yet.
                                return !mHasDataCached;
                            }

                            @Override
                            public void onCacheLoaded(List<Task> tasks) {
                                mView.renderTaskList(tasks);
                            }

                            @Override
                            public void onDataCached() {
                                mHasDataCached = true;
                            }
                        }));
            }

            observable.compose(RxUtil.<List<Task>>common(mView))
                    .compose(this.<List<Task>>bindToDestroyEvent())
                    .doOnNext(new Action1<List<Task>>() {
                        @Override
                        public void call(List<Task> tasks) {
                            // doOnNext sits upstream of subscribe, so the flag is updated before
                            // the view renders the same list.
                            mHasMoreData = tasks.size() >= PAGE_SIZE;
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<Task>>() {
                        @Override
                        public void onNext(List<Task> tasks) {

                            mView.resetRecyclerView();
                            mView.renderTaskList(tasks);
                        }
                    });
        }
    }

    @Override
    public void getMoreData() {
        // Skipped while the view reports a refresh in progress, and when hasMoreData says the last
        // page was short.
        if (mView.isRefreshing() || !hasMoreData()) {
            return;
        }

        Observable<List<Task>> observable;
        if (mTaskFilter.sort == 4) {
            // Asks for the page after pageIndex without changing it, so a request that fails or
            // emits nothing leaves the counter where it was.
            observable = mTaskViewData.getTaskListByFolder(pageIndex + 1, PAGE_SIZE, mTaskFilter);
        } else {
            observable = mTaskViewData.getTaskList(pageIndex + 1, PAGE_SIZE, mTaskFilter);
        }

        observable.compose(RxUtil.<List<Task>>common(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .doOnNext(new Action1<List<Task>>() {
                    @Override
                    public void call(List<Task> tasks) {
                        // The counter moves only once the page has arrived, for example from 2 to
                        // 3; a page of 20 keeps loading enabled.
                        pageIndex++;
                        mHasMoreData = tasks.size() >= PAGE_SIZE;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> tasks) {

                        mView.addTaskList(tasks);
                    }
                });
    }

    @Override
    public void getMoreDataByClassify(final int classify) {
        if (mView.isRefreshing()) {
            return;
        }
        // The chosen bucket stays in the shared filter, both for the request below and for later
        // hasMoreData calls.
        mTaskFilter.classifys = classify;

        // In grouped mode, a bucket whose flag is false, or was never set, is not fetched.
        if (mTaskFilter.sort == 0 && !mHasMoreDataClassifyArray.get(mTaskFilter.classifys)) {
            return;
        }
        // This local shadows the flat-list pageIndex field; a bucket last at page 1 requests page
        // 2.
        final int pageIndex = mClassifyPageIndexArray.get(classify) + 1;
        mTaskViewData.getTaskListByClassify(pageIndex, PAGE_SIZE, mTaskFilter)
                .doOnNext(new Action1<List<TaskClassify>>() {
                    @Override
                    public void call(List<TaskClassify> taskClassifyList) {
                        // The bucket's page is stored only when a response arrives, and only the
                        // matching bucket's flag is updated from its count.
                        mClassifyPageIndexArray.put(classify, pageIndex);
                        for (TaskClassify taskClassify : taskClassifyList) {
                            if (classify == taskClassify.classify) {
                                mHasMoreDataClassifyArray.put(taskClassify.classify, taskClassify.getCount() >= PAGE_SIZE);
                                break;
                            }
                        }
                    }
                })
                .flatMap(new Func1<List<TaskClassify>, Observable<List<Task>>>() {

                    @Override
                    public Observable<List<Task>> call(List<TaskClassify> taskClassifyList) {

                        List<Task> tasks = new ArrayList<>();
                        // Only the requested bucket's tasks are passed on; if that bucket is
                        // absent or its tasks are null, an empty list is emitted.
                        for (TaskClassify taskClassify : taskClassifyList) {

                            if (classify == taskClassify.classify) {
                                if (taskClassify.tasks != null) {
                                    tasks.addAll(taskClassify.tasks);
                                }
                                break;
                            }
                        }
                        return Observable.just(tasks);
                    }
                })
                .compose(RxUtil.<List<Task>>common(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> taskList) {

                        mView.addTaskClassifyList(classify, taskList);
                    }
                });
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }

    @Override
    public boolean hasMoreData() {
        // Grouped mode answers for the bucket last stored in the filter, which is -1 right after
        // refreshData.
        if (mTaskFilter.sort == 0) {
            return mHasMoreDataClassifyArray.get(mTaskFilter.classifys);
        } else {
            return mHasMoreData;
        }
    }

    @Override
    public void search(String keywords) {
        if (null == keywords) {
            keywords = "";
        }
        // A null query was turned into "" above, so no reload happens when the query is unchanged
        // or when old and new are both empty, e.g. an old null and a new "".
        if (keywords.equals(mTaskFilter.keywords) || (TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(keywords))) {
            return;
        }
        mTaskFilter.keywords = keywords;
        refreshData();
    }

    @Override
    public SparseBooleanArray getClassifyHasMoreDataArray() {
        return mHasMoreDataClassifyArray;
    }

    @Override
    public boolean isEmpty(List<TaskClassify> taskClassifys) {
        return mTaskViewData.isEmpty(taskClassifys);
    }

    @Override
    public void toggleTaskStatus(final Task task) {
        // The new status flips around 1: a status of 1 becomes 0, and any other value, such as 0,
        // becomes 1.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        // Success is reported on completion; the emitted Boolean is not inspected.
                        mView.taskStatusUpdateSuccess(task);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the view refreshes the task and then shows the execute_fail
                        // message.
                        mView.refreshTask(task);
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    @Override
    public Observable<Boolean> cancelToggleTaskStatus(Task task) {
        // Builds the same status request as toggleTaskStatus but leaves subscribing to the caller;
        // the target status is computed from task_status at the moment of this call.
        return mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }

    @Override
    public void updateTaskClassify(final Task task, final int classify) {

        if (classify == task.classify) {
            return;
        }
        // Captured before the request, so moveTask receives the bucket the task was in when the
        // change began.
        final int oldClassify = task.classify;
        mTaskViewData.updateTaskClassify(task, classify)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                        mView.moveTask(task, oldClassify, classify);

                        int stringId = 0;
                        // Buckets 1, 2 and 3 each have a label; the message is the marked_as text
                        // followed by that label.
                        switch (classify) {
                            case 1:
                                stringId = R.string.task_classify_today;
                                break;
                            case 2:
                                stringId = R.string.task_classify_recently;
                                break;
                            case 3:
                                stringId = R.string.task_classify_later;
                                break;
                        }
                        mView.showCompleteMsg(util().res().getString(R.string.marked_as)
                                + util().res().getString(stringId));
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Error display is left to RxUtil.error, composed above with execute_fail;
                        // here the task is only refreshed.
                        mView.refreshTask(task);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public List<TaskClassifyVM> getDefaultTaskClassifyVMList() {

        List<TaskClassify> taskClassifys = new ArrayList<>();

        // Four empty buckets, classify 0 to 3, each with no tasks.
        for (int i = 0; i < 4; i++) {
            TaskClassify taskClassify = new TaskClassify();
            taskClassify.classify = i;
            taskClassifys.add(taskClassify);
        }

        return TaskClassifyVM.getTaskClassifyVMByTaskClassifyList(taskClassifys);
    }

}
