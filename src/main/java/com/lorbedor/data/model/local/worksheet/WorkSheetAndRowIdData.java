/*
 * Pairs a worksheet id with a row id, which Gson fills from the keys worksheetId and rowId. It
 * passes through Parcel as two strings in that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAndRowIdData implements Parcelable {
    public static final Creator<WorkSheetAndRowIdData> CREATOR = new Creator<WorkSheetAndRowIdData>() {
        @Override
        public WorkSheetAndRowIdData createFromParcel(Parcel source) {
            return new WorkSheetAndRowIdData(source);
        }

        @Override
        public WorkSheetAndRowIdData[] newArray(int size) {
            return new WorkSheetAndRowIdData[size];
        }
    };

    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("rowId")
    public String rowId;

    public WorkSheetAndRowIdData() {
    }

    /**
     * Reads worksheetId then rowId, mirroring writeToParcel; null strings survive the round trip.
     */
    protected WorkSheetAndRowIdData(Parcel in) {
        worksheetId = in.readString();
        rowId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(worksheetId);
        dest.writeString(rowId);
    }
}
