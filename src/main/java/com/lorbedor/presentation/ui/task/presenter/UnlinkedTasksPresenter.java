/*
 * Presenter that pages through unlinked tasks for a project type using the current TaskFilter. It
 * keeps the accumulated list, the next page index and a has-more flag. initPage resets paging, and
 * each successful getUnlinkedTask call appends one page and moves the index forward. The view
 * reads getTasks and getHasMore after addData to render the list and decide whether to load more.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UnlinkedTasksPresenter<T extends IUnlinkedTasksView> extends BasePresenter<T>
        implements IUnlinkedTasksPresenter {

    /**
     * Requested page size. A page shorter than this means the server has no more results.
     */
    private static final int PAGE_SIZE = 20;
    private TaskViewData mTaskViewData;
    /**
     * Starts true so the first load is always allowed.
     */
    private boolean mHasMore = true;
    /**
     * One-based index of the next page to request. It only moves forward after a page arrives, so
     * a failed request retries the same page.
     */
    private int filterPageIndex = 1;
    /**
     * The single list instance that all pages are appended to, and the one getTasks exposes.
     */
    private List<Task> mTasks = new ArrayList<>();

    public UnlinkedTasksPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void initPage() {
        // Call before getUnlinkedTask when the filter changes or on refresh, so the next result
        // replaces the list instead of being appended.
        filterPageIndex = 1;
    }

    @Override
    public void getUnlinkedTask(TaskFilter taskFilter, String projectTypeId) {
        // The filter's stage, status, tags and sort go to the request as they are, together with
        // the current page index and PAGE_SIZE.
        mTaskViewData.getUnlinkedTasks(projectTypeId,
                filterPageIndex,
                PAGE_SIZE,
                taskFilter.stageId,
                taskFilter.status,
                taskFilter.mTagVMList,
                taskFilter.sort)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(RxUtil.<List<Task>>loadingView(mView))
                .compose(RxUtil.<List<Task>>error(mView))
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Task> tasks) {
                        // On the first page, earlier results are dropped and the view scrolls to
                        // the top, so a new filter does not show stale rows.
                        if (filterPageIndex == 1) {
                            mTasks.clear();
                            mView.scrollToTop();
                        }
                        mTasks.addAll(tasks);
                        // For example, 20 tasks returned gives true and 13 gives false. An exactly
                        // full last page needs one more empty request to turn this false.
                        mHasMore = tasks.size() >= PAGE_SIZE;
                        mView.addData();
                        // Advanced only after the data is stored, so the next call asks for the
                        // following page.
                        filterPageIndex++;
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public List<Task> getTasks() {
        // Returns the live list, so the caller sees later pages appended and first-page clears as
        // they happen.
        return mTasks;
    }
}
