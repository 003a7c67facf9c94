package com.lorbedor.presentation.ui.addressbook.interfaces;

import android.net.wifi.ScanResult;
import android.view.View;

/**
 * Click on one scanned Wi-Fi network.
 */
public interface OnWifiItemClickListener {

    void onWifiItemClick(int position, View view, ScanResult scanResult);
}
