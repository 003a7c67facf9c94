/*
 * Pages through the comments on one worksheet source, deletes comments, and checks whether a
 * linked knowledge node may be opened. The id stored by setSourceId is read by each page request,
 * so it needs to be set before the first page loads. Each fetched page reports the server's total
 * count to the view before its discussions become view models. deleteComment hands back an
 * observable for the caller to subscribe to, while getUserRootExist subscribes itself and answers
 * through the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetCommentPresenter<T extends IWorkSheetCommentView> extends BaseLoadMorePresenter<T, DiscussionVM>
        implements IWorkSheetCommentPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Null until setSourceId runs; onFetchListData passes it on as it is, so a page fetched before
     * the setter sends null.
     */
    private String mSourceId;

    public WorkSheetCommentPresenter(WorksheetViewData workSheetViewData,
                                     TaskViewData taskViewData,
                                     DiscussionViewData discussionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    /**
     * Requests the inherited page value with a fixed size of 20. The map step runs once per page,
     * so loading page 1 and then page 2 calls renderCount twice, each time with the count from
     * that reply, before the discussions are converted to DiscussionVM items.
     */
    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // 7: worksheet discussion type
        return mDiscussionViewData.getDiscussions(mSourceId, 7
                , page, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        mView.renderCount(discussionData.count);
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                });
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion data) {
        return mDiscussionViewData
                .removeDiscussion(7, data.discussionId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion data) {
        return data.createAccount.contactId.equals(getCurUserAccountId());
    }

    @Override
    public void getUserRootExist(String knowledgeId) {
        mTaskViewData.getNodeDetail(knowledgeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>(){
                    @Override
                    public void onNext(Node node) {
                        if(node.visible_type == 4){
                            mView.getUserRootExist(true,node);
                        }else{
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }
}
