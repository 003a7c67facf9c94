/*
 * Wraps a PrivateDeploySetting together with an integer state, as Gson fills them from the JSON
 * keys "data" and "state", and can be sent through a Parcel.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateDeploySettingData implements Parcelable{

    @SerializedName("data")
    public PrivateDeploySetting data;

    @SerializedName("state")
    public int state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents and writes a null marker when
        // data is null, so the reader gets null back.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.state);
    }

    public PrivateDeploySettingData() {
    }

    protected PrivateDeploySettingData(Parcel in) {
        // PrivateDeploySetting's class loader is needed to resolve the class name written by
        // writeParcelable.
        this.data = in.readParcelable(PrivateDeploySetting.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<PrivateDeploySettingData> CREATOR = new Parcelable.Creator<PrivateDeploySettingData>() {
        @Override
        public PrivateDeploySettingData createFromParcel(Parcel source) {
            return new PrivateDeploySettingData(source);
        }

        @Override
        public PrivateDeploySettingData[] newArray(int size) {
            return new PrivateDeploySettingData[size];
        }
    };
}
