/*
 * Carries a refreshed list of paths and an id, and can be passed through a Parcel.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventRefreshRecordCamerList implements Parcelable {

    public ArrayList<String> mNewList = new ArrayList<>();
    public String mId;

    /**
     * Leaves the list empty and the id null.
     */
    public EventRefreshRecordCamerList(){

    }

    protected EventRefreshRecordCamerList(Parcel in) {
        // Fields must be read in the order writeToParcel writes them: the list first, then the id.
        mNewList = in.createStringArrayList();
        mId = in.readString();
    }

    public EventRefreshRecordCamerList(ArrayList<String> newList, String id) {
        mNewList = newList;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mNewList);
        dest.writeString(mId);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<EventRefreshRecordCamerList> CREATOR = new Creator<EventRefreshRecordCamerList>() {
        @Override
        public EventRefreshRecordCamerList createFromParcel(Parcel in) {
            return new EventRefreshRecordCamerList(in);
        }

        @Override
        public EventRefreshRecordCamerList[] newArray(int size) {
            return new EventRefreshRecordCamerList[size];
        }
    };
}
