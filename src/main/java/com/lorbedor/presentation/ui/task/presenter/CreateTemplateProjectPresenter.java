/*
 * Drives creating a project that may carry an app id and a card id: it loads selectable companies,
 * picks one to display, tracks visibility and group ids, and submits the project. The company
 * shown after loading depends on whether appId and projectId are given. saveCompanyId and
 * getLastCompanyId use the same preference key as CreateProjectPresenter, so both screens share
 * the last chosen company. createProject maps "project_mine" to a null company. On success it
 * hides the loading dialog and passes on the response, and on completion it closes the view.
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
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CreateTemplateProjectPresenter<T extends ICreateTemplateProjectView> extends BasePresenter<T> implements ICreateTemplateProjectPresenter {
    private final TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * Public and filled in place by initCompanyData; this class has no setter that swaps the list.
     */
    public List<Company> companies = new ArrayList<>();
    public int visibility = 0;
    /**
     * Only updateProjectVisibility sets this; if it was never called, createProject sends null.
     */
    private String groupIDs;

    public CreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        this.mTaskViewData = taskViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyData(final String appId, final String projectId) {
        mCompanyViewData
                .getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        CreateTemplateProjectPresenter.this.companies.clear();
                        CreateTemplateProjectPresenter.this.companies.addAll(companies);
                        // Without an appId the last saved id drives the suggestion and no default
                        // is given. For example, a saved id "c1" lets CompanyBiz choose from "c1"
                        // and the loaded list.
                        if (TextUtils.isEmpty(appId)) {//普通
                            mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), CreateTemplateProjectPresenter.this.companies));
                        } else if (!TextUtils.isEmpty(projectId)) {
                            for (Company company : CreateTemplateProjectPresenter.this.companies) {
                                // equals is called on each company's own id, so every listed
                                // company needs a non-null companyId. The first match is rendered;
                                // if none matches, or if projectId is empty while appId is set,
                                // nothing is rendered.
                                if (company.companyId.equals(projectId)) {
                                    mView.renderCompany(company);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void saveCompanyId(String companyId) {
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public void updateProjectVisibility(int type, String groupIDs) {
        this.visibility = type;
        this.groupIDs = groupIDs;
        mView.onProjectVisibilityUpdated(type, groupIDs);
    }

    @Override
    public void createProject(String projectName, String chargerId, String companyId, String ccCardId, String appId) {
        // A "project_mine" selection goes out as a null company id, as on the plain create screen;
        // ccCardId and appId are forwarded unchanged.
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }

        mTaskViewData
                .createProject(projectName, chargerId, visibility, groupIDs, companyId, ccCardId, appId)
                .compose(this.<CreateProjectResponse>bindToDestroyEvent())
                .compose(RxUtil.<CreateProjectResponse>commonWithDialog(mView))
                .subscribe(new Subscriber<CreateProjectResponse>() {
                    // onCompleted and onError are exclusive in Rx, so the view is closed only
                    // after a successful run and stays open on any error.
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only error code 30032 gets a response here, the folder-count dialog; any
                        // other failure is left unhandled by this subscriber.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 30032) {
                                mView.showFolderCountErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateProjectResponse response) {
                        // The loading dialog is hidden before the response is handed on, and
                        // finishView follows in onCompleted.
                        mView.hideLoadingDialog();
                        mView.onSuccessCreate(response);
                    }
                });
    }
}
