/*
 * Carries a list of AppSection items plus an app id through a Parcel. writeToParcel writes the
 * list as a typed list and then the id. CREATOR calls the protected constructor, which rebuilds
 * the list with AppSection.CREATOR before reading the id.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppSection;

import java.util.ArrayList;

public class EventUpdateWorkSheetShowhideStatus implements Parcelable {

    public ArrayList<AppSection> mNewDataList;
    public String appId;

    public EventUpdateWorkSheetShowhideStatus(ArrayList<AppSection> data, String appId) {
        mNewDataList = data;
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list stores only item contents, not class names. A null list is written as
        // length -1.
        dest.writeTypedList(this.mNewDataList);
        dest.writeString(this.appId);
    }

    protected EventUpdateWorkSheetShowhideStatus(Parcel in) {
        // Returns null when the written length was -1, so mNewDataList can come back null. Each
        // element is rebuilt by AppSection.CREATOR.
        this.mNewDataList = in.createTypedArrayList(AppSection.CREATOR);
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateWorkSheetShowhideStatus> CREATOR = new Parcelable.Creator<EventUpdateWorkSheetShowhideStatus>() {
        @Override
        public EventUpdateWorkSheetShowhideStatus createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetShowhideStatus(source);
        }

        @Override
        public EventUpdateWorkSheetShowhideStatus[] newArray(int size) {
            return new EventUpdateWorkSheetShowhideStatus[size];
        }
    };
}
