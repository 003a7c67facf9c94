/*
 * Summarises a worksheet role with its user count, role type and permission categories, parsed by
 * Gson and passed through Parcel. addDefaultPermission normalises the categories. When the list
 * does not hold exactly four entries, it is rebuilt in the order visible, edit, share, export,
 * with missing categories created. Then every edit, share and export category gets its not-allowed
 * option appended, so each call adds another one.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class SummaryRole implements Parcelable {


    public static final Creator<SummaryRole> CREATOR = new Creator<SummaryRole>() {
        @Override
        public SummaryRole createFromParcel(Parcel source) {
            return new SummaryRole(source);
        }

        @Override
        public SummaryRole[] newArray(int size) {
            return new SummaryRole[size];
        }
    };
    /**
     * roleName : 所有者
     * entityType : 3
     * userCount : 0
     * roleType : 2
     * permissionTypes : 可见、编辑、分享、导出四类权限（见PermissionType）
     */

    @SerializedName("roleName")
    public String roleName;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("userCount")
    public int userCount;
    @SerializedName("roleType")
    public int roleType;
    /**
     * Must be non-null before addDefaultPermission, which reads its size first.
     */
    @SerializedName("permissionTypes")
    public ArrayList<PermissionType> permissionTypes;

    public SummaryRole() {
    }

    /**
     * Reads in the same order writeToParcel writes. The list goes through readList and writeList,
     * which store each element with its class name rather than as a typed list.
     */
    protected SummaryRole(Parcel in) {
        roleName = in.readString();
        roleId = in.readString();
        projectId = in.readString();
        entityId = in.readString();
        entityType = in.readInt();
        userCount = in.readInt();
        roleType = in.readInt();
        // readList appends into an existing list, so the list is created first.
        permissionTypes = new ArrayList<>();
        in.readList(permissionTypes, PermissionType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
        dest.writeString(roleId);
        dest.writeString(projectId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeInt(userCount);
        dest.writeInt(roleType);
        dest.writeList(permissionTypes);
    }

    /**
     * Preconditions: permissionTypes is non-null, and each edit, share or export entry has a
     * non-null subPermissions list. For example, the input [visible, edit] gets share and export
     * added and is rebuilt as [visible, edit, share, export]. The new edit entry's options then
     * become [302101, 302100, 302102].
     */
    public void addDefaultPermission() {
        // Only the count is checked, so a list of exactly four entries is kept as it is even if it
        // holds duplicates or other type ids.
        if (permissionTypes.size() != 4) {
            //补充某些项目没有的权限
            boolean hasEdit = false;
            boolean hasShare = false;
            boolean hsaExport = false;
            // This first pass only looks for edit, share and export; a missing visible entry is
            // created later, before the rebuild.
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.EDIT:
                        hasEdit = true;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        hasShare = true;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        hsaExport = true;
                        break;
                }
            }
            // Each added category comes from PermissionType(int), so it already holds its MINE and
            // VISIBLE options.
            if (!hasEdit) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.EDIT));
            }
            if (!hasShare) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.SHARE));
            }
            if (!hsaExport) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.EXPORT));
            }
            // VISIBLE is added just before the rebuild when missing, so no slot is null.
            // If a typeId appears more than once, only the last one is kept.
            PermissionType TypeVisible = null;
            PermissionType typeEdit = null;
            PermissionType typeShare = null;
            PermissionType typeExport = null;
            //按照顺序排列 VIsible edit share export
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.VISIBLE:
                        TypeVisible = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EDIT:
                        typeEdit = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        typeShare = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        typeExport = permissionType;
                        break;
                }
            }
            if (TypeVisible == null) {
                TypeVisible = new PermissionType(PermissionType.PermissionTypeId.VISIBLE);
            }
            // After the clear, exactly four entries are added, in the fixed order that callers can
            // index.
            permissionTypes.clear();
            permissionTypes.add(TypeVisible);
            permissionTypes.add(typeEdit);
            permissionTypes.add(typeShare);
            permissionTypes.add(typeExport);
        }
        //保证permission都有默认值，不可编辑、不可分享、不可导出
        for (PermissionType permissionType : permissionTypes) {
            switch (permissionType.typeId) {
                case PermissionType.PermissionTypeId.EDIT:
                    SubPermission subPermission = new SubPermission(PermissionType.PermissionId.EDIT_NOT, "不可编辑");
                    permissionType.subPermissions.add(subPermission);
                    break;
                case PermissionType.PermissionTypeId.SHARE:
                    subPermission = new SubPermission(PermissionType.PermissionId.SHARE_NOT, "不可分享");
                    permissionType.subPermissions.add(subPermission);
                    break;
                case PermissionType.PermissionTypeId.EXPORT:
                    subPermission = new SubPermission(PermissionType.PermissionId.EXPORT_NOT, "不可导出");
                    permissionType.subPermissions.add(subPermission);
                    break;
            }
        }
    }

    /**
     * Source-only constants for the roleType field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int ADMIN = 2;
        int NORMAL = 3;
        int NOTICE = 5;
    }
}
