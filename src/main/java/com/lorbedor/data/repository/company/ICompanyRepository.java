/*
 * Declares the company operations callers use without handling a token: listing companies, finding
 * one by code or id, checking a verification code, joining, refusing, creating, consultant
 * booking, attendance upload, and reading departments, work sites, jobs and settings.
 */
package com.lorbedor.data.repository.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ICompanyRepository {
    Observable<List<Company>> getCompanyList();

    Observable<List<String>> getDepartmentList(String companyId);

    Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId);

    Observable<List<String>> getWorkLocationList(String companyId);

    Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId);

    Observable<CompanySetting> getCompanyByCode(String companyCode);

    Observable<Boolean> checkVerifyCode(String companyId, String code, String capTicket, String capRandstr);

    /**
     * All twelve arguments are Strings, so the compiler cannot catch a swapped pair. Callers must
     * keep this exact order.
     */
    Observable<Boolean> joinCompanyByCode(String companyId, String code, String name, String workLocation, String department, String job, String jobNumber, String workPhone, String capTicket, String capRandstr, String jobId, String departmentId);

    Observable<CompanySetting> getCompanyById(String companyId);

    Observable<Void> refuseCompanyInvitation(String companyId);

    /**
     * Nine Strings in a fixed order, like joinCompanyByCode but without the code and the two cap
     * values.
     */
    Observable<Boolean> joinCompanyById(String companyId, String name, String workLocation, String department, String job, String jobNumber, String workPhone, String jobId, String departmentId);

    Observable<CompanyCreate> getCreateCompanyUrl();

    Observable<Company> createCompany(String companyName, String job, String email);

    Observable<Void> preengageConsultant(String consultantId, boolean isVip);

    Observable<Void> uploadAttanceConfig(String companyId, String wifi);

    /**
     * Returns ArrayList rather than List.
     */
    Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int pageIndex, int pageSize);

    /**
     * Returns the raw body rather than a model, so parsing is left to the caller.
     */
    Observable<ResponseBody> getAppSetting();
}
