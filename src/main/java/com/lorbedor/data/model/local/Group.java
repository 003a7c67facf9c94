/*
 * Represents a group record that extends BaseDbModel, is filled by Gson from JSON and is parcelled
 * between Android components. Groups sort by a cached initial derived from the group name through
 * PinYinUtil, with # placed last. updateInitial, getInitialUpperCase and compareTo each fill that
 * cache when they need it.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Group model.
 */
public class Group extends BaseDbModel implements Comparable<Group> {

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("en_group_name")
    public String enGroupName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("about")
    public String about;

    /**
     * Populated from the JSON key project_id, although the field is named companyId.
     */
    @SerializedName("project_id")
    public String companyId;

    @SerializedName("status")
    public int status;

    @SerializedName("initial")
    public String initial;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("isSelected")
    public boolean isSelected;

    /**
     * Recomputes initial from groupName, falling back to enGroupName when groupName is empty. If
     * both are empty, the previous initial is kept unchanged.
     */
    public void updateInitial() {
        if (!TextUtils.isEmpty(groupName)) {
            initial = PinYinUtil.getInitial(groupName);
        } else if (!TextUtils.isEmpty(enGroupName)) {
            initial = PinYinUtil.getInitial(enGroupName);
        }
    }

    /**
     * Source-only constants for group operation outcomes; no constant uses the value 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GroupOperationType.CLOSED, GroupOperationType.DISSOLVED, GroupOperationType.EXITED})
    public @interface GroupOperationType {
        int CLOSED = 0;
        int DISSOLVED = 2;
        int EXITED = 3;
    }

    public Group() {
    }

    /**
     * Reads the BaseDbModel state first, then these fields in the same order writeToParcel writes
     * them.
     */
    protected Group(Parcel in) {
        super(in);
        groupId = in.readString();
        groupName = in.readString();
        enGroupName = in.readString();
        avatar = in.readString();
        about = in.readString();
        companyId = in.readString();
        status = in.readInt();
        initial = in.readString();
        companyName = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(enGroupName);
        dest.writeString(avatar);
        dest.writeString(about);
        dest.writeString(companyId);
        dest.writeInt(status);
        dest.writeString(initial);
        dest.writeString(companyName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Fills initial from groupName only when it is empty, then caches it so later calls skip
     * PinYinUtil. Unlike updateInitial, this method never consults enGroupName.
     */
    public String getInitialUpperCase() {
        if(TextUtils.isEmpty(initial)){
            initial = PinYinUtil.getInitial(groupName);
        }
        return initial.toUpperCase();
    }

    /**
     * Fills missing initials on both groups as a side effect, then compares only the initials. Two
     * groups with the same initial compare equal and keep their relative order under a stable
     * sort. For example, B against A gives a positive value, # against A gives 1, and A against #
     * gives -1.
     */
    @Override
    public int compareTo(@NonNull Group another) {
        if(TextUtils.isEmpty(initial)){
            initial = PinYinUtil.getInitial(groupName);
        }
        if(TextUtils.isEmpty(another.initial)){
            another.initial = PinYinUtil.getInitial(another.groupName);
        }
        // "#" sorts after all other initials
        if (TextUtils.isEmpty(initial) || TextUtils.isEmpty(another.initial) || initial.equals(another.initial)) {
            // If either initial is still empty, the result is also 0, so such a group is never
            // ordered against another.
            return 0;
        } else if ("#".equals(initial)) {
            return 1;
        } else if ("#".equals(another.initial)) {
            return -1;
        } else {
            return initial.compareTo(another.initial);
        }
    }

}
