/*
 * Callbacks for the QR scanning screen: the camera is missing, a code was read as a short URL, or
 * no code was found in a camera frame; it also renders the resolved invitation entity and the
 * company setting.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IQRScannerView extends IBaseView {

    void onCameraNotFound();

    void onQRCodeRead(String shortUrl);

    void handleScanResult(String shortUrl, InvitationQrcodeEntity entity);

    void renderCompanySetting(CompanySetting companySetting, Company currentCompany);

    void onQRCodeNotFoundOnCamImage();
}
