/*
 * Loads paged lists of project folders for linking a task, filtered by a search keyword and an
 * optional project id, and marks the folder the task already uses as selected. The setters and
 * search only store state; onFetchListData, which overrides the load-more base, reads that state
 * on each fetch together with the base's current page. Because nothing is read until a fetch,
 * setProjectId and setCurrentFolderId should be called before the first load. search reloads
 * through mView.refresh() only when the keyword really changes.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LinkProjectListPresenter<T extends ILinkProjectListView> extends BaseLoadMorePresenter<T, ProjectDetailVM> implements ILinkProjectListPresenter {

    private final TaskViewData mTaskViewData;

    /**
     * Sent as the project filter on every fetch; the value "project_mine" is replaced by null at
     * fetch time.
     */
    private String mProjectId;
    /**
     * Last keyword that caused a refresh; starts as null.
     */
    private String mKeywords;
    /**
     * Folder id to pre-select in the fetched list; null or empty selects nothing.
     */
    private String mFolderId;

    public LinkProjectListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public void search(String keywords) {
        // Null is treated as an empty keyword, so equals below cannot be called on null.
        if (keywords == null) {
            keywords = "";
        }
        // Example: mKeywords null and keywords "" gives isChanged true but hasText false, so
        // nothing reloads. Going from "ab" to "" reloads so the filter is cleared. Repeating "ab"
        // reloads nothing.
        boolean isChanged = !keywords.equals(mKeywords);
        boolean hasText = !TextUtils.isEmpty(keywords) || !TextUtils.isEmpty(mKeywords);
        if (isChanged && hasText) {
            mKeywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public void setCurrentFolderId(String currentFolderId) {
        mFolderId = currentFolderId;
    }

    @Override
    public Observable<List<ProjectDetailVM>> onFetchListData() {
        // The field itself is overwritten, so this and every later fetch send a null project id.
        if("project_mine".equals(mProjectId)){
            mProjectId = null;
        }
        // Requests one page of 20 items for the base class's current page.
        return mTaskViewData.getFoldersForCreateTask(mProjectId, mKeywords, page, 20)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(this.bindToDestroyEvent())
                .map(new Func1<List<ProjectDetail>, List<ProjectDetailVM>>() {
                    @Override
                    public List<ProjectDetailVM> call(List<ProjectDetail> projectDetails) {
                        List<ProjectDetailVM> vmList = VMUtil.toVMList(projectDetails, ProjectDetailVM.class);
                        // Marks every view model whose folder_id equals mFolderId, so the chosen
                        // folder shows selected again after each page load.
                        if (!TextUtils.isEmpty(mFolderId)) {
                            for (ProjectDetailVM projectDetail : vmList) {
                                if (projectDetail.getData().folder_id.equals(mFolderId)) {
                                    projectDetail.setSelected(true);
                                }
                            }
                        }
                        return vmList;
                    }
                });
    }
}
