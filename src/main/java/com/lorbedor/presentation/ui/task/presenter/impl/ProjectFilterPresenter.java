/*
 * Loads the task options inside a folder and a two-type task count for a project, and passes each
 * result straight to the view. Each request composes the RxUtil transformer for the view and the
 * destroy-event binding before it subscribes. The two loads are independent: neither reads the
 * other's result or any stored state.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterPresenter<T extends IProjectFilterView> extends BasePresenter<T> implements IProjectFilterPresenter {
    private final TaskViewData mTaskViewData;
    private String mFolderId;

    public ProjectFilterPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTaskOptionsInFolder(String folderId) {
        // A null or empty folder id skips the request entirely, so the view keeps whatever adapter
        // data it already had.
        if (!TextUtils.isEmpty(folderId))
            mTaskViewData
                    .getTaskOptionsInFolder(folderId, true)
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<List<TaskOptionsInFolder>>() {
                        @Override
                        public void onNext(List<TaskOptionsInFolder> taskOptionsInFolders) {
                            // The whole list is handed to the adapter in one call, replacing what
                            // it showed.
                            mView.setAdapterData(taskOptionsInFolders);
                        }
                    });
    }

    @Override
    public void getTaskUnStartFinishCount(String projectId) {
        // The count is requested with the fixed arguments "all", 1 and false. The onError here is
        // empty, so a failed request leaves the adapter count as it was.
        mTaskViewData
                .getTwoTypeTaskCount(projectId, "all", 1, false)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<TwoTypeTaskCount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TwoTypeTaskCount twoTypeTaskCount) {
                        mView.setAdapterCount(twoTypeTaskCount);
                    }
                });
    }

}
