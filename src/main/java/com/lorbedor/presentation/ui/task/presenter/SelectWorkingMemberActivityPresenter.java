/*
 * Loads the companies offered when choosing members and passes them to the view in a single
 * emission. When showMyCompany is true, the list also includes the user's own entry, labelled with
 * the supplied name or, if that is empty, a localized fallback string. No loading indicator is
 * attached, and the only failure handling is the shared error transformer.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SelectWorkingMemberActivityPresenter<T extends ISelectWorkingMemberActivityView>
        extends BasePresenter<T> implements ISelectWorkingMemberActivityPresenter {

    private CompanyViewData mCompanyViewData;
    public SelectWorkingMemberActivityPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initData(boolean showMyCompany, final String myCompanyName) {
        final String myCompanyNameH;
        // TextUtils.isEmpty covers both null and "", so either one gets the resource string as the
        // label.
        if (TextUtils.isEmpty(myCompanyName)){
            myCompanyNameH = util().res().getString(com.lorbedor.R.string.personal_project_with_friend);
        }else {
            myCompanyNameH = myCompanyName;
        }
        Observable<List<Company>> observable =
                showMyCompany ? mCompanyViewData.getCompaniesWithMine(myCompanyNameH) : mCompanyViewData.getCompanies();
        observable.compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The whole list is delivered at once, and the view replaces or fills its
                        // company list from it.
                        mView.loadCompanies(companies);
                    }
                });
    }
}
