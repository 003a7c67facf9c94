/*
 * Describes a member by account id, full name, avatar and integer status. Gson parses it, and it
 * travels through a Parcel as three strings followed by one int.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordListMemberEntity implements Parcelable {
    /**
     * alternate lets Gson accept either accountId or account_id; if both appear in one object, the
     * one that comes later in the JSON wins.
     */
    @SerializedName(value = "accountId", alternate = "account_id")
    public String mAccountId;
    @SerializedName(value = "fullname", alternate = "full_name")
    public String mFullname;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("status")
    public int mStatus;

    public RecordListMemberEntity() {

    }

    /**
     * The int is read last because writeToParcel writes it after the three strings; a mismatch
     * would misread the bytes.
     */
    protected RecordListMemberEntity(Parcel in) {
        this.mAccountId = in.readString();
        this.mFullname = in.readString();
        this.mAvatar = in.readString();
        this.mStatus = in.readInt();
    }

    public static final Creator<RecordListMemberEntity> CREATOR = new Creator<RecordListMemberEntity>() {
        @Override
        public RecordListMemberEntity createFromParcel(Parcel source) {
            return new RecordListMemberEntity(source);
        }

        @Override
        public RecordListMemberEntity[] newArray(int size) {
            return new RecordListMemberEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeString(this.mFullname);
        dest.writeString(this.mAvatar);
        dest.writeInt(this.mStatus);
    }
}
