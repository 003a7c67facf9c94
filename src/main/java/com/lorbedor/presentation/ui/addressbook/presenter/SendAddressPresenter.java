/*
 * Sends an address to the attendance-config endpoint for one QR code and reports the outcome on
 * the view. The URL is NetConstant.CHECK plus "/api/QRCode/" plus the unique id. The body is the
 * text "{address:" + address + "}", with both pieces concatenated as is. The loading view is shown
 * while the request runs. Success calls showSuccess, and failure passes the exception message to
 * ShowFailed.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.util.Log;

import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendAddressPresenter<T extends ISendAddressView> extends BasePresenter<T> implements ISendAddressPresenter {
    private CompanyViewData mCompanyViewData;

    public SendAddressPresenter(CompanyViewData mCompanyViewData) {
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void uploadAddress(String address, String unique_id) {
        Log.i("address","{address:"+address+"}");
        Log.i("uniqueId",unique_id);
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK+"/api/QRCode/"+unique_id,"{address:"+address+"}")
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.ShowFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(Void attanceResult) {
                        mView.showSuccess();
                    }
                });
    }
}
