/*
 * Holds two lists of working members decoded from JSON: those currently working with the user and
 * those who do so frequently. For a Parcel, both lists are written as typed lists in that order
 * and rebuilt with TaskWorkingMember.CREATOR, so each entry keeps its Contact data and subordinate
 * flag.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamWorkMemberCollection implements Parcelable{

    @SerializedName("members_working_with_me")
    public List<TaskWorkingMember> mTaskWorkingMembers;

    @SerializedName("members_frequently_working_with_me")
    public List<TaskWorkingMember> mMembersFrequentlyWorkingWithMe;

    public TeamWorkMemberCollection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mTaskWorkingMembers);
        dest.writeTypedList(this.mMembersFrequentlyWorkingWithMe);
    }

    /**
     * Each list is rebuilt as a new ArrayList of TaskWorkingMember, read in the same order as it
     * was written.
     */
    protected TeamWorkMemberCollection(Parcel in) {
        this.mTaskWorkingMembers = in.createTypedArrayList(TaskWorkingMember.CREATOR);
        this.mMembersFrequentlyWorkingWithMe = in.createTypedArrayList(TaskWorkingMember.CREATOR);
    }

    public static final Parcelable.Creator<TeamWorkMemberCollection> CREATOR = new Parcelable.Creator<TeamWorkMemberCollection>() {
        @Override
        public TeamWorkMemberCollection createFromParcel(Parcel source) {
            return new TeamWorkMemberCollection(source);
        }

        @Override
        public TeamWorkMemberCollection[] newArray(int size) {
            return new TeamWorkMemberCollection[size];
        }
    };
}
