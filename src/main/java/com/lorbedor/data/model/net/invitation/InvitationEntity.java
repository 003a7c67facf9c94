/*
 * Holds one invitation record that Gson fills from JSON through the @SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel carries no field names. CREATOR
 * connects the constructor to the framework, and equality and hashing rest only on the token.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.Date;

public class InvitationEntity implements Parcelable {

    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("token")
    public String token;
    @SerializedName("invite_link")
    public String inviteLink;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("link_type")
    public int linkType;
    @SerializedName("dead_time")
    public Date deadTime;
    @SerializedName("create_time")
    public Date createTime;
    @SerializedName("update_time")
    public Date updateTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeInt(this.fromType);
        dest.writeString(this.token);
        dest.writeString(this.inviteLink);
        dest.writeString(this.projectId);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.linkType);
        // Dates are flattened to epoch milliseconds, with -1 standing for null. The Parcel
        // constructor turns -1 back into null, so a Date whose millisecond value is exactly -1
        // also comes back as null.
        dest.writeLong(this.deadTime != null ? this.deadTime.getTime() : -1);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
    }

    public InvitationEntity() {
    }

    protected InvitationEntity(Parcel in) {
        this.sourceId = in.readString();
        this.fromType = in.readInt();
        this.token = in.readString();
        this.inviteLink = in.readString();
        this.projectId = in.readString();
        // The Contact class loader is passed so the framework can find the concrete Parcelable
        // class that writeParcelable recorded.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.linkType = in.readInt();
        long tmpDeadTime = in.readLong();
        this.deadTime = tmpDeadTime == -1 ? null : new Date(tmpDeadTime);
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
    }

    public static final Parcelable.Creator<InvitationEntity> CREATOR = new Parcelable.Creator<InvitationEntity>() {
        @Override
        public InvitationEntity createFromParcel(Parcel source) {
            return new InvitationEntity(source);
        }

        @Override
        public InvitationEntity[] newArray(int size) {
            return new InvitationEntity[size];
        }
    };

    /**
     * A non-empty token gives the token's hash, which matches equals. A null or empty token falls
     * back to the identity hash, and this does not conflict with equals because equals returns
     * false whenever this token is empty.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(token)) {
            return token.hashCode();
        }

        return super.hashCode();
    }


    @Override
    public boolean equals(Object other) {
        // Two invitations are equal only when both tokens are non-empty and identical. Every other
        // field, including sourceId and the dates, is ignored, and any argument that is not an
        // InvitationEntity, null included, gives false.
        if (other instanceof InvitationEntity) {
            return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(((InvitationEntity) other).token)
                    && token.equals(((InvitationEntity) other).token);
        }

        return false;
    }
}
