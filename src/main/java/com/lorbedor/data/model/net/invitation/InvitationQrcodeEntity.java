/*
 * Holds invitation data keyed by a source id and name, a creator account, a token and the JSON
 * object "project". Gson fills it through the @SerializedName keys, and it travels between
 * components as a Parcelable. The Parcel constructor reads the six fields in the same order
 * writeToParcel writes them, because a mismatch would shift every later value.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class InvitationQrcodeEntity implements Parcelable {
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("source_name")
    public String sourceName;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("token")
    public String token;
    /**
     * The JSON key "project" is bound to a Company object, so renaming this field does not change
     * what is read from JSON.
     */
    @SerializedName("project")
    public Company mCompany;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.fromType);
        // writeParcelable records the concrete class name before the object and writes a null
        // account as a null marker. The constructor reads both back using the matching class
        // loader.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeString(this.token);
        dest.writeParcelable(this.mCompany, flags);
    }

    public InvitationQrcodeEntity() {
    }

    protected InvitationQrcodeEntity(Parcel in) {
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.fromType = in.readInt();
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.token = in.readString();
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
    }

    public static final Creator<InvitationQrcodeEntity> CREATOR = new Creator<InvitationQrcodeEntity>() {
        @Override
        public InvitationQrcodeEntity createFromParcel(Parcel source) {
            return new InvitationQrcodeEntity(source);
        }

        @Override
        public InvitationQrcodeEntity[] newArray(int size) {
            return new InvitationQrcodeEntity[size];
        }
    };
}
