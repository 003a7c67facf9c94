/*
 * Loads the list of companies and the top projects together, then hands both to the view. getData
 * zips the CompanyViewData and TaskViewData streams into one ProjectCollection and passes it
 * through the shared RxUtil transformers for threading, error display and loading state. The
 * stream is also tied to the presenter's destroy event. Before delivery, the own-projects entry's
 * companyId is rewritten to an empty string, and then the view's loadData receives both lists.
 * getData reads mView, so it is meant to run while a view is attached.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

public class ProjectMainPresenter<T extends IProjectMainView> extends BasePresenter<T> implements IProjectMainPresenter {

    public static final String TAG = ProjectMainPresenter.class.getSimpleName();

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    @Inject
    public ProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getData() {
        // zip waits for one list from each source and pairs them, so if either source finishes
        // without emitting, no pair is built and the view is not loaded. The resource string is
        // the label getCompaniesWithMine uses for the own-projects entry.
        Observable.zip(mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                , mTaskViewData.getTopProject(), new Func2<List<Company>, List<Project>, ProjectCollection>() {
                    @Override
                    public ProjectCollection call(List<Company> companies, List<Project> projects) {
                        return new ProjectCollection(companies, projects);
                    }
                }).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.<ProjectCollection>error(mView))
                .compose(RxUtil.<ProjectCollection>loadingView(mView))
                .compose(this.<ProjectCollection>bindToDestroyEvent())
                .doOnNext(new Action1<ProjectCollection>() {
                    // Runs before the subscriber's onNext, so the view receives the list already
                    // changed. indexOf relies on Company.equals to find the entry matching a
                    // Company built from the "project_mine" key.
                    @Override
                    public void call(ProjectCollection projectCollection) {
                        Company companyMine = new Company("project_mine");
                        //我的项目 company_id 置为空字符串
                        projectCollection.mCompanyList.get(projectCollection.mCompanyList.indexOf(companyMine)).companyId = "";
                    }
                })
                .subscribe(new Subscriber<ProjectCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectCollection projectCollection) {
                        mView.loadData(projectCollection.mCompanyList, projectCollection.mProjectList);
                    }
                });
    }

    /**
     * Holds the two zipped lists as the same references it was given, so edits made through it
     * reach the view.
     */
    static class ProjectCollection {
        public ProjectCollection(List<Company> companyList, List<Project> projectList) {
            mCompanyList = companyList;
            mProjectList = projectList;
        }

        public List<Company> mCompanyList;
        public List<Project> mProjectList;
    }

}
