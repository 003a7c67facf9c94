/*
 * Carries a sort choice: a selected control id, a boolean mNewAsnc, a reset flag and a Class. The
 * Parcel form is reset byte, control id, mNewAsnc byte, then the serialized Class, and the reading
 * constructor takes them in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetSortSelected implements Parcelable {
    public boolean mIsReset;
    public String mSelectControlId;
    public boolean mNewAsnc;
    public Class mClass;

    public EventWorksheetSortSelected(String selectControlId, boolean newAsnc, Class cls, boolean isReset) {
        mSelectControlId = selectControlId;
        mNewAsnc = newAsnc;
        mClass = cls;
        mIsReset = isReset;
    }

    /**
     * Leaves both flags false and both references null; such an instance still parcels, since a
     * null string and a null Serializable are written as null markers.
     */
    public EventWorksheetSortSelected() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order differs from the constructor arguments: mIsReset goes first, so any edit must
        // change the writer and the reader together.
        dest.writeByte(this.mIsReset ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectControlId);
        dest.writeByte(this.mNewAsnc ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.mClass);
    }

    protected EventWorksheetSortSelected(Parcel in) {
        this.mIsReset = in.readByte() != 0;
        this.mSelectControlId = in.readString();
        this.mNewAsnc = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
    }

    public static final Parcelable.Creator<EventWorksheetSortSelected> CREATOR = new Parcelable.Creator<EventWorksheetSortSelected>() {
        @Override
        public EventWorksheetSortSelected createFromParcel(Parcel source) {
            return new EventWorksheetSortSelected(source);
        }

        @Override
        public EventWorksheetSortSelected[] newArray(int size) {
            return new EventWorksheetSortSelected[size];
        }
    };
}
