package com.lorbedor.data.model.net.company;

import com.google.gson.annotations.SerializedName;

/**
 * A wifi network attendance can be checked in on.
 */
public class WifiModel {
    @SerializedName("wifiName")
    public String wifiName;

    @SerializedName("mac")
    public String mac;

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
