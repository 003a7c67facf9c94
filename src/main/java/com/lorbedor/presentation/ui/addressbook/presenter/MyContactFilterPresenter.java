/*
 * Loads the user's companies through CompanyViewData and hands them to the filter view. The one
 * request chain is bound to the presenter's destroy event, passed through applyAsySchedulers and
 * given RxUtil's error handling for the view before it is subscribed.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Presenter for the contact filter page; it lists the companies a filter can pick.
 */
public class MyContactFilterPresenter<T extends IMyContactFilterView> extends BasePresenter<T> implements IMyContactFilterPresenter {

    private CompanyViewData mCompanyViewData;

    public MyContactFilterPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyList() {
        // Each emitted list goes to updateCompany unchanged. Only onNext is overridden here, so
        // failures are left to RxUtil.error and SimpleSubscriber.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updateCompany(companies);
                    }
                });
    }
}
