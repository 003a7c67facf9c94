/*
 * Drives the create-project screen: it loads the companies a project can belong to, suggests one,
 * keeps the chosen visibility and group ids, and submits the project. initCompanyData refills the
 * companies list and asks CompanyBiz for a suggestion from the caller's default id, the last saved
 * id and that list. saveCompanyId and getLastCompanyId share one preference key, where
 * "project_mine" marks the choice with no company, and createProject turns that marker back into a
 * null company id. updateProjectVisibility must run before createProject for a chosen visibility
 * and group ids to be sent.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CreateProjectPresenter<T extends ICreateProjectView> extends BasePresenter<T> implements ICreateProjectPresenter {

    private TaskViewData mTaskViewData;

    private CompanyViewData mCompanyViewData;

    /**
     * Public and replaceable through setCompanies; after such a call, initCompanyData clears and
     * refills the caller's list object itself.
     */
    public List<Company> companies = new ArrayList<>();

    /**
     * Starts at 0 and is sent as-is by createProject unless setVisibility or
     * updateProjectVisibility changes it first.
     */
    public int visibility = 0;

    /**
     * Null until updateProjectVisibility sets it; createProject passes whatever it holds at that
     * moment.
     */
    public String groupIDs;

    @Inject
    public CreateProjectPresenter(TaskViewData taskViewData,
                                  CompanyViewData companyViewData) {
        this.mTaskViewData = taskViewData;
        this.mCompanyViewData = companyViewData;
    }


    @Override
    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    @Override
    public List<Company> getLocalCompanies() {
        return companies;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int _type) {
        visibility = _type;
    }

    @Override
    public void saveCompanyId(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            // An empty or null id is stored as "project_mine", so this method never saves an empty
            // value. The "" default of getLastCompanyId therefore shows up only when nothing has
            // been saved under the key.
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void initCompanyData(final String defaultCompanyId) {
        // onError is empty, so a failed load leaves the previous companies list in place and
        // renderCompany is never called.
        mCompanyViewData.
                getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>loadingView(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        CreateProjectPresenter.this.companies.clear();
                        CreateProjectPresenter.this.companies.addAll(companies);
                        // The suggestion is computed from the freshly filled list, so clear and
                        // addAll have to run before this call.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(defaultCompanyId, getLastCompanyId(), CreateProjectPresenter.this.companies));
                    }
                });
    }

    @Override
    public void createProject(String projectName, String chargerId, String companyId) {
        // For the "project_mine" choice the request carries a null company id. The last two
        // arguments, which CreateTemplateProjectPresenter fills with a card id and an app id, are
        // null here.
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }
        mTaskViewData.createProject(projectName, chargerId, visibility, groupIDs, companyId, null, null)
                .compose(this.<CreateProjectResponse>bindToDestroyEvent())
                .compose(RxUtil.<CreateProjectResponse>common(mView))
                .subscribe(new Subscriber<CreateProjectResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only an APIException with error code 30032 gets handling here, by
                        // opening the folder-count dialog; any other error is ignored by this
                        // subscriber.
                        if (throwable instanceof APIException) {
                            if (((APIException) throwable).errorCode == 30032) {
                                mView.showFolderCountErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateProjectResponse response) {
                        mView.onSuccessCreate(response);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(int type, String groupIDs) {
        // The state is stored before the view is told, so a createProject triggered from the
        // view's callback already sends the new values.
        visibility = type;
        this.groupIDs = groupIDs;
        mView.onProjectVisibilityUpdated(type, groupIDs);
    }
}
