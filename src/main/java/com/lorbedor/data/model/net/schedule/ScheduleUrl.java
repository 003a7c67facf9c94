/*
 * Wraps the subscription URL the server returns for a schedule and carries it between Android
 * components as a Parcelable holding a single string. A null URL is written and read back as null,
 * since writeString and readString both accept null.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleUrl implements Parcelable {
    /**
     * 订阅日程的 URL 地址
     */
    @SerializedName("subscription_url")
    public String subscriptionUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subscriptionUrl);
    }

    public ScheduleUrl() {
    }

    protected ScheduleUrl(Parcel in) {
        this.subscriptionUrl = in.readString();
    }

    public static final Parcelable.Creator<ScheduleUrl> CREATOR = new Parcelable.Creator<ScheduleUrl>() {
        @Override
        public ScheduleUrl createFromParcel(Parcel source) {
            return new ScheduleUrl(source);
        }

        @Override
        public ScheduleUrl[] newArray(int size) {
            return new ScheduleUrl[size];
        }
    };
}
