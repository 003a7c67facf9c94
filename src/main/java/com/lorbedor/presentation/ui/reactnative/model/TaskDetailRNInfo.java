/*
 * Bundles four strings (page, access token, server address and current account ID) into a
 * Parcelable so they can travel between Android components in an Intent or Bundle. The fields are
 * public and also have getter and setter pairs. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and Android rebuilds the object through CREATOR.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskDetailRNInfo implements Parcelable {

    public String page;
    public String accessToken;
    public String serverAddress;
    public String currentAccountID;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getCurrentAccountID() {
        return currentAccountID;
    }

    public void setCurrentAccountID(String currentAccountID) {
        this.currentAccountID = currentAccountID;
    }

    public TaskDetailRNInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (page, token, address, account) must match the read order in the
        // Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.page);
        dest.writeString(this.accessToken);
        dest.writeString(this.serverAddress);
        dest.writeString(this.currentAccountID);
    }

    /**
     * Reads back in the same order writeToParcel wrote; a field that was null when written comes
     * back as null.
     */
    protected TaskDetailRNInfo(Parcel in) {
        this.page = in.readString();
        this.accessToken = in.readString();
        this.serverAddress = in.readString();
        this.currentAccountID = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection to unparcel the
     * class; renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<TaskDetailRNInfo> CREATOR = new Parcelable.Creator<TaskDetailRNInfo>() {
        @Override
        public TaskDetailRNInfo createFromParcel(Parcel source) {
            return new TaskDetailRNInfo(source);
        }

        @Override
        public TaskDetailRNInfo[] newArray(int size) {
            return new TaskDetailRNInfo[size];
        }
    };
}
