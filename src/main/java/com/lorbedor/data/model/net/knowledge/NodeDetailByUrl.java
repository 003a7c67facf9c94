/*
 * Holds a root's id, name and project, a star flag, its creator and member contacts, a creation
 * time, a permission number and a company name, all read from JSON by the @SerializedName keys.
 * writeToParcel and the Parcel constructor share one fixed field order, and each side must change
 * with the other.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class NodeDetailByUrl implements Parcelable {
    @SerializedName("root_id")
    public String root_id;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("root_name")
    public String root_name;
    @SerializedName("star")
    public boolean star;
    @SerializedName("create_user")
    public Contact createUser;
    @SerializedName("member")
    public ArrayList<Contact> member;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("permission")
    public int permission;
    @SerializedName("company_name")
    public String company_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        // The boolean travels as a single byte, 1 or 0, and is read back as byte != 0.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createUser, flags);
        // writeTypedList writes the list size and then each Contact without its class name, so the
        // reading side must use Contact.CREATOR. A null list is written as -1 and comes back as
        // null from createTypedArrayList.
        dest.writeTypedList(this.member);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
    }

    public NodeDetailByUrl() {
    }

    protected NodeDetailByUrl(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        this.member = in.createTypedArrayList(Contact.CREATOR);
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
    }

    public static final Parcelable.Creator<NodeDetailByUrl> CREATOR = new Parcelable.Creator<NodeDetailByUrl>() {
        @Override
        public NodeDetailByUrl createFromParcel(Parcel source) {
            return new NodeDetailByUrl(source);
        }

        @Override
        public NodeDetailByUrl[] newArray(int size) {
            return new NodeDetailByUrl[size];
        }
    };
}
