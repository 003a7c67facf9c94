/*
 * Holds profile data that Gson fills from JSON keys of the same names: unionid, openid, nickname,
 * country, province, city, language, headimgurl and sex. Being Parcelable, the whole profile can
 * be handed between Android components.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxLoginInfo implements Parcelable {
    @SerializedName("unionid")
    public String unionid;

    @SerializedName("country")
    public String country;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("city")
    public String city;

    @SerializedName("province")
    public String province;

    @SerializedName("language")
    public String language;

    @SerializedName("headimgurl")
    public String headimgurl;

    /**
     * The only non-string field; it travels as an int in the Parcel.
     */
    @SerializedName("sex")
    public int sex;

    @SerializedName("openid")
    public String openid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is seven strings, then sex as an int, then openid. The Parcel constructor must
     * mirror it, because a Parcel stores values without names and one mismatch shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionid);
        dest.writeString(this.country);
        dest.writeString(this.nickname);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.language);
        dest.writeString(this.headimgurl);
        dest.writeInt(this.sex);
        dest.writeString(this.openid);
    }

    public WxLoginInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected WxLoginInfo(Parcel in) {
        this.unionid = in.readString();
        this.country = in.readString();
        this.nickname = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.language = in.readString();
        this.headimgurl = in.readString();
        this.sex = in.readInt();
        this.openid = in.readString();
    }

    public static final Parcelable.Creator<WxLoginInfo> CREATOR = new Parcelable.Creator<WxLoginInfo>() {
        @Override
        public WxLoginInfo createFromParcel(Parcel source) {
            return new WxLoginInfo(source);
        }

        @Override
        public WxLoginInfo[] newArray(int size) {
            return new WxLoginInfo[size];
        }
    };
}
