/*
 * Converts Wi-Fi scan results into name and MAC pairs and uploads them as the Wi-Fi part of one QR
 * code's attendance config. Each ScanResult becomes a WifiModel holding its SSID and BSSID, in
 * list order, and Gson serialises the list to a JSON array. The body is "{wifi:" followed by that
 * array and "}". It is posted to NetConstant.CHECK + "/api/QRCode/" + unique_id, with the loading
 * view shown and success or the error message reported on the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.net.wifi.ScanResult;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.company.WifiModel;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SendWifiPresenter<T extends ISendWifiView> extends BasePresenter<T> implements ISendWifiPresenter {
    private CompanyViewData mCompanyViewData;
    public SendWifiPresenter(CompanyViewData mCompanyViewData) {
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void uploadwifi(List<ScanResult> list, String unique_id) {
        Gson gson = new Gson();
        List<WifiModel> list2 = new ArrayList<WifiModel>();
        // list must be non-null. An empty list still uploads, with the empty JSON array "[]".
        for (int i = 0; i < list.size(); i++) {
            WifiModel wifiModel = new WifiModel();
            wifiModel.setWifiName(list.get(i).SSID);
            wifiModel.setMac(list.get(i).BSSID);
            list2.add(wifiModel);
        }
        String listString = gson.toJson(list2);
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK+"/api/QRCode/"+unique_id,"{wifi:"+listString+"}")
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showFailMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Void attanceResult) {
                        mView.showSuccessMsg();
                    }
                });

    }
}
