/*
 * Pages through the attachments of one worksheet record source and checks whether a linked
 * knowledge node may be opened. Each page request reads the id stored by setSourceId, so it needs
 * to be set before the first fetch. The attachment request differs from WorkSheetFilePresenter
 * only in passing type 8 instead of 7. The node check subscribes itself and reports through the
 * view, while the page observable is returned to the caller.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetFileRecordPresenter<T extends IWorkSheetRecordFileView>
        extends BaseLoadMorePresenter<T, DiscussionAttachmentVM>
        implements IWorkSheetRecordFilePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Null until setSourceId runs. onFetchListData sends it as it is.
     */
    private String mSourceId;

    public WorkSheetFileRecordPresenter(WorksheetViewData workSheetViewData,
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
        // 8: worksheet record attachment type
        return mDiscussionViewData.getDiscussionAttachments(8, mSourceId, page, 20, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }
}
