/*
 * Groups one project's name, type, total and HomeApp list, filled by Gson and passed between
 * components as a Parcelable. isHidden is local-only state that still travels in the parcel.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeProjectApps implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectTypeName")
    public String projectTypeName;
    @SerializedName("porjectTotal")
    public int porjectTotal;
    @SerializedName("projectApps")
    public ArrayList<HomeApp> projectApps;
    @SerializedName("hasApps")
    public boolean hasApps;
    public boolean isHidden;

    public HomeProjectApps() {
    }

    /**
     * Must read in the same order that writeToParcel writes; the app list is rebuilt with
     * HomeApp.CREATOR, so each entry goes through HomeApp's own parcel format.
     */
    protected HomeProjectApps(Parcel in) {
        projectId = in.readString();
        projectName = in.readString();
        projectTypeName = in.readString();
        porjectTotal = in.readInt();
        projectApps = in.createTypedArrayList(HomeApp.CREATOR);
        hasApps = in.readByte() != 0;
        isHidden = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(projectName);
        dest.writeString(projectTypeName);
        dest.writeInt(porjectTotal);
        // A null list is written as a marker and comes back as null, not as an empty list, when
        // createTypedArrayList reads it.
        dest.writeTypedList(projectApps);
        dest.writeByte((byte) (hasApps ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
    }

    public static final Creator<HomeProjectApps> CREATOR = new Creator<HomeProjectApps>() {
        @Override
        public HomeProjectApps createFromParcel(Parcel source) {
            return new HomeProjectApps(source);
        }

        @Override
        public HomeProjectApps[] newArray(int size) {
            return new HomeProjectApps[size];
        }
    };
}
