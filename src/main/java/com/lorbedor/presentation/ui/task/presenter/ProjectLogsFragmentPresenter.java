/*
 * Presenter that pages through a project's logs into one list that the view reads with getLogs.
 * initPage resets the page and the list, and it must run before reloading from the start because
 * getLogData never resets them. Each page that arrives is appended, advances pageIndex and updates
 * mHasMore before loadData is called.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectLogsFragmentPresenter<T extends IProjectLogsFragmentView> extends BasePresenter<T> implements IProjectLogsFragmentPresenter {

    private static final int PAGE_SIZE = 20;

    private List<ProjectLog> mLogs = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Starts true so that getHasMore reports more data before any page has been fetched.
     */
    private boolean mHasMore = true;
    private TaskViewData mTaskViewData;

    public ProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void initPage() {
        pageIndex = 1;
        mLogs.clear();
    }

    @Override
    public void getLogData(String companyId, String projectId) {
        mTaskViewData.getProjectLogs(projectId, pageIndex, PAGE_SIZE, companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<ProjectLog>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProjectLog> logs) {
                        // A full page of 20 keeps paging on, and anything shorter, including an
                        // empty list, ends it. pageIndex moves only here, so a failed request asks
                        // for the same page next time.
                        mHasMore = logs.size() >= PAGE_SIZE;
                        pageIndex++;
                        mLogs.addAll(logs);
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public List<ProjectLog> getLogs() {
        return mLogs;
    }
}
