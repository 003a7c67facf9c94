/*
 * Parcelable event that wraps one HomeApp, written as a nested Parcelable and rebuilt with
 * HomeApp's class loader.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeApp;

public class EventInstallAppSuccess implements Parcelable {
    public HomeApp mHomeApp;

    public EventInstallAppSuccess(HomeApp homeApp) {
        mHomeApp = homeApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mHomeApp, flags);
    }

    protected EventInstallAppSuccess(Parcel in) {
        // The class loader lets the Parcel locate HomeApp's creator; a null HomeApp that was
        // written comes back as null.
        this.mHomeApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventInstallAppSuccess> CREATOR = new Parcelable.Creator<EventInstallAppSuccess>() {
        @Override
        public EventInstallAppSuccess createFromParcel(Parcel source) {
            return new EventInstallAppSuccess(source);
        }

        @Override
        public EventInstallAppSuccess[] newArray(int size) {
            return new EventInstallAppSuccess[size];
        }
    };
}
