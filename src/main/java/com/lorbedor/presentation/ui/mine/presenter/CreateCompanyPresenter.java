/*
 * Creates a company through CompanyViewData and, on success, keeps the locally saved user's email
 * in step with the email entered for the company before telling the view. The request passes
 * through RxUtil's applyAsySchedulers, loadingDialog and error transformers, in that order.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CreateCompanyPresenter<T extends ICreateCompanyView> extends BasePresenter<T> implements ICreateCompanyPresenter {

    CompanyViewData mCompanyViewData;

    public CreateCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void createCompany(String companyName, final String job, final String email) {
        mCompanyViewData.createCompany(companyName, job, email)
                .compose(RxUtil.<Company>applyAsySchedulers())
                .compose(RxUtil.<Company>loadingDialog(mView))
                .compose(RxUtil.<Company>error(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // email must be non-null because equals is called on it. If it differs
                        // from the current user's email, the new address is stored, the user is
                        // marked unverified and saved, all before the view hears of success. An
                        // identical email leaves the user untouched.
                        if (!email.equals(getCurUser().email)) {
                            getCurUser().email = email;
                            getCurUser().isVerify = false;
                            getCurUser().save();
                        }
                        (mView).createCompanySuccess(company);
                    }
                });
    }
}
