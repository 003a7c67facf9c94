/*
 * Announces a change from one owner contact to another, addressed by class and id through check.
 * All four fields are parceled, the two contacts as Parcelables, then the class as a Serializable,
 * then the id, and the Parcel constructor reads them in exactly this order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventChangeRowAllOwner implements Parcelable {

    public Contact oldOwner;
    public Contact newOwner;
    public Class mClass;
    /**
     * Private, so receivers can only test the id through check, yet it is still written to the
     * Parcel.
     */
    private String mId;

    public EventChangeRowAllOwner(Contact oldOwner, Contact newOwner, Class clazz, String id) {
        this.oldOwner = oldOwner;
        this.newOwner = newOwner;
        mClass = clazz;
        mId = id;
    }

    /**
     * True only when the class equals checkClass and the ids match; TextUtils.equals lets two null
     * ids match, and mClass must be set because equals is called on it.
     */
    public boolean check(Class checkClass, String checkId) {
        if (mClass.equals(checkClass) && TextUtils.equals(mId, checkId)) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.oldOwner, flags);
        dest.writeParcelable(this.newOwner, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeRowAllOwner(Parcel in) {
        this.oldOwner = in.readParcelable(Contact.class.getClassLoader());
        // Both contacts are read with Contact's class loader in the order they were written, old
        // before new.
        this.newOwner = in.readParcelable(Contact.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventChangeRowAllOwner> CREATOR = new Creator<EventChangeRowAllOwner>() {
        @Override
        public EventChangeRowAllOwner createFromParcel(Parcel source) {
            return new EventChangeRowAllOwner(source);
        }

        @Override
        public EventChangeRowAllOwner[] newArray(int size) {
            return new EventChangeRowAllOwner[size];
        }
    };
}
