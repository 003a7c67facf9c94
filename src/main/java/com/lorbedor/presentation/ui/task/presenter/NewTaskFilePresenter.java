/*
 * Supplies a task's attachment list to a paging base presenter and checks access to a knowledge
 * node. onFetchListData builds a request for the current page from mTaskId, a page size of 20 and
 * the app version name, then maps the results to DiscussionAttachmentVM. It is not called within
 * this class. getUserRootExist loads one node and reports to the view according to its
 * visible_type.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class NewTaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements INewTaskFilePresenter {

    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    private String mTaskId;

    public NewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // page comes from BaseLoadMorePresenter. mTaskId must be set through setTaskId before the
        // first fetch.
        return mDiscussionViewData.getDiscussionAttachments(1, mTaskId, page, 20,
                PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mTaskViewData.getNodeDetail(nodeId).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 passes the node to the view. Any other value shows
                        // the no_permission message instead.
                        if(node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

}
