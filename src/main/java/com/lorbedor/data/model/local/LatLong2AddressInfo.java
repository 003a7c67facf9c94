package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of reverse geocoding: status "1" on success and the address found.
 */
public class LatLong2AddressInfo {
    @SerializedName("status")
    public String status;

    @SerializedName("regeocode")
    public Regeocode regeocode;

    public static class Regeocode {
        @SerializedName("formatted_address")
        public String formattedAddress;
    }
}
