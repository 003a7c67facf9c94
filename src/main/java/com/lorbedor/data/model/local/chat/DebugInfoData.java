/*
 * Holds three nested sections, mapped by Gson from the JSON keys "Account", "Device" and
 * "TokenInfo". It is parcelable so the whole bundle can be passed between Android components.
 * writeToParcel writes the three sections as nested parcelables in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DebugInfoData implements Parcelable {
    @SerializedName("Account")
    public Account account;
    @SerializedName("Device")
    public Device device;
    @SerializedName("TokenInfo")
    public TokenInfo tokenInfo;

    public DebugInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.tokenInfo, flags);
    }

    /**
     * Each section is read with its own class's loader and in the order written above; a null
     * section written by writeParcelable comes back as null.
     */
    protected DebugInfoData(Parcel in) {
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.device = in.readParcelable(Device.class.getClassLoader());
        this.tokenInfo = in.readParcelable(TokenInfo.class.getClassLoader());
    }

    public static final Creator<DebugInfoData> CREATOR = new Creator<DebugInfoData>() {
        @Override
        public DebugInfoData createFromParcel(Parcel source) {
            return new DebugInfoData(source);
        }

        @Override
        public DebugInfoData[] newArray(int size) {
            return new DebugInfoData[size];
        }
    };
}
