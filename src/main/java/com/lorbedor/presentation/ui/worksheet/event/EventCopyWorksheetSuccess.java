/*
 * Holds the app id reported after a worksheet copy succeeds and moves it across a Parcel as the
 * only field written and read.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCopyWorksheetSuccess implements Parcelable {

    public String mAppId;

    public EventCopyWorksheetSuccess(String appId) {
        mAppId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
    }

    /**
     * The no-argument constructor leaves mAppId null, and writeString and readString carry a null
     * string through the round trip as null.
     */
    public EventCopyWorksheetSuccess() {
    }

    protected EventCopyWorksheetSuccess(Parcel in) {
        this.mAppId = in.readString();
    }

    public static final Creator<EventCopyWorksheetSuccess> CREATOR = new Creator<EventCopyWorksheetSuccess>() {
        @Override
        public EventCopyWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCopyWorksheetSuccess(source);
        }

        @Override
        public EventCopyWorksheetSuccess[] newArray(int size) {
            return new EventCopyWorksheetSuccess[size];
        }
    };
}
