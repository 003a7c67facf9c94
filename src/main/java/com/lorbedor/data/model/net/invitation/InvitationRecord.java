/*
 * Holds one account's id, full name, avatar and membership flag, read from JSON by the
 * @SerializedName keys and parcelled in a fixed order.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvitationRecord implements Parcelable {

    @SerializedName("account_id")
    public String accountId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * This is a boxed Boolean, so an absent is_member value stays null instead of defaulting to
     * false.
     */
    @SerializedName("is_member")
    public Boolean isMember;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
        // writeValue tags the value with its type, which lets readValue in the constructor restore
        // true, false or null. A primitive writeByte could not carry null.
        dest.writeValue(this.isMember);
    }

    public InvitationRecord() {
    }

    protected InvitationRecord(Parcel in) {
        this.accountId = in.readString();
        this.fullName = in.readString();
        this.avatar = in.readString();
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvitationRecord> CREATOR = new Parcelable.Creator<InvitationRecord>() {
        @Override
        public InvitationRecord createFromParcel(Parcel source) {
            return new InvitationRecord(source);
        }

        @Override
        public InvitationRecord[] newArray(int size) {
            return new InvitationRecord[size];
        }
    };
}
