/*
 * Gson fills two approval counts from the JSON keys "1" and "2", and the object can pass through
 * Android Parcels.
 */
package com.lorbedor.data.model.net.approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 审批待办数量
 */
public class ApprovalTodoEntity implements Parcelable {

    /**
     * Stays 0 when the key "1" is absent.
     */
    @SerializedName("1")
    public int mTodoCount;      //待办
    @SerializedName("2")
    public int mMyApplyCount;   //我的申请

    public ApprovalTodoEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mMyApplyCount is written first, unlike the declaration order. The Parcel constructor
        // also reads it first, so both sides must change together.
        dest.writeInt(this.mMyApplyCount);
        dest.writeInt(this.mTodoCount);
    }

    protected ApprovalTodoEntity(Parcel in) {
        this.mMyApplyCount = in.readInt();
        this.mTodoCount = in.readInt();
    }

    public static final Creator<ApprovalTodoEntity> CREATOR = new Creator<ApprovalTodoEntity>() {
        @Override
        public ApprovalTodoEntity createFromParcel(Parcel source) {return new ApprovalTodoEntity(source);}

        @Override
        public ApprovalTodoEntity[] newArray(int size) {return new ApprovalTodoEntity[size];}
    };
}
