/*
 * Carries one int count and moves it across a Parcel with writeInt and readInt.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDepartmentSelectedNum implements Parcelable {
    public int count;

    public EventDepartmentSelectedNum(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any int, negative values included, is written as is; no range is enforced.
        dest.writeInt(this.count);
    }

    /**
     * Leaves count at 0, the int default, which is what a receiver sees unless the field is set.
     */
    public EventDepartmentSelectedNum() {
    }

    protected EventDepartmentSelectedNum(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventDepartmentSelectedNum> CREATOR = new Creator<EventDepartmentSelectedNum>() {
        @Override
        public EventDepartmentSelectedNum createFromParcel(Parcel source) {
            return new EventDepartmentSelectedNum(source);
        }

        @Override
        public EventDepartmentSelectedNum[] newArray(int size) {
            return new EventDepartmentSelectedNum[size];
        }
    };
}
