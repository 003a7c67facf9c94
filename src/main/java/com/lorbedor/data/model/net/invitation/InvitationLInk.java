/*
 * Wraps a single link string, read from the JSON key "link" and parcelled as one string. It also
 * declares two sets of int constants whose @IntDef annotations let lint check int arguments
 * against them.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InvitationLInk implements Parcelable {

    /**
     * SOURCE retention means this annotation exists only for compile-time checks. At run time the
     * values are plain ints, so other numbers can still be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({InviteType.FRIEND, InviteType.GROUP, InviteType.TASK,
            InviteType.KNOWLEDGE, InviteType.NETWORK, InviteType.SCHEDULE,
            InviteType.PROJECT})
    public @interface InviteType {
        int FRIEND = 0;
        int GROUP = 1;
        int TASK = 2;
        int KNOWLEDGE = 3;
        int NETWORK = 4;
        int SCHEDULE = 5;
        int PROJECT = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LinkType.WEIXIN, LinkType.QQ, LinkType.LINK, LinkType.QRCODE})
    public @interface LinkType {
        // These values start at 1, unlike InviteType, which starts at 0.
        int WEIXIN = 1;
        int QQ = 2;
        int LINK = 3;
        int QRCODE = 4;
    }

    @SerializedName("link")
    public String link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only link is written, so the Parcel constructor reads back exactly one string.
        dest.writeString(this.link);
    }

    public InvitationLInk() {
    }

    protected InvitationLInk(Parcel in) {
        this.link = in.readString();
    }

    public static final Parcelable.Creator<InvitationLInk> CREATOR = new Parcelable.Creator<InvitationLInk>() {
        @Override
        public InvitationLInk createFromParcel(Parcel source) {
            return new InvitationLInk(source);
        }

        @Override
        public InvitationLInk[] newArray(int size) {
            return new InvitationLInk[size];
        }
    };
}
