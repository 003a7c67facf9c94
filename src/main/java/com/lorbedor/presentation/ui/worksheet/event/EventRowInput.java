/*
 * Carries an input value, with an optional class and id for check. The id is a CharSequence, so it
 * is parceled with TextUtils and any styling spans travel with it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventRowInput implements Parcelable {

    public String value;
    private Class mClass;
    private CharSequence mId;

    /**
     * Sets only the value, and the class and the id stay null.
     */
    public EventRowInput(String value) {
        this.value = value;
    }

    public EventRowInput(String value, Class clazz, CharSequence id) {
        this.value = value;
        mClass = clazz;
        mId = id;
    }

    /**
     * TextUtils.equals compares the String argument with the stored CharSequence character by
     * character, so an id with spans but the same text still matches.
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
        dest.writeString(this.value);
        dest.writeSerializable(this.mClass);
        // TextUtils.writeToParcel keeps the CharSequence's spans. It must be read back with
        // CHAR_SEQUENCE_CREATOR, after the class, to stay in this order.
        TextUtils.writeToParcel(this.mId, dest, flags);
    }

    protected EventRowInput(Parcel in) {
        this.value = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    public static final Creator<EventRowInput> CREATOR = new Creator<EventRowInput>() {
        @Override
        public EventRowInput createFromParcel(Parcel source) {
            return new EventRowInput(source);
        }

        @Override
        public EventRowInput[] newArray(int size) {
            return new EventRowInput[size];
        }
    };
}
