/*
 * Holds three URLs from a company-creation response. Gson fills them by JSON key and Android
 * carries them as a Parcelable. toString prints all three.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyCreate implements Parcelable {

    @SerializedName("callback_url")
    public String callbackUrl;

    /**
     * Filled from the JSON key return_url.
     */
    @SerializedName("return_url")
    public String createUrl;

    @SerializedName("finish_url")
    public String finishUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createUrl);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.finishUrl);
    }

    public CompanyCreate() {
    }

    protected CompanyCreate(Parcel in) {
        this.createUrl = in.readString();
        this.callbackUrl = in.readString();
        this.finishUrl = in.readString();
    }

    public static final Parcelable.Creator<CompanyCreate> CREATOR = new Parcelable.Creator<CompanyCreate>() {
        @Override
        public CompanyCreate createFromParcel(Parcel source) {
            return new CompanyCreate(source);
        }

        @Override
        public CompanyCreate[] newArray(int size) {
            return new CompanyCreate[size];
        }
    };

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "CompanyCreate{" +
                "callbackUrl='" + callbackUrl + '\'' +
                ", createUrl='" + createUrl + '\'' +
                ", finishUrl='" + finishUrl + '\'' +
                '}';
    }
}
