/*
 * Holds one email-verification record that Gson parses from capitalised JSON keys, including the
 * verified flag, the bind state and whether an email must be filled in. It is passed between
 * Android components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailVerfyData implements Parcelable {


    /**
     * AutoId : 2604814
     * IsVerify : true
     * CreateTime : /Date(1508466047730)/
     * ProjectId : 00000000-0000-0000-0000-000000000000
     * UserId : 00000000-0000-0000-0000-000000000000
     * State : BindType_CompanyMail
     * IsMustFillEmail : false
     */

    @SerializedName("AutoId")
    public int autoId;

    @SerializedName("Email")
    public String email;

    @SerializedName("IsVerify")
    public boolean isverify;

    /**
     * Kept as the raw string from JSON; nothing here parses it into a date.
     */
    @SerializedName("CreateTime")
    public String createtime;

    @SerializedName("AccountId")
    public String accountid;

    @SerializedName("ProjectId")
    public String projectid;

    @SerializedName("UserId")
    public String userid;

    @SerializedName("State")
    public String state;

    @SerializedName("IsMustFillEmail")
    public boolean ismustfillemail;



    public EmailVerfyData(){}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout, with each boolean stored as a single 1 or 0
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoId);
        dest.writeString(this.email);
        dest.writeByte(this.isverify ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        dest.writeString(this.accountid);
        dest.writeString(this.projectid);
        dest.writeString(this.userid);
        dest.writeString(this.state);
        dest.writeByte(this.ismustfillemail ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in the writeToParcel order; any mismatch shifts every later value.
     */
    protected EmailVerfyData(Parcel in) {
        this.autoId = in.readInt();
        this.email = in.readString();
        this.isverify = in.readByte() != 0;
        this.createtime = in.readString();
        this.accountid = in.readString();
        this.projectid = in.readString();
        this.userid = in.readString();
        this.state = in.readString();
        this.ismustfillemail = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EmailVerfyData> CREATOR = new Parcelable.Creator<EmailVerfyData>() {
        @Override
        public EmailVerfyData createFromParcel(Parcel source) {
            return new EmailVerfyData(source);
        }

        @Override
        public EmailVerfyData[] newArray(int size) {
            return new EmailVerfyData[size];
        }
    };
}
