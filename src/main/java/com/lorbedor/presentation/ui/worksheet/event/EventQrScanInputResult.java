/*
 * Carries the text read by a QR scan back to the requester, tagged with a class and an id so that
 * check can filter it. The four fields go into a Parcel in one fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventQrScanInputResult implements Parcelable {

    public String content;
    public Class mClass;
    public String mId;

    /**
     * Written to the Parcel as a single byte, because Parcel here is given writeByte instead of a
     * boolean write.
     */
    public boolean mIsFrontInput;

    public EventQrScanInputResult(String content, String id, Class clazz, boolean isFrontInput) {
        this.content = content;
        mId = id;
        mClass = clazz;
        mIsFrontInput = isFrontInput;
    }

    /**
     * The classes must be equal by equals, and the ids are compared with TextUtils.equals, which
     * also treats two null ids as a match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
        dest.writeByte(this.mIsFrontInput ? (byte) 1 : (byte) 0);
    }

    protected EventQrScanInputResult(Parcel in) {
        this.content = in.readString();
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
        // True is written as 1, and any nonzero byte reads back as true, so the flag round-trips.
        this.mIsFrontInput = in.readByte() != 0;
    }

    public static final Creator<EventQrScanInputResult> CREATOR = new Creator<EventQrScanInputResult>() {
        @Override
        public EventQrScanInputResult createFromParcel(Parcel source) {
            return new EventQrScanInputResult(source);
        }

        @Override
        public EventQrScanInputResult[] newArray(int size) {
            return new EventQrScanInputResult[size];
        }
    };
}
