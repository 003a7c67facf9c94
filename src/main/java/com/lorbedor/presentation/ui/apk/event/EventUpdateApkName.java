/*
 * Pairs a package id with its new name so that a rename can be passed between components,
 * including through a Parcel. writeToParcel and the Parcel constructor handle the two strings in
 * the same order, id first. Either string may be null.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateApkName implements Parcelable {
    public String mApkId;
    public String mApkName;

    public EventUpdateApkName(String apkId, String apkName) {
        mApkId = apkId;
        mApkName = apkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mApkId);
        dest.writeString(this.mApkName);
    }

    protected EventUpdateApkName(Parcel in) {
        this.mApkId = in.readString();
        this.mApkName = in.readString();
    }

    public static final Creator<EventUpdateApkName> CREATOR = new Creator<EventUpdateApkName>() {
        @Override
        public EventUpdateApkName createFromParcel(Parcel source) {
            return new EventUpdateApkName(source);
        }

        @Override
        public EventUpdateApkName[] newArray(int size) {
            return new EventUpdateApkName[size];
        }
    };
}
