/*
 * An entry for a member used in filters. Gson maps the JSON key id to contactId, along with name
 * and avatar, and the entry passes through Parcel as three strings in that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetFilterMember implements Parcelable {


    public static final Creator<WorkSheetFilterMember> CREATOR = new Creator<WorkSheetFilterMember>() {
        @Override
        public WorkSheetFilterMember createFromParcel(Parcel source) {
            return new WorkSheetFilterMember(source);
        }

        @Override
        public WorkSheetFilterMember[] newArray(int size) {
            return new WorkSheetFilterMember[size];
        }
    };

    @SerializedName("id")
    public String contactId;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;

    public WorkSheetFilterMember() {
    }

    /**
     * Reads contactId, name, avatar in the order writeToParcel writes them; null strings survive
     * the round trip.
     */
    protected WorkSheetFilterMember(Parcel in) {
        contactId = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(name);
        dest.writeString(avatar);
    }
}
