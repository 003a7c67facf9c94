/*
 * Shows the attachments of one source as a list tab built on BaseTaskDetailTabFragment. In
 * initInjector, Dagger injects the presenter, Bundler fills sourceId and mWorkSheetName from the
 * arguments, and the presenter receives sourceId. Each row's listener sends image and file taps to
 * PreviewUtil. A folder tap asks the presenter about the folder's nodeId, and the presenter
 * answers through getUserRootExist, which opens the folder. The fragment stays registered on
 * MDEventBus from initInjector until onDestroy, and it reloads when a comment-add event arrives
 * for the same source.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 任务详情下的附件
 */
@RequireBundler
public class WorkSheetFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetFileView {

    /**
     * Supplies the load-more logic through bindLoadMorePresenter and answers folder queries
     * through the view callback getUserRootExist.
     */
    @Inject
    IWorkSheetFilePresenter mPresenter;

    /**
     * Identifies whose attachments are listed; it is compared with incoming event ids and passed
     * to the image preview.
     */
    @Arg
    String sourceId;

    @Arg
    String mWorkSheetName;        //工作表名称

    /**
     * Holds the folder from the most recent folder tap, set just before the presenter query.
     */
    private PostAttachmentFolder mFolder;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Left empty because sourceId already reaches the presenter in initInjector.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Must run after Dagger injection and before setSourceId; otherwise the presenter would be
        // handed a null sourceId.
        Bundler.inject(this);

        mPresenter.setSourceId(sourceId);

        // Registration here is paired with unregister in onDestroy, so events are received for the
        // fragment's whole life.
        MDEventBus.getBus().register(this);
    }


    @Override
    protected void setView() {
        super.setView();

        mView.setBackgroundColor(Color.TRANSPARENT);
        // The root view is transparent and only the list itself gets the gray background.
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // Opens the image viewer at the tapped index and passes along this source's id and
                // sheet name.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 5, sourceId, mWorkSheetName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // Does not open anything directly; opening waits for the presenter to call back
                // getUserRootExist with the node.
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the share_url of the node the presenter returned.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }


    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // Events for other sources are ignored, so only the tab showing the commented source
        // reloads.
        if (event.mId.equals(sourceId))
            this.refresh();
    }

}
