/*
 * Describes one chat party, a user or a group, by id, name, logo, status and avatar, filled by
 * Gson from the annotated keys. It extends DBFlow's BaseModel and can be copied with clone. It
 * travels between components as a Parcel through writeToParcel, the Parcel constructor and
 * CREATOR.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The sender or receiver of a chat message: a user or a group.
 */
public class SessionUser extends BaseModel implements Parcelable, Cloneable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String logo;

    @SerializedName("status")
    public int status;

    @SerializedName("avatar")
    public String avatar;

    public SessionUser() {
    }

    protected SessionUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.status = in.readInt();
        this.avatar = in.readString();
    }

    /**
     * Object.clone makes a shallow field-by-field copy, so the copy holds the same String
     * references as the original. Assigning a field on one of them afterwards does not change the
     * other.
     */
    @Override
    public SessionUser clone() {
        try {
            return (SessionUser) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable, so the checked exception is
            // turned into an error.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.status);
        dest.writeString(this.avatar);
    }

    public static final Creator<SessionUser> CREATOR = new Creator<SessionUser>() {
        @Override
        public SessionUser createFromParcel(Parcel source) {
            return new SessionUser(source);
        }

        @Override
        public SessionUser[] newArray(int size) {
            return new SessionUser[size];
        }
    };
}
