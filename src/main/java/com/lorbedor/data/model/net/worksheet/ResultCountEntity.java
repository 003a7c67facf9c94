/*
 * Holds one count, successCount, which Gson parses and which is parceled as a single int.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultCountEntity implements Parcelable {
    @SerializedName("successCount")
    public int mSuccessCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mSuccessCount);
    }

    public ResultCountEntity() {
    }

    /**
     * Reads back the single int written by writeToParcel. A missing JSON key leaves the field at
     * 0, and that 0 is what gets parceled.
     */
    protected ResultCountEntity(Parcel in) {
        this.mSuccessCount = in.readInt();
    }

    public static final Creator<ResultCountEntity> CREATOR = new Creator<ResultCountEntity>() {
        @Override
        public ResultCountEntity createFromParcel(Parcel source) {
            return new ResultCountEntity(source);
        }

        @Override
        public ResultCountEntity[] newArray(int size) {
            return new ResultCountEntity[size];
        }
    };
}
