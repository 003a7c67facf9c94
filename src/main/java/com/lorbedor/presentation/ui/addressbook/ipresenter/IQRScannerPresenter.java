/*
 * Presenter contract that fetches a QR-code entity for a URL and the settings for a given Company.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IQRScannerPresenter extends IPresenter {

    void getQrCodeEntity(String url);

    void getCompanySetting(Company company);
}
