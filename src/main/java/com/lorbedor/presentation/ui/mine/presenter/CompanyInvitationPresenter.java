/*
 * Runs two invitation actions against CompanyViewData and reports each outcome to the view.
 * getCompanySetting loads the company behind a loading indicator and sends both a null setting and
 * a failed request to getCompanyInfoError. refused declines the invitation behind a dialog and
 * calls refuseSuccess when the stream emits.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Shows a company that invited the user and lets them refuse the invitation.
 */
public class CompanyInvitationPresenter<T extends ICompanyInvitationView> extends BasePresenter<T> implements ICompanyInvitationPresenter {

    private final CompanyViewData mCompanyViewData;

    public CompanyInvitationPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanySetting(String companyId) {
        mCompanyViewData.getCompanyById(companyId)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .compose(RxUtil.<CompanySetting>loadingView(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        // A null setting is treated like a failure, so onRequestSettingSuccess
                        // never receives null.
                        if (companySetting != null) {
                            mView.onRequestSettingSuccess(companySetting);
                        } else {
                            mView.getCompanyInfoError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs before the view is told. As a result, the view
                        // gets getCompanyInfoError for request errors as well as for an empty
                        // answer.
                        super.onError(e);
                        mView.getCompanyInfoError();
                    }
                });
    }

    @Override
    public void refused(String companyId) {
        mCompanyViewData.refuseCompanyInvitation(companyId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Success is reported in onNext, so it depends on the stream emitting an
                        // item. Completion alone does not call refuseSuccess.
                        mView.refuseSuccess();
                    }
                });
    }
}
