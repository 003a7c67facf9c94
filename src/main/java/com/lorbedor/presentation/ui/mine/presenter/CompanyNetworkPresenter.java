/*
 * Fetches the user's companies from the network and passes the list to the view. The stream goes
 * through RxUtil.common(mView) and ends with the view's destroy event.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the user's companies with their company cards from the server.
 */
public class CompanyNetworkPresenter<T extends ICompanyNetworkView> extends BasePresenter<T> implements ICompanyNetworkPresenter {

    private final CompanyViewData mCompanyViewData;

    public CompanyNetworkPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompanyList() {
        // Each call starts a new request. Nothing here stops two requests from running at once,
        // and each result calls renderCompanyList.
        mCompanyViewData.getCompaniesFromNet()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // The list is handed on as received, with no filtering in this class.
                        mView.renderCompanyList(companies);
                    }
                });
    }
}
