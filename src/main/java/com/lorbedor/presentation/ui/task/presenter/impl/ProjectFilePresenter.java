/*
 * Load-more presenter that lists the attachments in one project folder, using the base class's
 * page counter and a fixed page size of 20. setFolderId must be called before the first fetch,
 * because onFetchListData reads the stored folder id on every page.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ProjectFilePresenter<T extends IProjectFileView> extends BaseLoadMorePresenter<T, ProjectFileVM>
        implements IProjectFilePresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Null until setFolderId is called, and sent as is with each page request.
     */
    private String mFolderId;

    public ProjectFilePresenter(TaskViewData taskViewData) {
        mTaskViewData  = taskViewData;
    }

    @Override
    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    @Override
    public Observable<List<ProjectFileVM>> onFetchListData() {
        // Reads the base class's page field directly. Results are mapped into ProjectFileVM items,
        // then go through the view's common handling and destroy binding.
        return mTaskViewData.getAttachmentsFromAFolder(mFolderId, page, 20)
                .compose(VMUtil.toVMList(ProjectFileVM.class))
                .compose(RxUtil.<List<ProjectFileVM>>common(mView))
                .compose(this.<List<ProjectFileVM>>bindToDestroyEvent());
    }
}
