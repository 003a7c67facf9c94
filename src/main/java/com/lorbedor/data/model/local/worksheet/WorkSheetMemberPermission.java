/*
 * A named option with a selection flag, with no Gson annotations. It passes through Parcel as a
 * string followed by a byte.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberPermission implements Parcelable {


    public String name;
    public boolean isSelected;

    public static final Creator<WorkSheetMemberPermission> CREATOR = new Creator<WorkSheetMemberPermission>() {
        @Override
        public WorkSheetMemberPermission createFromParcel(Parcel source) {
            return new WorkSheetMemberPermission(source);
        }

        @Override
        public WorkSheetMemberPermission[] newArray(int size) {
            return new WorkSheetMemberPermission[size];
        }
    };

    public WorkSheetMemberPermission() {
    }

    /**
     * isSelected travels as one byte, and any nonzero value reads back as true, matching
     * writeToParcel.
     */
    protected WorkSheetMemberPermission(Parcel in) {
        name = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }
}
