/*
 * Holds a work site id and name that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same two strings in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyWorkSite implements Parcelable {
    @SerializedName("work_site_id")
    public String work_site_id;
    @SerializedName("work_site_name")
    public String work_site_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.work_site_id);
        dest.writeString(this.work_site_name);
    }

    public CompanyWorkSite() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so the id is read before the name.
     */
    protected CompanyWorkSite(Parcel in) {
        this.work_site_id = in.readString();
        this.work_site_name = in.readString();
    }

    public static final Creator<CompanyWorkSite> CREATOR = new Creator<CompanyWorkSite>() {
        @Override
        public CompanyWorkSite createFromParcel(Parcel source) {
            return new CompanyWorkSite(source);
        }

        @Override
        public CompanyWorkSite[] newArray(int size) {
            return new CompanyWorkSite[size];
        }
    };
}
