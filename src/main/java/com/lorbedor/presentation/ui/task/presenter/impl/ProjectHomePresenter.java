/*
 * Builds the project home screen: a list of companies, each holding its own projects and folders,
 * plus a list of top projects. getTopProjectWithCompany loads companies and top projects together,
 * restores each company's saved expanded flag, and gives both lists to the view. When
 * getCompanyProjects is called with that company list, it fetches contents for every expanded
 * entry through getProjectOfCompany. That method fills the CompanyProjectData in place and asks
 * the view to redraw it. The expanded and loading flags set in the first step are the state that
 * the later calls read.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.ProjectHomeCollection;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ProjectHomePresenter extends BasePresenter<IProjectHomeView> implements IProjectHomePresenter {

    private CompanyViewData mCompanyViewData;
    private TaskViewData mTaskViewData;

    public ProjectHomePresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        mCompanyViewData = companyViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTopProjectWithCompany() {
        // zip pairs the first item of each source, so the view is loaded only after companies and
        // top projects have both arrived. If either source fails, the combined stream fails and
        // onError below runs.
        Observable.zip(mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend)),
                mTaskViewData.getTopProject(),
                new Func2<List<Company>, List<Project>, ProjectHomeCollection>() {
                    @Override
                    public ProjectHomeCollection call(List<Company> companies, List<Project> projectList) {
                        List<CompanyProjectData> companyProjectDatas = new ArrayList<>();
                        // Each Company is wrapped one to one, keeping the source order.
                        for (Company company : companies) {
                            companyProjectDatas.add(new CompanyProjectData(company));
                        }
                        return new ProjectHomeCollection(companyProjectDatas, projectList);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectHomeCollection>() {
                    @Override
                    public void onError(Throwable e) {
                        // The parent's error handling runs first, and then the view is told the
                        // load failed.
                        super.onError(e);
                        mView.loadDataFailed();
                    }

                    @Override
                    public void onNext(ProjectHomeCollection collection) {
                        for (CompanyProjectData companyProjectData : collection.mCompanyProjectDataList) {
                            // The expanded state is stored per company under the prefix plus
                            // companyId; for example, company id 42 reads
                            // "company_project_expand_prefix42". A missing key gives false, which
                            // means collapsed.
                            boolean isNeedExpand = util().preferenceManager().uGet("company_project_expand_prefix" + companyProjectData.getCompanyId(), false);
                            companyProjectData.isExpanded = isNeedExpand;
                            // An expanded company is also marked loading because its projects
                            // still have to be fetched. A collapsed one is marked as neither.
                            companyProjectData.isLoading = isNeedExpand;
                        }
                        mView.loadData(collection.mCompanyProjectDataList, collection.mTopProjectList);
                    }
                });
    }

    @Override
    public void getProjectOfCompany(final CompanyProjectData companyProjectData) {
        // A friend company is queried with an empty id instead of its companyId.
        mTaskViewData.getProjectAndDirectoryByCompanyId(companyProjectData.mCompany.isMyFriendCompany()
                ? "" : companyProjectData.mCompany.companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<FolderAndFileCollection>() {
                    @Override
                    public void onNext(FolderAndFileCollection collection) {
                        // Both lists are cleared before adding, so a repeated fetch replaces the
                        // earlier contents instead of appending to them. The same object is then
                        // handed back to the view.
                        companyProjectData.isLoadedData = true;
                        companyProjectData.mProjectFolderList.clear();
                        companyProjectData.mProjectFolderList.addAll(collection.mProjectFolders);
                        companyProjectData.mProjectList.clear();
                        companyProjectData.mProjectList.addAll(collection.mProjects);
                        mView.updateCompanyProject(companyProjectData);
                    }
                });
    }

    @Override
    public void getCompanyProjects(List<CompanyProjectData> projectDataList) {
        // No scheduler is composed here, so the list is walked on the calling thread. One
        // independent request starts per expanded company, and collapsed entries are skipped.
        Observable.from(projectDataList)
                .filter(new Func1<CompanyProjectData, Boolean>() {
                    @Override
                    public Boolean call(CompanyProjectData companyProjectData) {
                        return companyProjectData.isExpanded;
                    }
                })
                .subscribe(new SimpleSubscriber<CompanyProjectData>() {
                    @Override
                    public void onNext(CompanyProjectData companyProjectData) {
                        getProjectOfCompany(companyProjectData);
                    }
                });
    }
}
