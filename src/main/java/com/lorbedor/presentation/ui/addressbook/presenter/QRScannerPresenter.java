/*
 * Resolves scanned QR text into an invitation entity, and loads a company's settings by its code,
 * passing each result back to the view. The scan lookup always reports back: success hands over
 * the entity, and any error hands over null with the same text, so the view decides how to treat
 * unrecognised codes. The company lookup reports only on success, because its error handler is
 * empty.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observer;

public class QRScannerPresenter<T extends IQRScannerView> extends BasePresenter<T> implements IQRScannerPresenter {

    private final CompanyViewData mCompanyViewData;
    private InvitationViewData mInvitationViewData;

    public QRScannerPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        mInvitationViewData = invitationViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getQrCodeEntity(final String text) {
        mInvitationViewData.getQrCodeEntity(text)
                .compose(RxUtil.<InvitationQrcodeEntity>applyAsySchedulers())
                .compose(RxUtil.<InvitationQrcodeEntity>loadingView(mView))
                .subscribe(new Observer<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is reported as a null entity instead of an error, so
                        // handleScanResult must accept null.
                        mView.handleScanResult(text, null);
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity entity) {
                        mView.handleScanResult(text, entity);
                    }
                });
    }

    @Override
    public void getCompanySetting(final Company company) {
        // company must be non-null, because its companyCode is read before the request starts. The
        // same Company object is passed back to the view alongside the fetched setting.
        mCompanyViewData.getCompanyByCode(company.companyCode)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting, company);
                    }

                });
    }
}
