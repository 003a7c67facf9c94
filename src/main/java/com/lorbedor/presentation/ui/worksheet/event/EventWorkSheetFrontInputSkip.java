/*
 * Identifies a target by a Class and an id string and lets a receiver test that pair with check.
 * Both fields go through the Parcel as serialized Class followed by String, in the same order on
 * write and read.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetFrontInputSkip implements Parcelable {
    public String mId;
    public Class mClass;

    /**
     * Leaves mId null.
     */
    public EventWorkSheetFrontInputSkip(Class aClass) {
        mClass = aClass;
    }

    public EventWorkSheetFrontInputSkip(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    /**
     * Uses plain equals on both fields, so it throws NullPointerException when mClass or mId is
     * null; a null argument only yields false.
     */
    public boolean check(Class tClass, String id) {
        return mClass.equals(tClass) && mId.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventWorkSheetFrontInputSkip(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetFrontInputSkip> CREATOR = new Parcelable.Creator<EventWorkSheetFrontInputSkip>() {
        @Override
        public EventWorkSheetFrontInputSkip createFromParcel(Parcel source) {
            return new EventWorkSheetFrontInputSkip(source);
        }

        @Override
        public EventWorkSheetFrontInputSkip[] newArray(int size) {
            return new EventWorkSheetFrontInputSkip[size];
        }
    };
}
