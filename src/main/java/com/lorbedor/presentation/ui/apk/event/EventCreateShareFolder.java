/*
 * Names the screen class and id a folder-creation event is meant for, and can travel through a
 * Parcel. A receiver calls check with its own class and id to decide whether the event is its own.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCreateShareFolder implements Parcelable {

    public Class mClass;

    public String mId;

    public EventCreateShareFolder(Class clazz, String id) {
        this.mClass = clazz;
        this.mId = id;
    }

    public boolean check(Class clazz, String id) {
        // Class equality is by identity, and TextUtils.equals treats two null ids as equal; for
        // example an event built with (SomeActivity.class, null) matches check(SomeActivity.class,
        // null).
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Class is Serializable, so it is written whole with writeSerializable and read back with
        // a cast.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventCreateShareFolder(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventCreateShareFolder> CREATOR = new Creator<EventCreateShareFolder>() {
        @Override
        public EventCreateShareFolder createFromParcel(Parcel source) {
            return new EventCreateShareFolder(source);
        }

        @Override
        public EventCreateShareFolder[] newArray(int size) {
            return new EventCreateShareFolder[size];
        }
    };
}
