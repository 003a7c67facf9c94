/*
 * Describes one member: account, role and origin identifiers, three int codes and a nested
 * Contact, which Gson maps from JSON keys of the same names. writeToParcel writes the strings
 * first, then the three ints, then the Contact, and the Parcel constructor reads them back in that
 * same sequence.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorksheetMember implements Parcelable {

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("roleId")
    public String roleId;

    @SerializedName("roleName")
    public String roleName;

    @SerializedName("originId")
    public String originId;

    @SerializedName("originType")
    public int originType;
    @SerializedName("status")
    public int status;

    @SerializedName("roleType")
    public int roleType;

    @SerializedName("account")
    public Contact account;

    public WorksheetMember() {
    }

    protected WorksheetMember(Parcel in) {
        this.accountId = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.originId = in.readString();
        this.originType = in.readInt();
        this.status = in.readInt();
        this.roleType = in.readInt();
        // Contact travels as a nested Parcelable, so its class loader is passed to locate its
        // CREATOR. A null account round-trips as null.
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<WorksheetMember> CREATOR = new Creator<WorksheetMember>() {
        @Override
        public WorksheetMember createFromParcel(Parcel in) {
            return new WorksheetMember(in);
        }

        @Override
        public WorksheetMember[] newArray(int size) {
            return new WorksheetMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(originId);
        dest.writeInt(originType);
        dest.writeInt(status);
        dest.writeInt(roleType);
        dest.writeParcelable(account, flags);
    }

    /**
     * Source retention keeps this annotation out of the class files. Its int constants, 0 for
     * WORK_SHEET and 2 for APK, stay usable as compile-time values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OriginType {
        int WORK_SHEET = 0;
        int APK = 2;
    }
}
