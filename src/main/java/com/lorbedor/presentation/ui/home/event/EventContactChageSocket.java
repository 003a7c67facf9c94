/*
 * Carries a ContactChangeSocketMessage as an event object and makes it Parcelable by writing that
 * single nested parcelable. The protected Parcel constructor, called by CREATOR, reads it back
 * from the same position.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;

public class EventContactChageSocket implements Parcelable {

    /**
     * May be null, because the no-argument constructor leaves it unset; writeParcelable and
     * readParcelable both accept a null value.
     */
    public ContactChangeSocketMessage mContactChangeSocketMessage;

    public EventContactChageSocket(ContactChangeSocketMessage contactChangeSocketMessage) {
        mContactChangeSocketMessage = contactChangeSocketMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mContactChangeSocketMessage, flags);
    }

    public EventContactChageSocket() {
    }

    protected EventContactChageSocket(Parcel in) {
        // Uses the message class's loader so the nested Parcelable can be resolved when it is
        // unparcelled.
        this.mContactChangeSocketMessage = in.readParcelable(ContactChangeSocketMessage.class.getClassLoader());
    }

    public static final Creator<EventContactChageSocket> CREATOR = new Creator<EventContactChageSocket>() {
        @Override
        public EventContactChageSocket createFromParcel(Parcel source) {
            return new EventContactChageSocket(source);
        }

        @Override
        public EventContactChageSocket[] newArray(int size) {
            return new EventContactChageSocket[size];
        }
    };
}
