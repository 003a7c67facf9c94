package com.lorbedor.presentation.ui.apk.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HrPresenter<T extends IHrView> extends BasePresenter<T> implements IHrPresenter {

    private APKViewData mAPKViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * Mutated in place rather than replaced, so any reference already given to the view sees later
     * count changes.
     */
    public List<Company> mCompanies = new ArrayList<>();
    /**
     * Holds only the current attendance request; getAttendance clears it before adding a new one.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CompositeSubscription mTodoCompositeSubscription = new CompositeSubscription();

    public HrPresenter(APKViewData APKViewData, CompanyViewData companyViewData) {
        this.mAPKViewData = APKViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompany() {
        mCompanyViewData.getCompanies().compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty list leaves the previous companies and rendering
                        // untouched.
                        if (companies == null || companies.isEmpty()) {
                            return;
                        }
                        mCompanies.clear();
                        mCompanies.addAll(companies);
                        mView.renderCompanies(mCompanies);
                        if (companies.size() > 1) {
                            // Prefers the company saved by saveSelectCompany; on an empty
                            // preference it falls back to CompanyBiz's suggestion from the fetched
                            // list.
                            Company suggestCompany = getLastCompany();
                            if (suggestCompany == null){
                                suggestCompany = CompanyBiz.getSuggestCompany(null,"",companies);
                            }
                            //LicenseVersion赋值
                            for (Company company:companies){
                                // The saved company is a separate object rebuilt from JSON, so its
                                // license version is copied from the fetched company with the same
                                // id.
                                if (suggestCompany.companyId.equals(company.companyId)){
                                    suggestCompany.mLicenseVersion = company.mLicenseVersion;
                                }
                            }
                            mView.renderCompany(suggestCompany);
                            getApprovalTodoCount(suggestCompany.companyId);
                            getApprovalTodoCount();
                        } else {

                            // With exactly one company, no saved choice is consulted and no
                            // per-company unread counts are requested.
                            mView.renderCompany(companies.get(0));
                            getApprovalTodoCount(companies.get(0).companyId);
                        }
                    }
                });
    }

    @Override
    public void getApprovalTodoCount() {
        mAPKViewData.getReqTodoCount().compose(bindToDestroyEvent())
                .compose(RxUtil.<JsonObject>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A value that getAsInt cannot read throws here and is only logged;
                        // companies already updated keep their new counts, but the list is not
                        // re-rendered.
                        try {
                            for (Company company:mCompanies){
                                // A company id missing from the JSON keeps its previous count.
                                if (jsonObject.has(company.companyId)) {
                                    company.unreadCount = jsonObject.get(company.companyId).getAsInt();
                                }
                            }
                            mView.renderCompanies(mCompanies);
                        }catch (Exception e){
                            L.e(e);
                        }
                    }
                });
    }

    @Override
    public void getApprovalTodoCount(String companyId) {
        getAttendance(companyId);
        // Clearing before each request cancels the earlier one, so the holder only tracks the
        // latest request.
        mTodoCompositeSubscription.clear();
        mTodoCompositeSubscription.add(mAPKViewData.getApprovalTodo(companyId).compose(bindToDestroyEvent())
        .compose(RxUtil.<ApprovalTodoEntity>applyAsySchedulers())
        .subscribe(new SimpleSubscriber<ApprovalTodoEntity>() {
                               @Override
                               public void onCompleted() {
                                   super.onCompleted();
                               }

                               @Override
                               public void onNext(ApprovalTodoEntity approvalTodoEntity) {
                                   mView.renderApprovalCount(approvalTodoEntity);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
        }));
    }

    @Override
    public void getAttendance(String projectId) {
        // Clearing cancels any attendance request still running, so a slow earlier response cannot
        // overwrite the newer company's figures.
        mCompositeSubscription.clear();
        mCompositeSubscription.add(mAPKViewData.getMonthlyStatisticsTotal(projectId).compose(bindToDestroyEvent())
                .compose(RxUtil.<MonthlyStatisticsTotalEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<MonthlyStatisticsTotalEntity>() {
                    @Override
                    public void onNext(MonthlyStatisticsTotalEntity entity) {
                        if(entity != null){
                            // Leave days are rounded half-up to a whole number, e.g. 2.5 becomes 3
                            // and 2.4 becomes 2; the second figure adds late, early, begin-lack
                            // and end-lack first, then rounds the sum the same way.
                            mView.renderAttendance(new BigDecimal(entity.mLeaveDays).setScale(0,BigDecimal.ROUND_HALF_UP).intValue(),
                                    new BigDecimal(entity.mLateTimes + entity.mEarlyTimes + entity.mBeginLack + entity.mEndLack).setScale(0,BigDecimal.ROUND_HALF_UP).intValue());
                        }else{
                            // A null entity still renders, showing zeros instead of the previous
                            // company's figures.
                            mView.renderAttendance(0,0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void saveSelectCompany(Company company) {
        // The company is stored as its CompanyVM JSON under "company_current", the same key
        // getLastCompany reads back.
        CompanyVM companyVM = VMUtil.toVM(company,CompanyVM.class);
        Gson gson = new Gson();
        String content = gson.toJson(companyVM);
        util().preferenceManager().uPut("company_current", content);
    }

    public Company getLastCompany(){
        // The empty default makes a missing preference return null, which initCompany treats as no
        // saved choice.
        String content = util().preferenceManager().uGet("company_current", "");
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            CompanyVM companyVM = gson.fromJson(content,CompanyVM.class);
            return companyVM.getData();
        }
        else{
            return null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // After unsubscribe, RxJava's CompositeSubscription cancels anything added later right
        // away, so requests started after destroy are cancelled at once.
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
        mTodoCompositeSubscription.clear();
        mTodoCompositeSubscription.unsubscribe();
    }
}
