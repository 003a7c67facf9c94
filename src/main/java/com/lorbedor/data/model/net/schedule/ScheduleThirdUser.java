/*
 * A schedule member from another platform, read by Gson and parcelled as id, name and avatar in
 * that order; the IScheduleUser getters hand back the raw fields.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A schedule member from another platform, known by its id there.
 */
public class ScheduleThirdUser implements IScheduleUser, Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Returns the field as read, so null when the server sent no name.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public ScheduleThirdUser() {
    }

    /**
     * Order must match writeToParcel; id comes first even though the getters don't expose it.
     */
    protected ScheduleThirdUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    /**
     * Rebuilds members of this kind from a Parcel.
     */
    public static final Creator<ScheduleThirdUser> CREATOR = new Creator<ScheduleThirdUser>() {
        @Override
        public ScheduleThirdUser createFromParcel(Parcel source) {
            return new ScheduleThirdUser(source);
        }

        @Override
        public ScheduleThirdUser[] newArray(int size) {
            return new ScheduleThirdUser[size];
        }
    };
}
