/*
 * One page of members for a role: the page index, the total count allCount, the role id and name,
 * and the Contact list Gson reads from the key list into members. It passes through Parcel as two
 * ints, two strings and a typed list, in that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetMember implements Parcelable {
    public static final Creator<WorkSheetMember> CREATOR = new Creator<WorkSheetMember>() {
        @Override
        public WorkSheetMember createFromParcel(Parcel source) {
            return new WorkSheetMember(source);
        }

        @Override
        public WorkSheetMember[] newArray(int size) {
            return new WorkSheetMember[size];
        }
    };
    /**
     * pageIndex : 1
     * allCount : 2
     * roleName : 所有者
     * list : 成员列表（Contact）
     */

    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("allCount")
    public int allCount;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("roleName")
    public String roleName;
    /**
     * The JSON key is list, but the Java field is members.
     */
    @SerializedName("list")
    public ArrayList<Contact> members;

    public WorkSheetMember() {
    }

    protected WorkSheetMember(Parcel in) {
        pageIndex = in.readInt();
        allCount = in.readInt();
        roleId = in.readString();
        roleName = in.readString();
        // Pairs with writeTypedList; a members list written as null reads back as null, not empty.
        members = in.createTypedArrayList(Contact.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(allCount);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeTypedList(members);
    }
}
