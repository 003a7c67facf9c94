/*
 * Carries a comment count together with a Class and id naming the receiver it is meant for. check
 * compares those with a receiver's own pair, and the fields are parcelled as count, class, id and
 * read back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkRecordCommentCount implements Parcelable {
    public int count;

    public Class mClass;
    public String mId;

    public EventWorkRecordCommentCount(int count, Class aClass, String id) {
        this.count = count;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        boolean checkClass = false;
        // Classes match when both are non-null and equal or when both are null; a stored null
        // against a given class gives false, while null against null gives true.
        if ((mClass != null && clazz != null && mClass.equals(clazz)) || (clazz == null && mClass == null)) {
            checkClass = true;
        }
        // TextUtils.equals also treats two null ids as equal.
        return checkClass && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventWorkRecordCommentCount(Parcel in) {
        this.count = in.readInt();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventWorkRecordCommentCount> CREATOR = new Creator<EventWorkRecordCommentCount>() {
        @Override
        public EventWorkRecordCommentCount createFromParcel(Parcel source) {
            return new EventWorkRecordCommentCount(source);
        }

        @Override
        public EventWorkRecordCommentCount[] newArray(int size) {
            return new EventWorkRecordCommentCount[size];
        }
    };
}
