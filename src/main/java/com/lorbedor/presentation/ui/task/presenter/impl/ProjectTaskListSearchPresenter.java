/*
 * Pages through a project's tasks that match a keyword and an optional filter, collecting the
 * results in mDataList for a search view. init must supply the project and company ids before
 * getTasks is called. getTasks either starts over at page 1 or moves on to the next page.
 * onEventProjectFilter stores a new filter and restarts the search with the last keyword. Each
 * response's stages are flattened into one task list and passed to the view together with a
 * more-pages flag.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListSearchPresenter<T extends IProjectTaskListSearchView> extends BasePresenter<T> implements IProjectTaskListSearchPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Page number sent with the next request. It starts at 1 and is reset by every call that is
     * not a load-more.
     */
    private long pageIndex = 1;
    private ArrayList<Task> mDataList;
    private String mProjectId;
    private String mCompanyId;
    private boolean mLoadMore;
    private TaskFilter mTaskFilter;

    public ProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    private String mKeyWords;

    @Override
    public void onEventProjectFilter(TaskFilter mTaskFilter) {
        this.mTaskFilter = mTaskFilter;
        getTasks(false, mKeyWords);
    }

    /**
     * Lazily creates a default filter from the builder, so callers never receive null. The created
     * filter is kept, which means later getTasks calls take the filtered branch.
     */
    @Override
    public TaskFilter getPresenter() {
        if (mTaskFilter == null) {
            mTaskFilter = new TaskFilter.Builder().build();
        }
        return mTaskFilter;
    }

    @Override
    public void init(String mProjectId, String pCompanyId) {
        this.mProjectId = mProjectId;
        this.mCompanyId = pCompanyId;
    }


    @Override
    public void getTasks(final boolean loadMore, String pKeyWords) {
        mLoadMore = loadMore;
        mKeyWords = pKeyWords;
        // Load-more advances the page; any other call starts a fresh list at page 1. For example,
        // a new search followed by two load-more calls requests pages 1, 2 and 3.
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
            mDataList = new ArrayList<>();
        }

        Observable<ProjectDetail> observable = null;
        if (mTaskFilter == null) {
            // Without a filter, fixed values fill the filter positions: status 0, sort 10, filter
            // type 6, and null tags, options and charge ids. The 2 passed here is the same value
            // the hasMore check below compares against.
            observable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, 2, null, 0, null, null, null, 10, pKeyWords, false, null, false, null, 6, true);
        } else {
            observable = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, 2, null, mTaskFilter.status, mTaskFilter.mTagVMList, null, null, mTaskFilter.sort, pKeyWords, false, mTaskFilter.getSelectOptions(), false, mTaskFilter.mChargeIds, mTaskFilter.filterType, true);
        }

        if (observable != null) {
            observable.compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .compose(RxUtil.error(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ProjectDetail>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an APIException with error code 30002 is shown on the view. Any
                            // other failure ends here with nothing shown.
                            if (e instanceof APIException) {
                                APIException exception = (APIException) e;
                                if (30002 == exception.errorCode) {
                                    mView.showError(e);
                                }
                            }
                        }

                        @Override
                        public void onNext(ProjectDetail projectDetail) {
                            // A first-page result clears the list again before adding to it.
                            if (!loadMore) {
                                mDataList.clear();
                            }
                            boolean hasMore = false;
                            for (ProjectBoard projectBoard : projectDetail.stages) {
                                if (projectBoard != null && projectBoard.tasks != null) {
                                    mDataList.addAll(projectBoard.tasks);
                                    // The result counts as having more pages when any stage
                                    // returned exactly 2 tasks. Null stages and null task lists
                                    // are skipped. For example, stages holding 2 and 1 tasks give
                                    // hasMore true.
                                    if (projectBoard.tasks.size() == 2) {
                                        hasMore = true;
                                    }
                                }
                            }
                            mView.loadData(mDataList, hasMore);
                        }
                    });
        }


    }
}
