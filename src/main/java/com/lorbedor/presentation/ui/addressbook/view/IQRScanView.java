package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Scans a QR code with the camera.
 */
public interface IQRScanView extends IBaseView {

    void onCameraNotFound();

    void onQRCodeNotFoundOnCamImage();

    void handleScanResult(String content);
}
