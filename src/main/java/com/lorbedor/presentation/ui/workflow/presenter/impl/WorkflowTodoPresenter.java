/*
 * Loads a paged workflow to-do list for the attached view, 20 items per page. A refresh resets to
 * page 1 and shows the loading and error state. If unread items are asked for, it also fetches the
 * pending count. Load-more advances the page and appends without a loading view. mPageIndex and
 * mHasMore are shared by both paths, so a refresh should precede load-more, which only moves
 * forward from the current page.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkflowTodoPresenter<T extends IWorkflowTodoView> extends BasePresenter<T> implements IWorkflowTodoPresenter {
	/**
	 * One-based page of the last request: reset by a refresh, advanced by load-more, and stepped
	 * back when a load-more fails.
	 */
	private int mPageIndex =1;
	private boolean mHasMore = true;
	private WorkflowViewData mWorkflowViewData;

	public WorkflowTodoPresenter(WorkflowViewData workflowViewData) {
		this.mWorkflowViewData = workflowViewData;
	}

	@Override
	public void getTodoList(boolean isRead, boolean isLoadMore) {
		if (isLoadMore) {
			loadMore(isRead);
		} else {
			// A refresh always restarts paging, so a later load-more asks for page 2.
			mPageIndex = 1;
			// The pending count is only loaded for the unread list, and it runs alongside the list
			// request.
			if (!isRead) {
				 mWorkflowViewData.getPendingCount().compose(RxUtil.<Integer>applyAsySchedulers()).compose(this.<Integer>bindToDestroyEvent())
				.subscribe(new SimpleSubscriber<Integer>() {
					@Override
					public void onNext(Integer integer) {
						mView.loadTodoCount(integer);
					}
				});
			}
			mWorkflowViewData.getTodoList(getString(R.string.unnamed), isRead, mPageIndex, 20)
					.compose(this.<ArrayList<WorkflowTodoEntity>>bindToDestroyEvent()).compose(RxUtil.<ArrayList<WorkflowTodoEntity>>applyAsySchedulers())
					.compose(RxUtil.<ArrayList<WorkflowTodoEntity>>loadingView(mView))
					.compose(RxUtil.<ArrayList<WorkflowTodoEntity>>error(mView))
					.subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
						@Override
						public void onNext(ArrayList<WorkflowTodoEntity> workflowInfoDetails) {
							if (workflowInfoDetails != null && !workflowInfoDetails.isEmpty()) {
								// A full page may have a successor: 20 items gives true, 13 gives
								// false.
								mHasMore = (workflowInfoDetails.size() >= 20);
								mView.loadData(workflowInfoDetails, mHasMore);
							}else {
								// A null or empty first page goes to the error view with no
								// exception, and mHasMore keeps its previous value.
								mView.showError(null);
							}
						}
					});
		}
	}

	private void loadMore(boolean isRead) {
		// Records which page this request asks for, so the error handler can tell whether a later
		// call has moved the index since.
		final int page = ++mPageIndex;
		mWorkflowViewData.getTodoList(getString(R.string.unnamed), isRead, mPageIndex, 20)
				.compose(this.<ArrayList<WorkflowTodoEntity>>bindToDestroyEvent()).compose(RxUtil.<ArrayList<WorkflowTodoEntity>>applyAsySchedulers())
				.subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
					@Override
					public void onNext(ArrayList<WorkflowTodoEntity> workflowInfoDetails) {
						// This only ever clears mHasMore; a null result leaves it unchanged and is
						// still passed to loadMoreData.
						if (workflowInfoDetails != null && workflowInfoDetails.size() < 20) {
							mHasMore = false;
						}
						mView.loadMoreData(workflowInfoDetails, mHasMore);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Steps back only if nothing has advanced the index since, so a retry asks
						// for the same page; for example, 2 becomes 3, the load fails, and it
						// returns to 2.
						if (mPageIndex == page) mPageIndex--;
						mView.loadMoreError(e);
					}
				});
	}
}
