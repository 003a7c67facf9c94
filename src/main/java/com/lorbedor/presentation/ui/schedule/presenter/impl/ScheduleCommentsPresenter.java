/*
 * Fetches the discussions of one schedule through DiscussionViewData and turns each response into
 * DiscussionVM items; every request uses discussion type 3 and the app's version name. There are
 * two paging paths. getScheduleComments and refreshData keep their own pageIndex and append into
 * mComments, which the view reads through getComments after loadData. onFetchListData instead
 * returns an Observable for the inherited load-more flow, which supplies the page number and uses
 * the schedule id stored by setSourceId. Deletion and the node visibility check use the same view
 * and the same destroy binding.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ScheduleCommentsPresenter<T extends IScheduleCommentsView> extends BaseLoadMorePresenter<T,DiscussionVM> implements IScheduleCommentsPresenter {

    private static final int PAGE_SIZE = 10;

    private final ScheduleViewData mScheduleViewData;
    private final DiscussionViewData mDiscussionViewData;

    /**
     * The view reads this list by reference through getComments; each page is appended to it, and
     * only refreshData clears it.
     */
    private List<DiscussionVM> mComments;

    private String mScheduleId;
    /**
     * Set from the size of the last page received by getScheduleComments: a page of at least
     * PAGE_SIZE items means more may follow.
     */
    private boolean hasMore;
    /**
     * One-based page number for getScheduleComments; it moves forward after each successful page
     * and refreshData resets it to 1.
     */
    private int pageIndex = 1;

    public ScheduleCommentsPresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        mComments = new ArrayList<>();
        mScheduleViewData = scheduleViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setSourceId(String scheduleId) {
        mScheduleId = scheduleId;
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public boolean canDeleteComment(DiscussionVM scheduleCommentVM) {
        return mScheduleViewData.candeleteComment(scheduleCommentVM);
    }

    @Override
    public void getScheduleComments(String scheduleId, String version, boolean requestNew, boolean loadMore) {
        // Of the method's arguments only scheduleId reaches the request, which asks for page
        // pageIndex with a page size of 20.
        mDiscussionViewData.getDiscussions(scheduleId, 3, pageIndex, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<List<DiscussionVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DiscussionVM> discussionVMS) {
                        // With PAGE_SIZE 10, a page of 12 items sets hasMore to true and a page of
                        // 9 sets it to false; pageIndex then advances so the next call fetches the
                        // following page.
                        hasMore = discussionVMS.size() >= PAGE_SIZE;
                        pageIndex += 1;
                        mComments.addAll(discussionVMS);
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public void refreshData(String scheduleId, String version, boolean requestNew, boolean loadMore) {
        // Resetting the page and clearing the shared list first makes the next fetch replace the
        // comments instead of appending after the old ones.
        pageIndex = 1;
        mComments.clear();
        getScheduleComments(scheduleId, version, requestNew, loadMore);
    }

    @Override
    public void removeComment(String commentId, final int position) {
        mDiscussionViewData.removeDiscussion(3, commentId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The position is handed back unchanged, so the view can match the boolean
                        // result to the row the delete was requested for.
                        mView.renderRemoveComment(aBoolean,position);
                    }
                });
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mScheduleViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(RxUtil.<Node>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type is 4 is passed to the view; any other
                        // value shows the no_permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussions(mScheduleId, 3, page, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The total count arrives with every page, but it is rendered only for
                        // page 1, so the view gets it once per list load.
                        if(page == 1) {
                            mView.renderCommentCount(discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                });
    }
}
