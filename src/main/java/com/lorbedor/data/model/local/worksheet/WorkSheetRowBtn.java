/*
 * Holds one worksheet row button, filled by Gson from the JSON keys given in @SerializedName, and
 * copies it through an Android Parcel so it can be passed between components. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with matching types, because
 * a Parcel carries no field names. CREATOR calls that constructor to rebuild the object. The
 * nested filters and writeControls lists travel as typed lists, and each element is rebuilt
 * through its own CREATOR. The source-only annotations at the end group named int constants, such
 * as ShowType.AlwaysShow = 1.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class WorkSheetRowBtn implements Parcelable {

    @SerializedName("btnId")
    public String btnId;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("showType")
    public int showType;
    @SerializedName("clickType")
    public int clickType;
    @SerializedName("confirmMsg")
    public String confirmMsg;
    @SerializedName("sureName")
    public String sureName;
    @SerializedName("cancelName")
    public String cancelName;
    @SerializedName("writeObject")
    public int writeObject;
    @SerializedName("writeType")
    public int writeType;
    @SerializedName("relationControl")
    public String relationControl;
    @SerializedName("addRelationControl")
    public String addRelationControl;
    @SerializedName("workflowType")
    public int workflowType;
    @SerializedName("workflowId")
    public String workflowId;
    @SerializedName("filters")
    public List<WorkSheetFilterItem> filters;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("views")
    public List<String> views;
    @SerializedName("writeControls")
    public List<WorkSheetRowBtnWriteControl> writeControls;
    /**
     * The JSON key is "disabled" but the field is named disable. The annotation sets the key, so
     * the field can be renamed without breaking the Gson mapping.
     */
    @SerializedName("disabled")
    public boolean disable;
    @SerializedName("color")
    public String color;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;

    public WorkSheetRowBtn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btnId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeInt(this.showType);
        dest.writeInt(this.clickType);
        dest.writeString(this.confirmMsg);
        dest.writeString(this.sureName);
        dest.writeString(this.cancelName);
        dest.writeInt(this.writeObject);
        dest.writeInt(this.writeType);
        dest.writeString(this.relationControl);
        dest.writeString(this.addRelationControl);
        dest.writeInt(this.workflowType);
        dest.writeString(this.workflowId);
        // createTime is written here, ahead of the lists, rather than where it is declared. The
        // constructor reads it at the same point, so any new field must go in at the same position
        // in both methods.
        dest.writeString(this.createTime);
        // writeTypedList records a null list as -1, and createTypedArrayList turns that back into
        // null, so a missing filters list stays null rather than becoming empty.
        dest.writeTypedList(this.filters);
        dest.writeStringList(this.views);
        dest.writeTypedList(this.writeControls);
        // The boolean is written as one byte, 1 or 0. It is read back as true for any nonzero
        // byte.
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
    }

    protected WorkSheetRowBtn(Parcel in) {
        this.btnId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.showType = in.readInt();
        this.clickType = in.readInt();
        this.confirmMsg = in.readString();
        this.sureName = in.readString();
        this.cancelName = in.readString();
        this.writeObject = in.readInt();
        this.writeType = in.readInt();
        this.relationControl = in.readString();
        this.addRelationControl = in.readString();
        this.workflowType = in.readInt();
        this.workflowId = in.readString();
        this.createTime = in.readString();
        // Each filter is rebuilt through WorkSheetFilterItem.CREATOR, so that class must also read
        // its own fields in the order it writes them.
        this.filters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.views = in.createStringArrayList();
        this.writeControls = in.createTypedArrayList(WorkSheetRowBtnWriteControl.CREATOR);
        this.disable = in.readByte() != 0;
        this.color = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRowBtn> CREATOR = new Parcelable.Creator<WorkSheetRowBtn>() {
        @Override
        public WorkSheetRowBtn createFromParcel(Parcel source) {
            return new WorkSheetRowBtn(source);
        }

        @Override
        public WorkSheetRowBtn[] newArray(int size) {
            return new WorkSheetRowBtn[size];
        }
    };

    /**
     * Retention is SOURCE only, and the annotation is not applied to showType here, so the
     * compiler does not check the values stored in that field against these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int AlwaysShow = 1;
        int FilterShow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
        /**
         * ClickType.Done and WorkflowType.Done share a name but belong to different groups, so
         * each must be qualified by its annotation name to tell them apart.
         */
        int Done = 1;
        int Confirm = 2;
        int Edit = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteObject {
        int CurrentRow = 1;
        int RelevanceRow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteType {
        int EditFiled = 1;
        int AddRelevanceRow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkflowType {
        int Done = 1;
        int NotDone = 2;
    }
}
