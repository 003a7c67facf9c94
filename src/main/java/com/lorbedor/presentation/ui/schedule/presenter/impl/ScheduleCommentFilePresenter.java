/*
 * Backs a paged list of the files attached to a schedule's comments, and checks whether a
 * knowledge node may be opened. setParam must be called before the first load so that
 * onFetchListData queries the right schedule. The load-more base class supplies the page number
 * and consumes the returned list. getUserRootExist fetches a node and passes it to the view only
 * when its visible type is 4; otherwise it shows a no-permission message.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ScheduleCommentFilePresenter<T extends IScheduleFileView> extends BaseLoadMorePresenter<T,DiscussionAttachmentVM> implements ISchedlueCommentFilePresenter{
    private final ScheduleViewData mScheduleViewData;
    private String mScheduleId;
    private String mRecurTime;
    private final DiscussionViewData mDiscussionViewData;

    public ScheduleCommentFilePresenter(ScheduleViewData scheduleViewData,DiscussionViewData discussionViewData) {
        mScheduleViewData = scheduleViewData;
        mDiscussionViewData =discussionViewData;
    }

    /**
     * Builds the request from the stored schedule id, the base class's current page and the app
     * version read from the view's context. It then ties the request to this presenter's destroy
     * event and maps the raw results to DiscussionAttachmentVM items.
     */
    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        //日程评论附件（类型3），每页20条
        return mDiscussionViewData.getDiscussionAttachments(3,mScheduleId,page,20, PackageUtil.getVersionName(mView.context()))
                                  .compose(RxUtil.common(mView))
                                  .compose(bindToDestroyEvent())
                                  .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    @Override
    public void setParam(String scheduleId, String recurTime) {
        mScheduleId = scheduleId;
        mRecurTime = recurTime;
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mScheduleViewData.getNodeDetail(nodeId)
                         .compose(RxUtil.commonWithDialog(mView))
                         .compose(bindToDestroyEvent())
                         .subscribe(new SimpleSubscriber<Node>() {
                             @Override
                             public void onNext(Node node) {
                                 // Only visible_type 4 lets the view proceed with the node; any
                                 // other value shows the no-permission message instead.
                                 if (node.visible_type == 4) {
                                     mView.getUserRootExist(true, node);
                                 } else {
                                     mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                                 }
                             }
                         });
    }
}
