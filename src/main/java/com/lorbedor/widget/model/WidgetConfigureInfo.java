/*
 * Holds three string identifiers, an app id, a worksheet id and a component value, and lets them
 * travel through Android Parcels. writeToParcel and the protected Parcel constructor, which
 * CREATOR calls, form a pair that must agree on field order.
 */
package com.lorbedor.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetConfigureInfo implements Parcelable {

    public String mAppId;
    public String mWorkSheetId;
    public String mComponentValue;

    public WidgetConfigureInfo() {

    }

    public WidgetConfigureInfo(String appId, String workSheetId, String customPageComponent) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mComponentValue = customPageComponent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. Swapping two writes would
        // silently swap the fields on the receiving side.
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mComponentValue);
    }

    protected WidgetConfigureInfo(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mComponentValue = in.readString();
    }

    public static final Creator<WidgetConfigureInfo> CREATOR = new Creator<WidgetConfigureInfo>() {
        @Override
        public WidgetConfigureInfo createFromParcel(Parcel source) {
            return new WidgetConfigureInfo(source);
        }

        @Override
        public WidgetConfigureInfo[] newArray(int size) {
            return new WidgetConfigureInfo[size];
        }
    };
}
