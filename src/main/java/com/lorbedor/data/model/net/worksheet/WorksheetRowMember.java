/*
 * Holds an account id and a full name for one member, and carries both through a Parcel, writing
 * and reading them in the same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorksheetRowMember implements Parcelable {

    public String accountId;
    public String fullname;

    public WorksheetRowMember(String accountId, String fullname) {
        this.accountId = accountId;
        this.fullname = fullname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
    }

    /**
     * Leaves accountId and fullname null.
     */
    public WorksheetRowMember() {
    }

    /**
     * Reads accountId before fullname, mirroring writeToParcel; changing the order in only one of
     * the two methods swaps the values.
     */
    protected WorksheetRowMember(Parcel in) {
        this.accountId = in.readString();
        this.fullname = in.readString();
    }

    /**
     * Rebuilds members from a Parcel; newArray returns an array whose slots are all null.
     */
    public static final Creator<WorksheetRowMember> CREATOR = new Creator<WorksheetRowMember>() {
        @Override
        public WorksheetRowMember createFromParcel(Parcel source) {
            return new WorksheetRowMember(source);
        }

        @Override
        public WorksheetRowMember[] newArray(int size) {
            return new WorksheetRowMember[size];
        }
    };
}
