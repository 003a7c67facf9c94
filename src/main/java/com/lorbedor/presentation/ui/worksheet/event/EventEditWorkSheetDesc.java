/*
 * Holds an edited worksheet description string and passes it through a Parcel unchanged; null and
 * empty strings both round-trip as they are.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetDesc implements Parcelable {
    public String mDesc;

    public EventEditWorkSheetDesc(String desc) {
        this.mDesc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDesc);
    }

    protected EventEditWorkSheetDesc(Parcel in) {
        this.mDesc = in.readString();
    }

    /**
     * Android looks up this static field by name when it unmarshals the class, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<EventEditWorkSheetDesc> CREATOR = new Creator<EventEditWorkSheetDesc>() {
        @Override
        public EventEditWorkSheetDesc createFromParcel(Parcel source) {
            return new EventEditWorkSheetDesc(source);
        }

        @Override
        public EventEditWorkSheetDesc[] newArray(int size) {
            return new EventEditWorkSheetDesc[size];
        }
    };
}
