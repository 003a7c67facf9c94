/*
 * Presenter that pages through a project's discussion comments and keeps them in one growing list
 * that the view reads with getComments. getCommentByProjectId fetches the page at pageIndex and
 * maps it to DiscussionVM objects. On success it appends them, advances pageIndex and sets hasMore
 * before calling loadData, while refreshData resets the page and list first. Deletion is returned
 * as an Observable for the caller to subscribe to, and the delete permission check is passed to
 * TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectCommentsFragmentPresenter<T extends IProjectCommentsFragmentView> extends BasePresenter<T> implements IProjectCommentsFragmentPresenter {

    /**
     * Number of comments requested per page, and also the threshold that decides hasMore.
     */
    private static final int PAGE_SIZE = 20;

    private final DiscussionViewData mDiscussionViewData;
    /**
     * 1-based page to request next; it is shared by fetch and refresh and advances only after a
     * page arrives.
     */
    private int pageIndex = 1;

    private boolean hasMore;
    /**
     * Comments accumulated across pages; getComments returns this same instance, so later appends
     * and clears show through it.
     */
    private List<DiscussionVM> mComments = new ArrayList<>();
    private TaskViewData mTaskViewData;

    public ProjectCommentsFragmentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void getCommentByProjectId(String folderId, String companyId, boolean onlyIncludeMine) {
        // discussion source type 2: project
        mDiscussionViewData.getDiscussions(folderId, 2, pageIndex, PAGE_SIZE, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The map runs before onNext increments pageIndex, so this still names the
                        // page just requested, and the total count is rendered only for the first
                        // page.
                        if (pageIndex == 1) {
                            mView.renderCommentCount(discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<List<DiscussionVM>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DiscussionVM> discussionVMS) {
                        // A full page means more may exist: 20 items set hasMore to true, 19 set
                        // it to false.
                        hasMore = discussionVMS.size() >= PAGE_SIZE;
                        pageIndex++;
                        mComments.addAll(discussionVMS);
                        mView.loadData();
                    }
                });

    }

    @Override
    public boolean canDeleteComment(DiscussionVM comment) {
        return mTaskViewData.canDeleteProjectComment(comment);
    }

    @Override
    public Observable<Boolean> deleteProjectComment(String folderId, String commentId) {
        // Uses the same source type 2 as the fetch. The presenter never subscribes here and
        // mComments is not updated, so removal from the list happens outside this method.
        return mDiscussionViewData.removeDiscussion(2, commentId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public void refreshData(String folderId, String companyId, boolean onlyIncludeMine) {
        // Resetting before the fetch makes the response land as page 1 in an empty list instead of
        // being appended after old pages.
        pageIndex = 1;
        mComments.clear();
        getCommentByProjectId(folderId, companyId, onlyIncludeMine);
    }
}
