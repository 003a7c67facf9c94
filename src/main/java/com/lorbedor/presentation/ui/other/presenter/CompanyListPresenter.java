/*
 * Loads a list of companies for a company list view and renders it on the view held by
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.other.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class CompanyListPresenter<T extends ICompanyListView> extends
        BasePresenter<T> implements ICompanyListPresenter {

    private final CompanyViewData mCompanyViewData;

    public CompanyListPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initData(boolean needMy, String myCompanyName) {
        // A null or empty name falls back to a localized string resource, so the with-mine query
        // never gets an empty name.
        if (TextUtils.isEmpty(myCompanyName)){
            myCompanyName = util().res().getString(R.string.personal_project_with_friend);
        }
        // needMy picks the query. True calls getCompaniesWithMine with the name; false ignores the
        // name and calls getCompanies.
        Observable<List<Company>> observable = needMy?mCompanyViewData.getCompaniesWithMine(myCompanyName):mCompanyViewData.getCompanies();
        // The stream is bound to the destroy event, then given schedulers and an error transformer
        // that receives the view, so onNext only renders.
        observable.compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanies(companies);
                    }
                });
    }
}
