/*
 * Signals a cancelled scan input, tagged with a class and an id so that a receiver can use check
 * to tell whether the event is meant for it. Both tags go through a Parcel, with the class stored
 * as a Serializable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCancelScanInput implements Parcelable {

    public Class mClass;
    public String mId;

    /**
     * Matches only when both the class and the id agree; TextUtils.equals treats two null ids as
     * equal, and mClass must be non-null because equals is called on it.
     */
    public boolean check(Class checkClass, String checkId) {
        if (mClass.equals(checkClass) && TextUtils.equals(mId, checkId)) {
            return true;
        }
        return false;
    }

    public EventCancelScanInput(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Class implements Serializable, so it can be written with writeSerializable and cast back
        // after readSerializable.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventCancelScanInput(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventCancelScanInput> CREATOR = new Creator<EventCancelScanInput>() {
        @Override
        public EventCancelScanInput createFromParcel(Parcel source) {
            return new EventCancelScanInput(source);
        }

        @Override
        public EventCancelScanInput[] newArray(int size) {
            return new EventCancelScanInput[size];
        }
    };
}
