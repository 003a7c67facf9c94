/*
 * Holds a response code and a country string as a Parcelable so they can travel in a Bundle or
 * Intent. writeToParcel writes code then country, and the Parcel constructor must read them back
 * in that same order.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWxLoginResp implements Parcelable {
    public String code;
    public String country;

    public EventWxLoginResp(String code, String country) {
        this.code = code;
        this.country = country;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.country);
    }

    public static final Parcelable.Creator<EventWxLoginResp> CREATOR = new Parcelable.Creator<EventWxLoginResp>() {
        @Override
        public EventWxLoginResp createFromParcel(Parcel source) {return new EventWxLoginResp(source);}

        @Override
        public EventWxLoginResp[] newArray(int size) {return new EventWxLoginResp[size];}
    };

    /**
     * Reads fields in the order writeToParcel wrote them; swapping the two reads would exchange
     * code and country.
     */
    protected EventWxLoginResp(Parcel in) {
        this.code = in.readString();
        this.country = in.readString();
    }
}
