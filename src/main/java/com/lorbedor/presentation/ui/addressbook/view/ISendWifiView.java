package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Page that picks the Wi-Fi networks used for attendance.
 */
public interface ISendWifiView extends IBaseView {

    void openWifi();

    void closeWifi();

    void selectedwifi();

    void clearScanResult();

    void showSuccessMsg();

    void showFailMsg(String msg);
}
