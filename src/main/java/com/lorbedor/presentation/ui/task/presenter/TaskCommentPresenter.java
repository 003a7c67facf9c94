/*
 * Loads the paged comments of one task, keeps the view's comment count current, deletes comments
 * and checks access to a linked knowledge node. setTaskId must be called before any fetch, since
 * the comment list and the count requests both read mTaskId. The load-more base class drives
 * onFetchListData. On the first page, the count from the same response is also sent to the view.
 * getCommentCount reads totalCount from a different source, the task topics request. deleteComment
 * returns its Observable for the caller to subscribe to, rather than subscribing itself.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TaskCommentPresenter<T extends ITaskCommentView> extends BaseLoadMorePresenter<T, DiscussionVM> implements ITaskCommentPresenter {
    /**
     * Null until setTaskId is called; every request in this class uses it.
     */
    private String mTaskId;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public TaskCommentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion taskComment) {
        // Nothing is sent until the caller subscribes, since the chain is returned unsubscribed.
        return mDiscussionViewData.removeDiscussion(1, taskComment.discussionId)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion taskComment) {
        return mTaskViewData.canDeleteComment(taskComment);
    }

    @Override
    public void getCommentCount() {
        // Uses the base class's current page with a page size of 20, but only totalCount is read
        // from the response.
        mTaskViewData.getTaskTopics(page, 20, mTaskId, false)
                .compose(RxUtil.<TaskCommentData>common(mView))
                .compose(this.<TaskCommentData>bindToDestroyEvent())
                .subscribe(new Subscriber<TaskCommentData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskCommentData taskCommentData) {
                        mView.renderCommentCount(mTaskId, taskCommentData.totalCount);
                    }
                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // Each request carries the app's version name, read through the view's context.
        return mDiscussionViewData.getDiscussions(mTaskId, 1, page, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // Only the first page updates the count, so loading further pages does not
                        // send it again.
                        if (page == 1) {
                            mView.renderCommentCount(mTaskId, discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                });
    }

    @Override
    public void getUserRootExist(String pid) {
        mTaskViewData.getNodeDetail(pid)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // A visible_type of 4 is the only value that lets the view open the node;
                        // any other value shows a no-permission message.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
