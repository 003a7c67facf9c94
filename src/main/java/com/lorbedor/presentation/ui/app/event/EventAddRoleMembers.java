/*
 * Carries an app id and an AppRole as a Parcelable event object. writeToParcel writes the id and
 * then the role, and the Parcel constructor reads them back in that order, so the two must change
 * together. The role is rebuilt with AppRole's class loader so its creator can be found.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventAddRoleMembers implements Parcelable {
    public String appId;
    public AppRole mAppRole;

    public EventAddRoleMembers(String appId, AppRole appRole) {
        this.appId = appId;
        mAppRole = appRole;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeParcelable(this.mAppRole, flags);
    }

    protected EventAddRoleMembers(Parcel in) {
        this.appId = in.readString();
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventAddRoleMembers> CREATOR = new Parcelable.Creator<EventAddRoleMembers>() {
        @Override
        public EventAddRoleMembers createFromParcel(Parcel source) {
            return new EventAddRoleMembers(source);
        }

        @Override
        public EventAddRoleMembers[] newArray(int size) {
            return new EventAddRoleMembers[size];
        }
    };
}
