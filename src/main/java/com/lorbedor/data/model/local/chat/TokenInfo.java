/*
 * Wraps the single token string that Gson reads from the "token" key, and is Parcelable so it can
 * be passed between Android components. writeToParcel writes the string, and the Parcel
 * constructor, reached through CREATOR, reads it back.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The token part of the chat debug information.
 */
public class TokenInfo implements Parcelable {
    @SerializedName("token")
    public String token;

    public TokenInfo() {
    }

    /**
     * A null token written by writeString reads back as null.
     */
    protected TokenInfo(Parcel in) {
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel source) {
            return new TokenInfo(source);
        }

        @Override
        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };
}
