package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.net.wifi.ScanResult;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Uploads the chosen Wi-Fi networks for attendance.
 */
public interface ISendWifiPresenter extends IPresenter {

    void uploadwifi(List<ScanResult> list, String unique_id);
}
