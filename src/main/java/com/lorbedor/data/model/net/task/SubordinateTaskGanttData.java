/*
 * Carries a timestamp, a list of ChargeTasksKV entries and a maximum time string, read from JSON
 * keys with capital letters and passed through parcels. The parcel holds the long, then the typed
 * list, then the string. The reading constructor follows that order and uses ChargeTasksKV.CREATOR
 * to rebuild each list entry.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubordinateTaskGanttData implements Parcelable {

    @SerializedName("TimeStamp")
    public long timeStamp;
    @SerializedName("AccountTasksKV")
    public ArrayList<ChargeTasksKV> accountTasksKVs;
    /**
     * Kept as the raw string from JSON and not parsed into a number or date here.
     */
    @SerializedName("MaxTime")
    public String maxTime;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timeStamp);
        // A null list is written as length -1 and read back as null. Otherwise each entry writes
        // itself.
        dest.writeTypedList(this.accountTasksKVs);
        dest.writeString(this.maxTime);
    }

    public SubordinateTaskGanttData() {
    }

    public static final Creator<SubordinateTaskGanttData> CREATOR = new Creator<SubordinateTaskGanttData>() {
        @Override
        public SubordinateTaskGanttData createFromParcel(Parcel source) {
            return new SubordinateTaskGanttData(source);
        }

        @Override
        public SubordinateTaskGanttData[] newArray(int size) {
            return new SubordinateTaskGanttData[size];
        }
    };

    protected SubordinateTaskGanttData(Parcel in) {
        this.timeStamp = in.readLong();
        this.accountTasksKVs = in.createTypedArrayList(ChargeTasksKV.CREATOR);
        this.maxTime = in.readString();
    }
}
