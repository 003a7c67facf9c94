/*
 * Delivers a value addressed to an event-bus id, together with the isHandInput flag. A receiver
 * calls check with its own id to see whether the event is meant for it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectOcrControlResult implements Parcelable {
    public String mEventbusId;
    public String value;
    public boolean isHandInput;

    public EventSelectOcrControlResult(String eventbusId, String value, boolean isHandInput) {
        mEventbusId = eventbusId;
        this.value = value;
        this.isHandInput = isHandInput;
    }

    /**
     * This form leaves isHandInput at false.
     */
    public EventSelectOcrControlResult(String eventbusId, String value) {
        mEventbusId = eventbusId;
        this.value = value;
    }

    /**
     * Compares the given id with the stored one. A null argument throws NullPointerException,
     * which is caught and printed, and the method returns false. A null stored id with a non-null
     * argument also gives false.
     */
    public boolean check( String mId) {
        try {
            return mId.equals(mEventbusId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventbusId);
        dest.writeString(this.value);
        // The flag travels as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isHandInput ? (byte) 1 : (byte) 0);
    }

    public EventSelectOcrControlResult() {
    }

    protected EventSelectOcrControlResult(Parcel in) {
        this.mEventbusId = in.readString();
        this.value = in.readString();
        this.isHandInput = in.readByte() != 0;
    }

    public static final Creator<EventSelectOcrControlResult> CREATOR = new Creator<EventSelectOcrControlResult>() {
        @Override
        public EventSelectOcrControlResult createFromParcel(Parcel source) {
            return new EventSelectOcrControlResult(source);
        }

        @Override
        public EventSelectOcrControlResult[] newArray(int size) {
            return new EventSelectOcrControlResult[size];
        }
    };


}
