/*
 * Loads all companies, removes every one whose companyId differs from the given project id, and
 * renders what is left. The filtering changes the emitted list in place.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Iterator;
import java.util.List;

public class SelectCompanyPresenter<T extends ISelectCompanyView> extends BasePresenter<T>
        implements ISelectCompanyPresenter {

    private final CompanyViewData mCompanyViewData;

    public SelectCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanies(String projectId) {
        // Fetches every company and narrows the list locally, since getCompanies takes no project
        // argument.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // Keep only the company matching the given project
                        Iterator<Company> iterator = companies.iterator();
                        // Removing through the iterator rather than the list avoids a
                        // ConcurrentModificationException while looping.
                        while (iterator.hasNext()) {
                            Company company = iterator.next();
                            if (!company.companyId.equals(projectId)) {
                                iterator.remove();
                            }
                        }
                        mView.renderCompanies(companies);
                    }
                });
    }
}
