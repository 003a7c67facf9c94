/*
 * Carries a worksheet id paired with a Class so a receiver can tell whether a filed-template
 * update is meant for it. check compares both, and the object goes through a Parcel with the id
 * written before the class.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventUpdateFiledTemplateSuccess implements Parcelable {

    public EventUpdateFiledTemplateSuccess(String id, Class clazz) {
        mId = id;
        mClass = clazz;
    }

    public String mId;

    public Class mClass;

    /**
     * Throws if clazz is null, because equals is called on the argument; a null id matches only a
     * null mId, since TextUtils.equals treats two nulls as equal.
     */
    public boolean check(Class clazz, String id) {
        return clazz.equals(mClass) && TextUtils.equals(id, mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeSerializable(this.mClass);
    }

    protected EventUpdateFiledTemplateSuccess(Parcel in) {
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventUpdateFiledTemplateSuccess> CREATOR = new Creator<EventUpdateFiledTemplateSuccess>() {
        @Override
        public EventUpdateFiledTemplateSuccess createFromParcel(Parcel source) {
            return new EventUpdateFiledTemplateSuccess(source);
        }

        @Override
        public EventUpdateFiledTemplateSuccess[] newArray(int size) {
            return new EventUpdateFiledTemplateSuccess[size];
        }
    };
}
