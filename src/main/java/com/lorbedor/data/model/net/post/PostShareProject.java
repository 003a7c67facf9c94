/*
 * Carries a project's status, id and company name, mapped from JSON by Gson and passed as a
 * Parcelable. It has the same three fields as PostProject, without the group list. The field order
 * in writeToParcel and the Parcel constructor must match.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostShareProject implements Parcelable {

    @SerializedName("project_status")
    public int projectStatus;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("company_name")
    public String companyName;

    public PostShareProject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one int, then two strings; PostShareProject(Parcel) reads them back in this order,
     * and null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
    }

    protected PostShareProject(Parcel in) {
        this.projectStatus = in.readInt();
        this.projectId = in.readString();
        this.companyName = in.readString();
    }

    /**
     * Android uses this to rebuild instances and allocate arrays of them.
     */
    public static final Parcelable.Creator<PostShareProject> CREATOR = new Parcelable.Creator<PostShareProject>() {
        @Override
        public PostShareProject createFromParcel(Parcel source) {return new PostShareProject(source);}

        @Override
        public PostShareProject[] newArray(int size) {return new PostShareProject[size];}
    };
}
