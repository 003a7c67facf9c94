/*
 * Holds three button labels from a JSON object whose keys are the numeric strings "4", "5" and
 * "9", which Gson maps onto mPassBtnName, mRefuseBtnName and mSubmitName. The labels are parceled
 * in that same order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BtnMap implements Parcelable {
    /**
     * The key is the literal string "4", so Gson matches it only against an object member with
     * exactly that name.
     */
    @SerializedName("4")
    public String mPassBtnName;
    @SerializedName("5")
    public String mRefuseBtnName;
    @SerializedName("9")
    public String mSubmitName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPassBtnName);
        dest.writeString(this.mRefuseBtnName);
        dest.writeString(this.mSubmitName);
    }

    public BtnMap() {
    }

    protected BtnMap(Parcel in) {
        this.mPassBtnName = in.readString();
        this.mRefuseBtnName = in.readString();
        this.mSubmitName = in.readString();
    }

    public static final Creator<BtnMap> CREATOR = new Creator<BtnMap>() {
        @Override
        public BtnMap createFromParcel(Parcel source) {
            return new BtnMap(source);
        }

        @Override
        public BtnMap[] newArray(int size) {
            return new BtnMap[size];
        }
    };
}
