/*
 * Forwards company requests to ICompanyService from the shared ApiServiceProxy, putting the
 * current session token from GlobalEntity first in every call. Only getCompanyList does more than
 * forward: it hands each list it receives to IMDGlobalManager before the caller sees it. Every
 * other method returns the service's Observable unchanged, so errors, threading and subscription
 * stay with the caller.
 */
package com.lorbedor.data.repository.company.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.company.ICompanyService;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * Companies of the account, their settings, members and departments.
 */
public class CompanyRepositoryImpl implements ICompanyRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;
    /**
     * Receives the company list from getCompanyList. No other method here uses it.
     */
    private final IMDGlobalManager mMDGlobalManager;

    public CompanyRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IMDGlobalManager mdGlobalManager) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
        mMDGlobalManager = mdGlobalManager;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Fetched from the proxy on every request rather than kept in a field.
     */
    private ICompanyService getCompanyService() {
        return mApiServiceProxy.getProxy(ICompanyService.class);
    }

    @Override
    public Observable<List<Company>> getCompanyList() {
        // Everything that follows the session hears of the new company list.
        return getCompanyService().getCompanyList(getToken()).doOnNext(new Action1<List<Company>>() {
            @Override
            public void call(List<Company> companies) {
                // doOnNext runs this for each emitted list before the list reaches downstream
                // subscribers. If the request fails it never runs, so the manager keeps whatever
                // list it had. It runs per subscription, so each subscriber causes its own update.
                mMDGlobalManager.companyListUpdate(companies);
            }
        });
    }

    @Override
    public Observable<List<String>> getDepartmentList(String companyId) {
        // Returns plain strings. getDepartmentListWithId returns CompanyDepartment objects
        // instead.
        return getCompanyService().getDepartmentList(getToken(), companyId);
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId) {
        return getCompanyService().getDepartmentListWithId(getToken(), companyId);
    }

    @Override
    public Observable<List<String>> getWorkLocationList(String companyId) {
        // Plain strings again. getWorkLocationListWithId returns CompanyWorkSite objects.
        return getCompanyService().getWorkLocationList(getToken(), companyId);
    }

    @Override
    public Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId) {
        return getCompanyService().getWorkLocationListWithId(getToken(), companyId);
    }

    @Override
    public Observable<CompanySetting> getCompanyByCode(String companyCode) {
        return getCompanyService().getCompanyByCode(getToken(), companyCode);
    }

    @Override
    public Observable<Boolean> checkVerifyCode(String companyId, String code, String capTicket, String capRandstr) {
        // capTicket and capRandstr are passed through untouched, after the code.
        return getCompanyService().checkVerifyCode(getToken(), companyId, code, capTicket, capRandstr);
    }

    @Override
    public Observable<Boolean> joinCompanyByCode(String companyId, String code, String name, String workLocation, String department, String job, String jobNumber, String workPhone, String capTicket, String capRandstr, String jobId, String departmentId) {
        // Twelve Strings are forwarded by position after the token, so the order must match
        // ICompanyService.joinCompanyByCode exactly. A swap still compiles and sends wrong values.
        return getCompanyService().joinCompanyByCode(getToken(), companyId, code, name, workLocation, department, job, jobNumber, workPhone, capTicket, capRandstr, jobId, departmentId);
    }

    @Override
    public Observable<CompanySetting> getCompanyById(String companyId) {
        return getCompanyService().getCompanyById(getToken(), companyId);
    }

    @Override
    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return getCompanyService().refuseCompanyInvitation(getToken(), companyId);
    }

    @Override
    public Observable<Boolean> joinCompanyById(String companyId, String name, String workLocation, String department, String job, String jobNumber, String workPhone, String jobId, String departmentId) {
        // Same positional forwarding with nine Strings. The order must match the service.
        return getCompanyService().joinCompanyById(getToken(), companyId, name, workLocation, department, job, jobNumber, workPhone, jobId, departmentId);
    }

    @Override
    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return getCompanyService().getCreateCompanyUrl(getToken());
    }

    @Override
    public Observable<Company> createCompany(String companyName, String job, String email) {
        // Returns the new Company, but unlike getCompanyList it does not notify the global
        // manager.
        return getCompanyService().createCompany(getToken(), companyName, job, email);
    }

    @Override
    public Observable<Void> preengageConsultant(String consultantId, boolean isVip) {
        return getCompanyService().preengageConsultant(getToken(), consultantId, isVip);
    }

    @Override
    public Observable<Void> uploadAttanceConfig(String companyId, String wifi) {
        return getCompanyService().uploadAttanceConfig(getToken(), companyId, wifi);
    }

    @Override
    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int pageIndex, int pageSize) {
        // Paging values pass through unchanged.
        return getCompanyService().getCompanyJobs(getToken(), companyId, pageIndex, pageSize);
    }

    @Override
    public Observable<ResponseBody> getAppSetting() {
        // The subscriber receives the raw OkHttp ResponseBody and is responsible for reading and
        // closing it.
        return getCompanyService().getAppSetting(getToken());
    }
}
