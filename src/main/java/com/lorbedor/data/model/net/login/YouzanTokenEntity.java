/*
 * Holds an access token and a cookie key/value pair parsed by Gson, and can pass them through a
 * Parcel.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YouzanTokenEntity implements Parcelable{

    /**
     * The Java names differ from the JSON keys, so SerializedName binds access_token, cookie_key
     * and cookie_value to these m-prefixed fields.
     */
    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("cookie_key")
    public String mCookieKey;

    @SerializedName("cookie_value")
    public String mCookieValue;

    public YouzanTokenEntity() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    protected YouzanTokenEntity(Parcel in) {
        mAccessToken = in.readString();
        mCookieKey = in.readString();
        mCookieValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccessToken);
        dest.writeString(this.mCookieKey);
        dest.writeString(this.mCookieValue);
    }

    /**
     * Creator resolves to Parcelable.Creator through the implemented interface.
     */
    public static final Creator<YouzanTokenEntity> CREATOR = new Creator<YouzanTokenEntity>() {
        @Override
        public YouzanTokenEntity createFromParcel(Parcel in) {
            return new YouzanTokenEntity(in);
        }

        @Override
        public YouzanTokenEntity[] newArray(int size) {
            return new YouzanTokenEntity[size];
        }
    };

}
