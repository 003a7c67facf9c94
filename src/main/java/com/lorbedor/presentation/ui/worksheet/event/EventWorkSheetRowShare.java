/*
 * Holds a row id plus a Class and an id string that check matches against a receiver. Fields are
 * parcelled as row id, serialized Class, then mEventBusId, and read back in that same sequence.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkSheetRowShare implements Parcelable {
    public String mRowId;
    public String mEventBusId;
    public Class mClass;

    public EventWorkSheetRowShare(String rowId, Class aClass, String eventBusId) {
        mRowId = rowId;
        mClass = aClass;
        mEventBusId = eventBusId;
    }

    /**
     * Takes the id first and the class second, and compares the id with mEventBusId rather than
     * mRowId; the id test is null-safe, while mClass must be non-null.
     */
    public boolean check(String id, Class oClass) {
        return TextUtils.equals(id, mEventBusId) && mClass.equals(oClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetRowShare(Parcel in) {
        this.mRowId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetRowShare> CREATOR = new Parcelable.Creator<EventWorkSheetRowShare>() {
        @Override
        public EventWorkSheetRowShare createFromParcel(Parcel source) {
            return new EventWorkSheetRowShare(source);
        }

        @Override
        public EventWorkSheetRowShare[] newArray(int size) {
            return new EventWorkSheetRowShare[size];
        }
    };
}
