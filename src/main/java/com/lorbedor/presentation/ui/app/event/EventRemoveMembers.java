/*
 * Bundles an app id with an AppRole for Parcel transport. writeToParcel writes the id string first
 * and then the role as a nested Parcelable. The protected constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventRemoveMembers implements Parcelable {

    public String appId;
    public AppRole mAppRole;

    public EventRemoveMembers(String appId, AppRole appRole) {
        this.appId = appId;
        mAppRole = appRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        // A null role is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.mAppRole, flags);
    }

    protected EventRemoveMembers(Parcel in) {
        this.appId = in.readString();
        // The AppRole class loader is needed so the nested role's creator can be located when
        // unparcelling.
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventRemoveMembers> CREATOR = new Parcelable.Creator<EventRemoveMembers>() {
        @Override
        public EventRemoveMembers createFromParcel(Parcel source) {
            return new EventRemoveMembers(source);
        }

        @Override
        public EventRemoveMembers[] newArray(int size) {
            return new EventRemoveMembers[size];
        }
    };
}
