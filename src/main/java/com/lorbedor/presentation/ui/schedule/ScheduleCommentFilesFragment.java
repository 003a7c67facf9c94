/*
 * Fragment tab that lists a schedule's comment attachments and opens images, files and folders in
 * the app's previewers. initInjector() first injects the presenter, then fills the argument fields
 * from the fragment's arguments, then hands the schedule id and recur time to the presenter, and
 * that order must be kept. Folder taps go through the presenter, which reports back via
 * getUserRootExist() before the folder opens.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleCommentFileAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class ScheduleCommentFilesFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IScheduleFileView {
    @Arg
    String mScheduleId;
    @Arg
    String mRecurTime;
    /**
     * Dereferenced in setView() and in image taps without a null check, so the fragment must be
     * created with this argument set.
     */
    @Arg
    ScheduleDetailVM mScheduleDetailVM;

    @Inject
    ISchedlueCommentFilePresenter mPresenter;

    private PostAttachmentFolder mFolder;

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
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));

        // 用户在此日程中无角色时显示空页面状态
        if (mScheduleDetailVM.getData().roleInThisEvent == 0) {
            mAdapter.showEmpty();
        }
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Returns the same item class whatever viewType is, with a listener that routes image,
        // file and folder taps.
        return new ScheduleCommentFileAdapterItem(new ScheduleCommentFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // Opens the preview at imgIndex within picList, passing the schedule id and name
                // along with the images.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 2, mScheduleId, mScheduleDetailVM.getData().name);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The folder is stored before the presenter call, because the result arrives later
                // through getUserRootExist().
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        // Runs after Dagger injection and before setParam, so the presenter exists and mScheduleId
        // and mRecurTime already hold the argument values when they are passed on.
        Bundler.inject(this);

        mPresenter.setParam(mScheduleId, mRecurTime);
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.schedule_file_empty));
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the node's share URL whatever isExist holds; node must be non-null here.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

}
