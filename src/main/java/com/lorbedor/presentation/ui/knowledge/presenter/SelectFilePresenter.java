/*
 * Loads the company list for the file picker, sorted, with an extra share-with-friend entry
 * appended. getCompaniesFromDb fetches companies from CompanyViewData, sorts them, rebuilds
 * mCompanies in place and calls loadCompanies. The view then reads that same list object through
 * getLocalCompaniesData.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

public class SelectFilePresenter<T extends ISelectFileView> extends BasePresenter<T> implements ISelectFilePresenter {

    /**
     * Always the same instance, cleared and refilled in place, so a reference the view holds stays
     * current.
     */
    private List<Company> mCompanies;
    private CompanyViewData mCompanyViewData;
    private boolean mOnlyMine;

    public SelectFilePresenter(CompanyViewData companyViewData) {
        this.mCompanies = new ArrayList<>();
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        // Sorts the emitted list in place by Company.compareTo.
                        Collections.sort(companies, new Comparator<Company>() {
                            @Override
                            public int compare(Company lhs, Company rhs) {
                                return lhs.compareTo(rhs);
                            }
                        });
                        return companies;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mCompanies.clear();
                        // Added after sorting, so it is always last. Its name comes from
                        // R.string.share_with_friend, its companyId is an empty string and its
                        // companyStatus is 2.
                        Company companyShareWithTmp = new Company();
                        companyShareWithTmp.companyName = getAppComponent().context().getString(R.string.share_with_friend);
                        companyShareWithTmp.companyId = "";
                        companyShareWithTmp.companyStatus = 2;
                        mCompanies.addAll(companies);
                        mCompanies.add(companyShareWithTmp);
                        // Size 1 means only the added entry is present, so the source returned no
                        // companies.
                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                        }
                        mView.loadCompanies();
                    }
                });

    }
}
