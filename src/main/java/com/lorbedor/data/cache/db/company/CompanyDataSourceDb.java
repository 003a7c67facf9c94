/*
 * Keeps the cached company list and per-user app settings in the database via DbHelper. Company
 * list reads exclude the reserved project_mine row, which holds the friends list and is fetched
 * separately by id. updateCompanyList reads the stored list before replacing it so stored
 * timestamps carry over. updateVersionToZero resets every company timestamp and then clears the
 * Contact table.
 */
package com.lorbedor.data.cache.db.company;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSetting_Table;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CompanyDataSourceDb implements ICompanyDataSource
{
    private DbHelper mHelper;
    
    public CompanyDataSourceDb(DbHelper dbHelper) {
        mHelper = dbHelper;
    }

    @Override
    public Observable<List<Company>> getCompanyList()
    {
        // Returns only companies with status 1 and an id other than project_mine, ordered by
        // sortKey.
        return mHelper.orderBy(Company.class,
                               Company_Table.sortKey,
                               true,
                               Company_Table.companyId.notEq("project_mine"),
                               Company_Table.status.eq(1));
    }

    @Override
    public Observable<Boolean> updateCompanyList(final List<Company> companyList)
    {
        // The stored list is read first, so each incoming company can take over its stored
        // timestamp; then the table is replaced by the incoming list.
        return getCompanyList().flatMap(new Func1<List<Company>, Observable<Boolean>>() {

            @Override
            public Observable<Boolean> call(List<Company> list) {
                // When either list is null, no timestamps are carried over before the table is
                // replaced.
                if (list == null || companyList == null) {
                    mHelper.delete(Company.class);
                } else {
                    for (int i = 0; i < companyList.size(); i++) {
                        Company company = companyList.get(i);
                        // sortKey stores the 1-based position in the incoming list, so the third
                        // company gets 3 and getCompanyList keeps the incoming order.
                        company.sortKey = (i + 1);
                        // Matching relies on Company.equals; a company that is already stored
                        // keeps its stored timestamp.
                        int realIndex = list.indexOf(company);
                        if (realIndex > -1) {
                            Company myNormalCompany = list.get(realIndex);
                            company.timestamp = myNormalCompany.timestamp;       // 使用之前的timestamp
                        }
                    }
                }
                mHelper.delete(Company.class);
                // The save result is emitted as the single Boolean of this stream.
                return Observable.just(mHelper.save(Company.class, companyList));
            }
        });
    }

    @Override
    public Observable<Company> getMyFriendCompany()
    {
        // project_mine is the reserved companyId whose row carries the friends list timestamp
        // written by the contact data source.
        return getCompany("project_mine");
    }

    @Override
    public Observable<Company> getCompany(String companyId)
    {
        return mHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId));
    }

    @Override
    public Observable<Boolean> updateVersionToZero()
    {
        // Every stored company gets timestamp "0" and is saved back, then all Contact rows are
        // deleted; the emitted value is the result of that delete, not of the save.
        return mHelper.select(Company.class)
        .map(new Func1<List<Company>, List<Company>>() {

            @Override
            public List<Company> call(List<Company> companyList) {
                if (companyList != null) {
                    for (Company company : companyList) {
                        company.timestamp = "0";
                    }
                } else {
                    companyList = null;
                }
                return companyList;
            }
        }).map(new Func1<List<Company>, Boolean>() {

            @Override
            public Boolean call(List<Company> companyList) {
                if (companyList != null) {
                    return mHelper.save(Company.class, companyList);
                }
                return false;
            }
        }).map(new Func1<Boolean, Boolean>() {

            @Override
            public Boolean call(Boolean save) {
                return mHelper.delete(Contact.class);
            }
        });
    }

    @Override
    public boolean saveAppSetting(AppSetting appSetting) {
        return mHelper.save(AppSetting.class, appSetting);
    }

    @Override
    public Observable<AppSetting> getAppSetting(String curUserAccountId) {
        // Returns the settings row whose curUserId matches the given account id.
        return mHelper.selectSingle(AppSetting.class, AppSetting_Table.curUserId.eq(curUserAccountId));
    }
}
