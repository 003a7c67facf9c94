/*
 * Shows a task's file attachments as a list tab in a task's detail view. During injection it fills
 * the task id and name from the fragment arguments, passes the id to the presenter and joins the
 * event bus until onDestroy. Image and file taps open previews straight away. A folder tap first
 * asks the presenter about the folder's node, and the folder preview opens only when the presenter
 * answers through getUserRootExist. Link-file events and reply results for this task reload the
 * list.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class TaskFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements ITaskFileView {

    @Inject
    INewTaskFilePresenter mPresenter;

    @Arg
    @Required
    String mTaskId;

    @Arg
    @Required
    String mTaskName;

    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent((getAppComponent()))
                .build()
                .inject(this);
        // Must run before setTaskId, or the presenter would get the field's default null rather
        // than the argument value.
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
        // Paired with the unregister in onDestroy so the bus stops delivering events to this
        // fragment once it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.task_file_empty));
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskNewFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // Forwards the tapped index together with the task id and name, so the preview
                // opens on that image.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 3, mTaskId, mTaskName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // Nothing opens here; the preview starts later in getUserRootExist once the
                // presenter replies.
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the returned node's share_url whatever isExist holds.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Only events that carry a non-empty fileId reload the list.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Replies that belong to other tasks are ignored.
        if (taskReplyResultEvent.mId.equals(mTaskId)) {
            refresh();
        }
    }
}
