/*
 * Wraps a list of Discussion objects together with a count from the same JSON and parcels both,
 * list first and count second, matching the read order in the Parcel constructor.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussionData implements Parcelable {
    @SerializedName("discussions")
    public ArrayList<Discussion> discussions;
    /**
     * Set independently of the list, since nothing here ties it to discussions.size().
     */
    @SerializedName("count")
    public int                   count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.discussions);
        dest.writeInt(this.count);
    }

    public DiscussionData() {
    }

    protected DiscussionData(Parcel in) {
        // Each element is rebuilt through Discussion.CREATOR, and a null list written out comes
        // back null.
        this.discussions = in.createTypedArrayList(Discussion.CREATOR);
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<DiscussionData> CREATOR = new Parcelable.Creator<DiscussionData>() {
        @Override
        public DiscussionData createFromParcel(Parcel source) {
            return new DiscussionData(source);
        }

        @Override
        public DiscussionData[] newArray(int size) {
            return new DiscussionData[size];
        }
    };
}
