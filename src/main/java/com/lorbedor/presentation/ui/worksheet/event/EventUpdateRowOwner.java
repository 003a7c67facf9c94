/*
 * Records a change of a row's owner, holding the new and the previous Contact along with a Class
 * and id that name the receiver the change is meant for. A receiver calls check with its own class
 * and id to decide whether to act. Fields are parcelled as new owner, old contact, class, id, and
 * read back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventUpdateRowOwner implements Parcelable {
    public Contact mNewOwner;
    public Contact mOldContact;

    public Class mClass;
    public String mId;

    public EventUpdateRowOwner(Class aClass, String id, Contact newOwner, Contact oldContact) {
        mClass = aClass;
        mId = id;
        mNewOwner = newOwner;
        mOldContact = oldContact;
    }

    public boolean check(Class aClass, String id) {
        // The class must match by equals and the ids by TextUtils.equals, which counts two nulls
        // as equal, so the same class with a null id on both sides returns true.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mNewOwner, flags);
        dest.writeParcelable(this.mOldContact, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventUpdateRowOwner(Parcel in) {
        this.mNewOwner = in.readParcelable(Contact.class.getClassLoader());
        this.mOldContact = in.readParcelable(Contact.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventUpdateRowOwner> CREATOR = new Creator<EventUpdateRowOwner>() {
        @Override
        public EventUpdateRowOwner createFromParcel(Parcel source) {
            return new EventUpdateRowOwner(source);
        }

        @Override
        public EventUpdateRowOwner[] newArray(int size) {
            return new EventUpdateRowOwner[size];
        }
    };
}
