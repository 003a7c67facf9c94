/*
 * Shows the attachments of one worksheet row as a list, with an empty-state layout and taps that
 * open previews. initInjector injects the presenter, fills sourceId and mRowName from the
 * arguments, passes sourceId to the presenter and registers on the event bus; onDestroy
 * unregisters. A folder tap goes through the presenter, and the answer comes back in
 * getUserRootExist, which opens the folder's share link. A comment-added event for the same
 * sourceId reloads the list.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetRecordFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetRecordFileView {
    @Inject
    IWorkSheetRecordFilePresenter mPresenter;

    /**
     * Bundler.inject fills this from the arguments under the key source_id; it scopes both the
     * presenter's queries and the image previews.
     */
    @Arg
    String sourceId;
    @Arg
    String mRowName;
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // This must run before setSourceId, or the presenter would receive the still-null field.
        Bundler.inject(this);
        mPresenter.setSourceId(sourceId);
        // This registration is paired with the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        // The root view is made transparent so the gray list background shows through behind the
        // items.
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_row_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every viewType gets the same item type, whose listener sends taps to the preview
        // helpers.
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // The image list and tapped index go to the preview together with this row's
                // sourceId and mRowName.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 6, sourceId, mRowName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // The folder's nodeId goes to the presenter, and the view's getUserRootExist
                // receives the result.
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
        // This opens node.share_url whatever isExist says, so node must be non-null.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd eventWorkSheetCommentAdd) {
        if (eventWorkSheetCommentAdd.mId.equals(sourceId)) {
            refresh();
        }
    }
}
