/*
 * Pages through the attachments of one worksheet source and checks whether a linked knowledge node
 * may be opened. Each page request reads the id stored by setSourceId, so it needs to be set
 * before the first fetch. The node check subscribes itself and answers through the view. The page
 * observable is returned to the caller and is mapped to DiscussionAttachmentVM items.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetFilePresenter<T extends IWorkSheetFileView>
        extends BaseLoadMorePresenter<T, DiscussionAttachmentVM>
        implements IWorkSheetFilePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Null until setSourceId runs. onFetchListData sends it as it is.
     */
    private String mSourceId;

    public WorkSheetFilePresenter(WorksheetViewData workSheetViewData,
                                  TaskViewData taskViewData,
                                  DiscussionViewData discussionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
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

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // 7: worksheet attachment type
        return mDiscussionViewData.getDiscussionAttachments(7, mSourceId, page, 20, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }
}
