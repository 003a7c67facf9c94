/*
 * Holds a control's name, ID and value as three strings, which travel through a Parcel in that
 * order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberControl implements Parcelable {
    public String controlName;
    public String controlId;
    public String value;

    public WorkSheetMemberControl() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order controlName, controlId, value must match the reads in the Parcel constructor. A
     * null string is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlName);
        dest.writeString(this.controlId);
        dest.writeString(this.value);
    }


    protected WorkSheetMemberControl(Parcel in) {
        this.controlName = in.readString();
        this.controlId = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetMemberControl> CREATOR = new Parcelable.Creator<WorkSheetMemberControl>() {
        @Override
        public WorkSheetMemberControl createFromParcel(Parcel source) {
            return new WorkSheetMemberControl(source);
        }

        @Override
        public WorkSheetMemberControl[] newArray(int size) {
            return new WorkSheetMemberControl[size];
        }
    };
}
