/*
 * Holds one project as Gson decodes it from the server's JSON keys, and carries it between Android
 * components through Parcel. writeToParcel and the Parcel constructor walk the same fields in the
 * same order, which is not the declaration order. ProjectDetail extends this layout by appending
 * its own fields after it. equals and hashCode rest on folder_id alone, so hash sets and maps
 * merge projects that share a folder_id. hasAddMemberPermission reads the permission codes
 * declared in ProjectDetail.Permission.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Project implements Parcelable {

    @SerializedName("project_id")
    public String project_id;
    @SerializedName("project_name")
    public String project_name;
    @SerializedName("folder_id")
    public String folder_id;
    @SerializedName("folder_name")
    public String folder_name;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("charge_user")
    public Contact charge_user;
    @SerializedName("archived")
    public boolean archived;//是否归档
    /**
     * Holds one of the Visibility codes. The IntDef is kept only in source, so lint checks
     * assignments, but any int still decodes from JSON or a Parcel.
     */
    @Visibility
    @SerializedName("visibility")
    public int visibility;
    @SerializedName("is_top")
    public boolean is_top;
    @SerializedName("is_member")
    public boolean is_member;
    /**
     * Uses the Permission codes declared on the subclass ProjectDetail, so both classes share one
     * code table.
     */
    @ProjectDetail.Permission
    @SerializedName("permission")
    public int permission;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Visibility.PRIVATE,
            Visibility.GROUP,
            Visibility.ALL
    })
    public @interface Visibility {

        int PRIVATE = 0;//私密的
        int GROUP = 1;//指定分组可见
        int ALL = 2;//公开
    }

    @Override
    public boolean equals(Object o) {
        // Two projects count as equal when their folder_id matches, not project_id; two null
        // folder_ids also compare equal. hashCode is overridden to match.
        return o != null
                && o instanceof Project
                && TextUtils.equals(folder_id, ((Project) o).folder_id);
    }

    @Override
    public int hashCode() {
        // A null folder_id hashes to 0, which matches equals, where two null folder_ids count as
        // equal.
        return folder_id != null ? folder_id.hashCode() : 0;
    }

    //项目管理员或者项目负责人  有添加成员权限
    public boolean hasAddMemberPermission(){
        // True only for codes 8 and 5. A plain member (6) or a project seen through a visible
        // group (9) gets false.
        return permission == ProjectDetail.Permission.PROJECT_ADMINISTRATOR
                || permission == ProjectDetail.Permission.PROJECT_CHARGER;
    }

    public Project() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        // Booleans travel as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.is_top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visibility);
        dest.writeByte(this.is_member ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permission);
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.charge_user, flags);
        dest.writeByte((byte) (this.archived ? 1 : 0));
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order. Moving or adding a field on
     * one side only shifts every later read.
     */
    protected Project(Parcel in) {
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        this.is_top = in.readByte() != 0;
        this.visibility = in.readInt();
        this.is_member = in.readByte() != 0;
        this.permission = in.readInt();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.charge_user = in.readParcelable(Contact.class.getClassLoader());
        this.archived = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Project> CREATOR = new Parcelable.Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
