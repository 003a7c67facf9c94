/*
 * Holds a project's status, id, company name and list of PostGroup entries, filled by Gson and
 * passed as a Parcelable. The groups list is parcelled through PostGroup.CREATOR, so each group's
 * own field order sits inside this one. Status names the int values that projectStatus takes here
 * and in PostGroup.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PostProject implements Parcelable {

    @SerializedName("project_status")
    public int projectStatus;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("groups")
    public List<PostGroup> groups;

    /**
     * With SOURCE retention the annotation is dropped at compile time, and only the int constants
     * remain for code to compare against projectStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

        /** 试用 */
        int TRIAL = 0;
        /** 已开通，未使用 */
        int WAIT_OPEN = 1;
        /** 使用中 */
        int USING = 2;
        /** 等待充值 */
        int WAIT_CHARGE = 3;
        /** 已取消 */
        int CANCEL = 4;
    }

    public PostProject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList accepts a null list and createTypedArrayList then returns null, so a missing
     * groups list comes back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
        dest.writeTypedList(groups);
    }

    /**
     * Reads in the order written: the status int, two strings, then the typed list of groups.
     */
    protected PostProject(Parcel in) {
        this.projectStatus = in.readInt();
        this.projectId = in.readString();
        this.companyName = in.readString();
        this.groups = in.createTypedArrayList(PostGroup.CREATOR);
    }

    public static final Parcelable.Creator<PostProject> CREATOR = new Parcelable.Creator<PostProject>() {
        @Override
        public PostProject createFromParcel(Parcel source) {return new PostProject(source);}

        @Override
        public PostProject[] newArray(int size) {return new PostProject[size];}
    };
}
