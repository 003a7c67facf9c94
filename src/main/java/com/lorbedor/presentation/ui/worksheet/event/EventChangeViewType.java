/*
 * Carries a new type code and a view control string, addressed by class and id. check filters out
 * events meant for others, and writeToParcel and the Parcel constructor keep the order int,
 * string, class, id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventChangeViewType implements Parcelable {

    /**
     * The type code is stored as given, with no range check.
     */
    public int mNewType;
    public String mNewViewControl;
    public Class mClass;
    public String mId;

    public boolean check(Class checkClass, String checkId) {
        // A null mClass returns false here instead of being dereferenced; a null checkClass also
        // gives false because equals with null is false; two null ids match.
        if (mClass != null && mClass.equals(checkClass) && TextUtils.equals(mId, checkId)) {
            return true;
        }
        return false;
    }

    public EventChangeViewType(int newType, String newViewControl, Class clazz, String id) {
        mNewType = newType;
        mNewViewControl = newViewControl;
        mClass = clazz;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNewType);
        dest.writeString(this.mNewViewControl);
        // The class travels as a Serializable and is cast back after readSerializable.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeViewType(Parcel in) {
        this.mNewType = in.readInt();
        this.mNewViewControl = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventChangeViewType> CREATOR = new Creator<EventChangeViewType>() {
        @Override
        public EventChangeViewType createFromParcel(Parcel source) {
            return new EventChangeViewType(source);
        }

        @Override
        public EventChangeViewType[] newArray(int size) {
            return new EventChangeViewType[size];
        }
    };
}
