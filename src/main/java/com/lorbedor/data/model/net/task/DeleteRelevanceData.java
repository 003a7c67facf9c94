/*
 * Bundles an int type, two strings and a flag to pass between components as a Parcelable; none of
 * its fields carry a @SerializedName annotation.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteRelevanceData implements Parcelable {
    public int type;
    public String sid;
    public boolean isd;
    public String sidext;

    public DeleteRelevanceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        // The flag goes as one byte and reads back true for any nonzero value; the order int,
        // string, byte, string must match the constructor below.
        dest.writeByte(this.isd ? (byte) 1 : (byte) 0);
        dest.writeString(this.sidext);
    }

    protected DeleteRelevanceData(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.isd = in.readByte() != 0;
        this.sidext = in.readString();
    }

    public static final Creator<DeleteRelevanceData> CREATOR = new Creator<DeleteRelevanceData>() {
        @Override
        public DeleteRelevanceData createFromParcel(Parcel source) {
            return new DeleteRelevanceData(source);
        }

        @Override
        public DeleteRelevanceData[] newArray(int size) {
            return new DeleteRelevanceData[size];
        }
    };
}
