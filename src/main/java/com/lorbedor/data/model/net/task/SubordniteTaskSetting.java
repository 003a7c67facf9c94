/*
 * Describes one account's entry in a settings list, with its avatar, full name, a hidden flag and
 * a Type category code. It is read from JSON and carried through parcels.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubordniteTaskSetting implements Parcelable {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("hidden")
    public boolean hidden;
    /**
     * Meant to hold one of the Type codes. 0, the value on a new instance, is not among them.
     */
    @SerializedName("type")
    public int type;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int MYSELF = 1;
        int UNDEFINED = 2;
        int SUBORDINATE = 3;
        int ATTENTION = 4;
    }

    public SubordniteTaskSetting() {
    }


    public static final Creator<SubordniteTaskSetting> CREATOR = new Creator<SubordniteTaskSetting>() {
        @Override
        public SubordniteTaskSetting createFromParcel(Parcel source) {
            return new SubordniteTaskSetting(source);
        }

        @Override
        public SubordniteTaskSetting[] newArray(int size) {
            return new SubordniteTaskSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.avatar);
        dest.writeString(this.fullname);
        // The parcel order is type, then hidden, which reverses the field declarations. The Parcel
        // constructor reads in this same order, and a mismatch would misread the int.
        dest.writeInt(this.type);
        // hidden is stored as a byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    protected SubordniteTaskSetting(Parcel in) {
        this.accountId = in.readString();
        this.avatar = in.readString();
        this.fullname = in.readString();
        this.type = in.readInt();
        this.hidden = in.readByte() != 0;
    }
}
