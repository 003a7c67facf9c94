/*
 * Models one approval request for an app role, parsed by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order (id, app id, status, remark, creation time, member), or every later value is
 * read into the wrong field.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppApprovalRole implements Parcelable {
    /**
     * Status codes for the status field; with SOURCE retention the annotation only guides lint
     * checks and is gone at runtime, so status can still hold any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.Approvaling, Status.Accept, Status.Refuse})
    public @interface Status {
        int Approvaling = 1;

        int Accept = 2;

        int Refuse = 3;
    }

    @SerializedName("id")
    public String mId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("status")
    public int status; // 申请状态  1:审批中 2:已接受 3:已拒绝

    @SerializedName("remark")
    public String remark;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("accountInfo")
    public AppRole.AppRoleMember accountInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.appId);
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.accountInfo, flags);
    }

    public AppApprovalRole() {
    }

    protected AppApprovalRole(Parcel in) {
        this.mId = in.readString();
        this.appId = in.readString();
        this.status = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readString();
        // The member is a nested Parcelable, so its own class loader is passed to find its
        // CREATOR.
        this.accountInfo = in.readParcelable(AppRole.AppRoleMember.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppApprovalRole> CREATOR = new Parcelable.Creator<AppApprovalRole>() {
        @Override
        public AppApprovalRole createFromParcel(Parcel source) {
            return new AppApprovalRole(source);
        }

        @Override
        public AppApprovalRole[] newArray(int size) {
            return new AppApprovalRole[size];
        }
    };
}
