package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the company chooser: the stored companies first, the server's on refresh.
 */
public class ChooseCompanyPresenter<T extends IChooseCompanyView> extends BasePresenter<T> implements IChooseCompanyPresenter {

    private CompanyViewData mCompanyViewData;

    @Inject
    public ChooseCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanyListFormDB() {
        // Binding to the destroy event ties this subscription's lifetime to the presenter. The
        // RxUtil error transformer routes failures to mView, so the subscriber handles only
        // onNext.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updateCompanyList(companies);
                    }
                });
    }

    @Override
    public void refreshCompanyList() {
        // Same pipeline as the load above, but it asks CompanyViewData to refresh. Both paths end
        // in updateCompanyList, so the view cannot tell which source a list came from.
        mCompanyViewData.refreshCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updateCompanyList(companies);
                    }
                });
    }
}
