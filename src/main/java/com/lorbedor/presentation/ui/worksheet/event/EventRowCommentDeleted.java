/*
 * Carries an int count plus a class and an id for matching, and can be written to a Parcel. Unlike
 * most of these events, check compares the id with String.equals.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRowCommentDeleted implements Parcelable {

    public int count;
    public Class mClass;
    public String mId;

    public EventRowCommentDeleted(int count, Class clazz, String id) {
        this.count = count;
        this.mClass = clazz;
        this.mId = id;
    }

    /**
     * Uses String.equals for the id, so a null argument gives false even when it would match a
     * null in TextUtils.equals terms.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && mId.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order count, class, id must match the reads in the Parcel constructor, since Parcel
        // values carry no names.
        dest.writeInt(this.count);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    /**
     * Leaves count at 0 and both the class and the id null.
     */
    public EventRowCommentDeleted() {
    }

    protected EventRowCommentDeleted(Parcel in) {
        this.count = in.readInt();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventRowCommentDeleted> CREATOR = new Creator<EventRowCommentDeleted>() {
        @Override
        public EventRowCommentDeleted createFromParcel(Parcel source) {
            return new EventRowCommentDeleted(source);
        }

        @Override
        public EventRowCommentDeleted[] newArray(int size) {
            return new EventRowCommentDeleted[size];
        }
    };
}
