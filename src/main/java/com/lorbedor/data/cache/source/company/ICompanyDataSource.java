/*
 * Contract for the local company cache: the company list and single companies read and written as
 * Observables, plus the app setting of a user account, saved synchronously and read by that
 * account's id.
 */
package com.lorbedor.data.cache.source.company;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;

import java.util.List;

import rx.Observable;

public interface ICompanyDataSource {
    Observable<List<Company>> getCompanyList();
    Observable<Boolean> updateCompanyList(List<Company> companyList);
    Observable<Company> getMyFriendCompany();
    Observable<Company> getCompany(String companyId);
    Observable<Boolean> updateVersionToZero();
    boolean saveAppSetting(AppSetting appSetting);
    Observable<AppSetting> getAppSetting(String curUserAccountId);
}
