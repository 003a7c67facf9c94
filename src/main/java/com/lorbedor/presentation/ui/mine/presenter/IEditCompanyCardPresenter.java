package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the company card: joining a company (by code or by invitation), editing
 * one's card, and approving or refusing a user who asked to join.
 */
public interface IEditCompanyCardPresenter extends IPresenter {

    void getWorkLocations(String companyId);

    /**
     * ticket and randstr come from the captcha check; job_id and department_id are the picked job
     * and department.
     */
    void joinCompanyByCode(String companyCode, String verifyCode, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department, String ticket, String randstr, String job_id, String department_id);

    void joinCompanyById(String companyId, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department, String job_id, String department_id);

    void updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone);

    void initDataById(String companyId, CompanySetting companySetting);

    void initDataById(String companyId, CompanySetting companySetting, Company.CompanyCard companyCard);

    void initDataByCode(String companyCode, CompanySetting companySetting);

    void getCompanyJobs(String companyId);

    void agreeApprovalUser(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone);

    void refuseApprovalUser(String project_id, String account_id);

    void getVerifyCodeImage();

    void getComanySetting(String companyCode);
}
