/*
 * Describes one sort key, a controlid with an ascending flag, and round-trips it through an
 * Android Parcel. It has no @SerializedName, so Gson would use the field names controlid and isAsc
 * as keys.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetSortBean implements Parcelable {
    public String controlid;
    public boolean isAsc;

    public WorkSheetSortBean(String controlid, boolean isAsc) {
        this.controlid = controlid;
        this.isAsc = isAsc;
    }

    public WorkSheetSortBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        // Parcel stores the boolean as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetSortBean(Parcel in) {
        this.controlid = in.readString();
        this.isAsc = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetSortBean> CREATOR = new Parcelable.Creator<WorkSheetSortBean>() {
        @Override
        public WorkSheetSortBean createFromParcel(Parcel source) {
            return new WorkSheetSortBean(source);
        }

        @Override
        public WorkSheetSortBean[] newArray(int size) {
            return new WorkSheetSortBean[size];
        }
    };
}
