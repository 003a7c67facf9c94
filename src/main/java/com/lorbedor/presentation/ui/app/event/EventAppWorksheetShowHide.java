/*
 * Parcelable event that pairs a Class object with an app id. The class is written with
 * writeSerializable and the id follows as a string; reading must use the same order. The
 * no-argument constructor leaves both fields null.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppWorksheetShowHide implements Parcelable {
    
    public  Class mClass;
    public  String mAppId;

    public EventAppWorksheetShowHide(Class aClass, String appId) {
        mClass = aClass;
        mAppId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mAppId);
    }

    public EventAppWorksheetShowHide() {
    }

    protected EventAppWorksheetShowHide(Parcel in) {
        // readSerializable returns Object, hence the cast back to Class; this comes before the
        // string because it was written first.
        this.mClass = (Class) in.readSerializable();
        this.mAppId = in.readString();
    }

    public static final Parcelable.Creator<EventAppWorksheetShowHide> CREATOR = new Parcelable.Creator<EventAppWorksheetShowHide>() {
        @Override
        public EventAppWorksheetShowHide createFromParcel(Parcel source) {
            return new EventAppWorksheetShowHide(source);
        }

        @Override
        public EventAppWorksheetShowHide[] newArray(int size) {
            return new EventAppWorksheetShowHide[size];
        }
    };
}
