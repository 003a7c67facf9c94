package com.lorbedor.presentation.biz;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import java.util.Iterator;
import java.util.List;

public class CompanyBiz {

    public static int getCompanyStatusColorRes(int status) {
        int resId;
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                resId = R.color.company_trial_or_using;
                break;
            case 4:
                resId = R.color.company_cancel;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }

    public static int getCompanyStatusStringRes(int status) {
        int resId;
        switch (status) {
            case 1:
            case 3:
                resId = R.string.company_free;
                break;
            case 0:
                resId = R.string.trial;
                break;
            case 2:
                resId = R.string.using;
                break;
            case 4:
                resId = R.string.cancelled;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }

    public static Company getSuggestCompany(String defaultCompanyId, String lastChooseCompanyId, List<Company> companyList) {
        Company result = null;
        if (isOnlyMineCompany(companyList)) {
            // 如果只有我的项目，就默认我的项目
            result = companyList.get(0);
        } else {
            // 先取默认组织，其次取上一次选择的组织，都不可用时再从列表中选取
            Company defaultCompany = new Company(defaultCompanyId, null);
            defaultCompany = getEnabledCompany(defaultCompany, companyList);
            if (defaultCompany != null) {
                result = defaultCompany;
            } else {
                Company lastChooseCompany = new Company(lastChooseCompanyId, null);
                lastChooseCompany = getEnabledCompany(lastChooseCompany, companyList);
                if (lastChooseCompany != null) {
                    result = lastChooseCompany;
                } else {
                    Company mineCompany = new Company("project_mine");
                    // 默认取第一个组织，我的项目不能是第一个，而且要启用
                    for (int i = 0; i < companyList.size(); i++) {
                        Company company = companyList.get(i);
                        if (!company.equals(mineCompany) && company.isEnabled()) {
                            return company;
                        } else if (i == companyList.size() - 1) {
                            int mineIndex = companyList.indexOf(mineCompany);
                            return mineIndex == -1 ? null : companyList.get(mineIndex);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * 判断返回的组织列表是否只有一个组织-"我的项目"
     */
    public static boolean isOnlyMineCompany(List<Company> companyList) {
        return companyList.size() == 1 && "project_mine".equals(companyList.get(0).companyId);
    }

    public static Company getEnabledCompany(String companyId, List<Company> companyList) {
        if (!TextUtils.isEmpty(companyId)) {
            for (Company company : companyList) {
                if (company.companyId.equals(companyId)) {
                    return company;
                }
            }
        }
        return null;
    }

    public static Company getEnabledCompany(Company company, List<Company> companyList) {
        if (company == null) {
            return null;
        }
        int index = companyList.indexOf(company);
        if (index == -1) {
            return null;
        }
        if (!companyList.get(index).isEnabled()) {
            return null;
        }
        return companyList.get(index);
    }
}
