/*
 * Presenter for the comment area of a worksheet row. It pages discussions for one source id
 * through the shared load-more base and reports the total count to the view on each page. It also
 * checks whether the current user may delete a comment and deletes it, and checks access to a
 * knowledge node. setSourceId must run before the first fetch, since every list request reads
 * mSourceId.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetRowPresenter<T extends IWorkSheetRowCommentView> extends BaseLoadMorePresenter<T, DiscussionVM>
        implements IWorkSheetRowPresenter {
    /**
     * Id of the row whose discussions are listed; it stays null until setSourceId is called.
     */
    private String mSourceId;
    private final WorksheetViewData mWorkSheetViewData;
    private final DiscussionViewData mDiscussionViewData;
    private final TaskViewData mTaskViewData;

    public WorkSheetRowPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    /**
     * Requests discussions of source type 8 for the current page in pages of 20, passing the app
     * version name. The map step reports the total count to the view before converting the raw
     * discussions into view models.
     */
    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussions(
                mSourceId,
                8,
                page, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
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

    /**
     * Only the author may delete: the comment creator's contact id must equal the current user's
     * account id.
     */
    @Override
    public boolean canDeleteComment(Discussion data) {
        return data.createAccount.contactId.equals(getCurUserAccountId());
    }

    /**
     * Node access is granted only when visible_type is 4; any other value shows the no-permission
     * message instead.
     */
    @Override
    public void getUserRootExist(String knowledgeId) {
        mTaskViewData.getNodeDetail(knowledgeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        //是否拥有该权限
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    /**
     * Uses the same source type 8 as the listing. The stream is returned unsubscribed, so nothing
     * is removed until the caller subscribes.
     */
    @Override
    public rx.Observable<Boolean> deleteComment(Discussion data) {
        return mDiscussionViewData.removeDiscussion(8, data.discussionId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

}
