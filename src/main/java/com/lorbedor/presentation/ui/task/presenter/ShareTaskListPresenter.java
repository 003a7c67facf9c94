/*
 * Supplies a paged, searchable list of tasks from which one is picked to attach a post to, and
 * performs that attachment. The load-more base class calls onFetchListData with its current page.
 * search stores a new keyword and asks the view to refresh, so the next fetch uses the new
 * keyword. appendPostToTask tells the view the chosen task id only when the server reports
 * success.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ShareTaskListPresenter<T extends IShareTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IShareTaskListPresenter {
    private final TaskViewData mTaskViewData;
    private String mKeywords;

    public ShareTaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // The page size is 20. The filter type 6, status 0 and sort 10 are the same on every
        // request; only the keywords change between fetches.
        return mTaskViewData.getTaskList(page, 20, new TaskFilter.Builder()
                .filterType(6)
                .keywords(mKeywords)
                .status(0)
                .sort(10)
                .build())
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void search(String keywords) {
        // TextUtils.equals counts two nulls as equal, so repeating the same keyword does not
        // refresh. A null and an empty string differ: searching "" when mKeywords is still null
        // sets it and refreshes once.
        if (!TextUtils.equals(keywords, mKeywords)) {
            mKeywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public void appendPostToTask(String postId, final String taskId) {
        mTaskViewData.appendPostToTask(postId, taskId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result is ignored, so the view hears only about success. taskId
                        // is final so that this anonymous subscriber can read it.
                        if (aBoolean) {
                            mView.appendPostToTaskSuccess(taskId);
                        }
                    }
                });
    }


}
