/*
 * Wraps one page of ApkInfo results decoded from JSON, where the list sits under the key source,
 * together with pageIndex, size and totalCount. It copies the list and then the three ints through
 * a Parcel, in that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApkOutData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mApkInfos);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.size);
        dest.writeInt(this.totalCount);
    }

    public ApkOutData() {
    }

    protected ApkOutData(Parcel in) {
        // The list is read first because writeToParcel writes it first. Each element is rebuilt by
        // ApkInfo.CREATOR, including that entry's own nested application list.
        this.mApkInfos = in.createTypedArrayList(ApkInfo.CREATOR);
        this.pageIndex = in.readInt();
        this.size = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Parcelable.Creator<ApkOutData> CREATOR = new Parcelable.Creator<ApkOutData>() {
        @Override
        public ApkOutData createFromParcel(Parcel source) {
            return new ApkOutData(source);
        }

        @Override
        public ApkOutData[] newArray(int size) {
            return new ApkOutData[size];
        }
    };

    @SerializedName("source")
    public ArrayList<ApkInfo> mApkInfos;
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("size")
    public int size;
    @SerializedName("totalCount")
    public int totalCount;
}
