/*
 * Holds two task counters that Gson fills from the JSON keys overNotStarted and expiredUnfinished,
 * and that can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the two ints in the same order, and the two must stay matched.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TwoTypeTaskCount implements Parcelable {
    @SerializedName("overNotStarted")
    public int overNotStarted;
    @SerializedName("expiredUnfinished")
    public int expiredUnfinished;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order: the Parcel constructor reads overNotStarted first, so swapping
        // these two writes would silently swap the counts.
        dest.writeInt(this.overNotStarted);
        dest.writeInt(this.expiredUnfinished);
    }

    public TwoTypeTaskCount() {
    }

    protected TwoTypeTaskCount(Parcel in) {
        this.overNotStarted = in.readInt();
        this.expiredUnfinished = in.readInt();
    }

    public static final Creator<TwoTypeTaskCount> CREATOR = new Creator<TwoTypeTaskCount>() {
        @Override
        public TwoTypeTaskCount createFromParcel(Parcel source) {
            return new TwoTypeTaskCount(source);
        }

        @Override
        public TwoTypeTaskCount[] newArray(int size) {
            return new TwoTypeTaskCount[size];
        }
    };
}
