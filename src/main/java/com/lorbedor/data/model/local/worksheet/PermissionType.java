/*
 * Models one permission category of a worksheet role (visible, edit, share or export), filled by
 * Gson from JSON and passed between Android components through Parcel. Each category carries its
 * typeId and a list of SubPermission options. The int constructor seeds default options for a
 * category. getTypePermissionId picks the option that is granted out of a list of permission ids,
 * and getTypePermissionName turns the typePermissionId field into a display label. Every
 * PermissionId value is its PermissionTypeId times 1000 plus 100, 101 or 102; for example, 302101
 * is 302 * 1000 + 101.
 */
package com.lorbedor.data.model.local.worksheet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 工作表角色权限的类型和权限配置
 */

public class PermissionType implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor, so that constructor and
     * writeToParcel must stay in step.
     */
    public static final Creator<PermissionType> CREATOR = new Creator<PermissionType>() {
        @Override
        public PermissionType createFromParcel(Parcel source) {
            return new PermissionType(source);
        }

        @Override
        public PermissionType[] newArray(int size) {
            return new PermissionType[size];
        }
    };
    /**
     * typeName : 可见
     * typeId : 301
     * entityType : 3
     * "isAdmin": true
     * subPermissions : [{"isTypeAdmin":true,"description":"editable","permissionName":"editable","permissionId":302100,"typeName":"edit","typeId":302,"parentId":0,"orderId":0,"entityType":3},{"isTypeAdmin":true,"description":"ownedit","permissionName":"ownedit","permissionId":302101,"typeName":"edit","typeId":302,"parentId":0,"orderId":0,"entityType":3}]
     */

    @SerializedName("typeName")
    public String typeName;
    /**
     * Holds one of the PermissionTypeId values; every switch in this class branches on it, and any
     * other value falls through every branch.
     */
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("scopeId")
    public String scopeId;
    @SerializedName("isAdmin")
    public boolean isAdmin;
    /**
     * getTypePermissionId iterates this list, and SummaryRole.addDefaultPermission appends to it,
     * so it must be non-null before either runs; the no-arg constructor leaves it null.
     */
    @SerializedName("subPermissions")
    public ArrayList<SubPermission> subPermissions;

    //自定义属性

    /**
     * subPermissions中的权限名称
     */
    public String typePermissionName;
    /**
     * subPermissions中的permissionId
     */
    public int typePermissionId;

    /**
     * Leaves every field at its default: null strings, zero ints and a null subPermissions.
     */
    public PermissionType() {
    }

    /**
     * Builds a category locally with entityType 3 and default options;
     * SummaryRole.addDefaultPermission uses it to supply categories missing from the server data.
     */
    public PermissionType(int typeId) {
        this.typeId = typeId;
        entityType = 3;
        addDefaultSubPermission();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods.
     */
    protected PermissionType(Parcel in) {
        typeName = in.readString();
        typeId = in.readInt();
        entityId = in.readString();
        entityType = in.readInt();
        scopeId = in.readString();
        // isAdmin travels as one byte, and any nonzero value reads back as true.
        isAdmin = in.readByte() != 0;
        // Pairs with writeTypedList; a list written as null comes back as null rather than empty.
        subPermissions = in.createTypedArrayList(SubPermission.CREATOR);
        typePermissionName = in.readString();
        typePermissionId = in.readInt();
    }

    /**
     * Concatenates an action string with a scope string; for example, EDIT_MINE (302101) gives the
     * editable string followed by the mine string. The three *_NOT ids map to a single string
     * each. Any id other than the eleven PermissionId values returns the empty string.
     */
    public static String getPermissionNameFromId(Context context, int permissionId) {
        String permissionName = "";
        switch (permissionId) {
            case PermissionId.VISIBLE_ALL://全部
                permissionName = context.getString(R.string.can_view) + context.getString(R.string.all);
                break;
            case PermissionId.VISIBLE_MINE://我的
                permissionName = context.getString(R.string.can_view) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EDIT_VISIBLE://全部
                permissionName = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EDIT_MINE://我的
                permissionName = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EDIT_NOT:
                permissionName = context.getString(R.string.worksheet_permission_not_editable);
                break;
            case PermissionId.SHARE_VISIBLE://全部
                permissionName = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.SHARE_MINE://我的
                permissionName = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.SHARE_NOT:
                permissionName = context.getString(R.string.worksheet_permission_not_share);
                break;
            case PermissionId.EXPORT_VISIBLE://全部
                permissionName = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EXPORT_MINE://我的
                permissionName = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EXPORT_NOT:
                permissionName = context.getString(R.string.worksheet_permission_not_export);
                break;
        }
        return permissionName;
    }

    /**
     * Always replaces subPermissions with a new list, which stays empty for VISIBLE and for
     * unknown type ids. For edit, share and export it adds MINE before VISIBLE, both with empty
     * names. getTypePermissionId returns the first match, so this order makes MINE win when both
     * ids are granted.
     */
    private void addDefaultSubPermission() {
        subPermissions = new ArrayList<>();
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                break;
            case PermissionTypeId.EDIT:
                subPermissions.add(new SubPermission(PermissionId.EDIT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EDIT_VISIBLE, ""));
                break;
            case PermissionTypeId.SHARE:
                subPermissions.add(new SubPermission(PermissionId.SHARE_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.SHARE_VISIBLE, ""));
                break;
            case PermissionTypeId.EXPORT:
                subPermissions.add(new SubPermission(PermissionId.EXPORT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EXPORT_VISIBLE, ""));
                break;
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: typeName, typeId, entityId, entityType, scopeId, isAdmin byte, subPermissions,
     * typePermissionName, typePermissionId; the Parcel constructor reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeString(scopeId);
        dest.writeByte(isAdmin ? (byte) 1 : (byte) 0);
        dest.writeTypedList(subPermissions);
        dest.writeString(typePermissionName);
        dest.writeInt(typePermissionId);
    }

    /**
     * Reads the typePermissionId field instead of computing it, and the local variable shadows the
     * field, so the field typePermissionName is left unchanged. VISIBLE gives mine only for
     * VISIBLE_MINE and all otherwise. The other categories give the visible label or the
     * not-allowed label for their own ids, and mine for anything else. For example, typeId 302
     * with typePermissionId 0 yields the mine label. An unknown typeId returns "".
     */
    public String getTypePermissionName(Context context) {
        String typePermissionName = "";
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                switch (typePermissionId) {
                    case PermissionId.VISIBLE_MINE:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.all);
                        break;
                }
                break;
            case PermissionTypeId.EDIT:
                switch (typePermissionId) {
                    case PermissionId.EDIT_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    case PermissionId.EDIT_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_editable);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                }
                break;
            case PermissionTypeId.SHARE:
                switch (typePermissionId) {
                    case PermissionId.SHARE_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    case PermissionId.SHARE_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_share);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                }
                break;
            case PermissionTypeId.EXPORT:
                switch (typePermissionId) {
                    case PermissionId.EXPORT_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    case PermissionId.EXPORT_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_export);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                }
                break;
        }
        return typePermissionName;
    }

    /**
     * 获取当前类型权限对应的permissionId
     */
    public int getTypePermissionId(ArrayList<Integer> list) {
        // The list must be non-null. The loop walks subPermissions in their own order and returns
        // the first id the list contains. With the default edit options [302101, 302100] and a
        // list of [302100, 302101], the result is 302101. The int is autoboxed, so contains
        // compares by Integer equality. VISIBLE with no match and any unknown typeId return 0.
        int permissionId = 0;
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                for (SubPermission subPermission : subPermissions) {
                    if (list.contains(subPermission.permissionId)) {
                        permissionId = subPermission.permissionId;
                        break;
                    }
                }
                break;
            case PermissionTypeId.EDIT:
                for (SubPermission subPermission : subPermissions) {
                    if (list.contains(subPermission.permissionId)) {
                        permissionId = subPermission.permissionId;
                        break;
                    }
                }
                //未匹配到任何权限时视为不可编辑
                if (permissionId == 0) {
                    permissionId = PermissionId.EDIT_NOT;
                }
                break;
            case PermissionTypeId.SHARE:
                for (SubPermission subPermission : subPermissions) {
                    if (list.contains(subPermission.permissionId)) {
                        permissionId = subPermission.permissionId;
                        break;
                    }
                }
                //未匹配到任何权限时视为不可分享
                if (permissionId == 0) {
                    permissionId = PermissionId.SHARE_NOT;
                }
                break;
            case PermissionTypeId.EXPORT:
                for (SubPermission subPermission : subPermissions) {
                    if (list.contains(subPermission.permissionId)) {
                        permissionId = subPermission.permissionId;
                        break;
                    }
                }
                //未匹配到任何权限时视为不可导出
                if (permissionId == 0) {
                    permissionId = PermissionId.EXPORT_NOT;
                }
                break;
        }
        return permissionId;
    }

    /**
     * Retention is SOURCE only, so these are compile-time int constants with no runtime
     * annotation; the values match the JSON typeId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionTypeId {
        int VISIBLE = 301;
        int EDIT = 302;
        int SHARE = 303;
        int EXPORT = 304;
    }

    /**
     * The suffix 100 pairs with the visible or all scope, 101 with mine, and 102 with the
     * not-allowed option; see getPermissionNameFromId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionId {
        int VISIBLE_ALL = 301100;
        int VISIBLE_MINE = 301101;
        int EDIT_VISIBLE = 302100;
        int EDIT_MINE = 302101;
        int EDIT_NOT = 302102;
        int SHARE_VISIBLE = 303100;
        int SHARE_MINE = 303101;
        int SHARE_NOT = 303102;
        int EXPORT_VISIBLE = 304100;
        int EXPORT_MINE = 304101;
        int EXPORT_NOT = 304102;
    }
}
