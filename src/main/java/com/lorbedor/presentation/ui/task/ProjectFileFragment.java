/*
 * Lists a folder's project files in a load-more list and opens them for preview. Injection builds
 * the presenter, reads mFolderId from the arguments and gives it to the presenter, and the base
 * class then pages through that presenter. Tapping an image opens a gallery of all images loaded
 * so far, and tapping types 2 to 4 opens a file preview. Each row's creator and task links open
 * other screens. A LinkFileEvent with a non-empty file id reloads the list.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.ProjectFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class ProjectFileFragment extends BaseLoadMoreFragment<ProjectFileVM> implements IProjectFileView {

    @Inject
    IProjectFilePresenter mPresenter;
    @Arg
    String mFolderId;

    @Override
    protected void initInjector() {
        // Dagger injection has to come first because mPresenter is used two lines later. Bundler
        // then fills mFolderId, so the presenter receives the real folder id.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setFolderId(mFolderId);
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
        // Pull-to-refresh is turned off. The list reloads through refresh() when a LinkFileEvent
        // arrives.
        mRefreshLayout.setEnabled(false);
        // Gives the list the id R.id.id_stickynavlayout_innerscrollview, so a lookup by that id
        // finds this RecyclerView.
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        // A colour of 0 makes the background transparent.
        mView.setBackgroundColor(0);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectFileVM>() {
            @Override
            public void onItemClick(ProjectFileVM projectFileVM, int position) {
                // 1: image, 2-4: other previewable files
                switch (projectFileVM.getData().fileType) {
                    // The gallery opens at the tapped item's index in the image-only list. For
                    // example, with loaded types [2,1,3,1], tapping the fourth row gives index 1.
                    case 1:
                        List<IPreviewModel> imageFiles = getImageFiles();
                        PreviewUtil.previewNormalImages(getActivity(), imageFiles,
                                imageFiles.indexOf(projectFileVM.getData()),
                                4,
                                mFolderId,
                                "");
                        break;
                    // Any fileType other than 1 to 4 does nothing.
                    case 2:
                    case 3:
                    case 4:
                        PreviewUtil.previewFile(getActivity(), projectFileVM.getData());
                        break;
                }
            }
        });
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // A creator tap opens that contact's screen. A task tap opens the task checklist screen,
        // but only when the task id is non-empty.
        return new ProjectFileAdapterItem(new ProjectFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(String accountId) {
                Bundler.contactDetailActivity(accountId).start(getActivity());
            }

            @Override
            public void onTaskClick(String taskId) {
                if (!TextUtils.isEmpty(taskId)) {
                    Bundler.newTaskDetailCheckListActivity(taskId).start(getActivity());
                }
            }
        });
    }

    /**
     * Scans mList in order, so the gallery order matches the order of images among the loaded
     * rows. Rows not loaded yet are left out.
     */
    private List<IPreviewModel> getImageFiles() {
        List<IPreviewModel> list = new ArrayList<IPreviewModel>();
        for (ProjectFileVM vm : mList) {
            if (vm.getData().fileType == 1) {
                list.add(vm.getData());
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent linkFileEvent) {
        // File ids that are empty or null are ignored.
        if (!TextUtils.isEmpty(linkFileEvent.fileId)) {
            refresh();
        }
    }

}
