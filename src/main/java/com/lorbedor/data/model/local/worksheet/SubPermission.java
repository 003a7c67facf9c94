/*
 * One selectable option inside a PermissionType. Gson fills the server fields, and hasPermission
 * is a local flag that also travels through Parcel. All ten fields cross Parcel as a fixed
 * sequence of bytes, strings and ints. The two-argument constructor builds local options with only
 * an id and a name, as PermissionType and SummaryRole do for defaults.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubPermission implements Parcelable {


    public static final Creator<SubPermission> CREATOR = new Creator<SubPermission>() {
        @Override
        public SubPermission createFromParcel(Parcel source) {
            return new SubPermission(source);
        }

        @Override
        public SubPermission[] newArray(int size) {
            return new SubPermission[size];
        }
    };
    /**
     * isTypeAdmin : true
     * description : editable
     * permissionName : editable
     * permissionId : 302100
     * typeName : edit
     * typeId : 302
     * parentId : 0
     * orderId : 0
     * entityType : 3
     */

    @SerializedName("isTypeAdmin")
    public boolean isTypeAdmin;
    @SerializedName("description")
    public String description;
    @SerializedName("permissionName")
    public String permissionName;
    /**
     * Compared against PermissionType.PermissionId constants and against the granted-id list in
     * PermissionType.getTypePermissionId.
     */
    @SerializedName("permissionId")
    public int permissionId;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("orderId")
    public int orderId;
    @SerializedName("entityType")
    public int entityType;

    //自定义字段

    public boolean hasPermission;

    public SubPermission() {
    }

    /**
     * Every other field keeps its default: false, 0 or null. Callers in this package pass
     * PermissionId values, with either empty or fixed names.
     */
    public SubPermission(int permissionId, String permissionName) {
        this.permissionId = permissionId;
        this.permissionName = permissionName;
    }

    /**
     * Reads in the same order writeToParcel writes; both booleans travel as bytes, and nonzero
     * reads as true.
     */
    protected SubPermission(Parcel in) {
        isTypeAdmin = in.readByte() != 0;
        description = in.readString();
        permissionName = in.readString();
        permissionId = in.readInt();
        typeName = in.readString();
        typeId = in.readInt();
        parentId = in.readInt();
        orderId = in.readInt();
        entityType = in.readInt();
        // hasPermission is the last value in the parcel, matching its position at the end of
        // writeToParcel.
        hasPermission = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isTypeAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(description);
        dest.writeString(permissionName);
        dest.writeInt(permissionId);
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeInt(parentId);
        dest.writeInt(orderId);
        dest.writeInt(entityType);
        dest.writeByte(hasPermission ? (byte) 1 : (byte) 0);
    }
}
