/*
 * Models the detail of one worksheet row as Gson reads it from JSON: ids, timestamps, owner and
 * creator contacts, permission flags, a result code, control lists and an optional view. The same
 * object is flattened into a Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * list every field in one fixed order, so a new field must be added at the same position in both,
 * or every field after it is misread.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class RowDetailData implements Parcelable {
    /**
     * Names the int codes 1, 4, 7 and 8. With SOURCE retention the annotation exists only at
     * compile time, while its constants remain plain int constants usable anywhere.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
        int SUCCESS = 1;
        int DATA_NULL = 4;
        int NO_PERMISSION = 7;
        int SHARE_CLOSED = 8;
    }

    /**
     * Filled from the JSON key controls, not from a key named after the field, and parceled as a
     * plain string list.
     */
    @SerializedName("controls")
    public ArrayList<String> mHideControlIds;

    @SerializedName("receiveControls")
    public ArrayList<WorksheetTemplateControl> receiveControls;

    @SerializedName("worksheetId")
    public String worksheetId;

    @SerializedName("rowId")
    public String rowId;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("ownerAccount")
    public Contact ownerAccount;

    @SerializedName("createAccount")
    public Contact createAccount;

    @SerializedName("shareRange")
    public int shareRange;

    @SerializedName("titleName")
    public String titleName;

    @SerializedName("entityName")
    public String entityName;

    @SerializedName("allowEdit")
    public boolean allowEdit;

    @SerializedName("discussUnreads")
    public boolean discussUnreads;

    @SerializedName("allowShare")
    public boolean allowShare;

    @SerializedName("allowPrint")
    public boolean allowPrint;

    @SerializedName("allowDelete")
    public boolean allowDelete;

    /**
     * Holds the server's result code. If the key is absent from the JSON it stays 0, which matches
     * none of the ResultCode values.
     */
    @SerializedName("resultCode")
    public int resultCode;

    @SerializedName("controlPermissions")
    public ArrayList<WorkSheetControlPermission> controlPermissions;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("view")
    public WorkSheetView mWorkSheetView;

    @SerializedName("status")
    public int status;

    @SerializedName("projectId")
    public String mProjectId;

    @SerializedName("isViewData")
    public boolean isViewData;

    public RowDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.receiveControls);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        // writeParcelable records the class name before the contents, so a null contact is written
        // as a null marker and read back as null.
        dest.writeParcelable(this.ownerAccount, flags);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.shareRange);
        dest.writeString(this.titleName);
        dest.writeString(this.entityName);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.discussUnreads ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resultCode);
        dest.writeTypedList(this.controlPermissions);
        dest.writeString(this.groupId);
        dest.writeParcelable(this.mWorkSheetView, flags);
        // The hidden control ids are the first field Gson maps but are written near the end; only
        // the Parcel order has to match the constructor, not the declaration order.
        dest.writeStringList(this.mHideControlIds);
        dest.writeInt(this.status);
        dest.writeString(this.mProjectId);
        dest.writeString(this.rowId);
        dest.writeString(this.worksheetId);
        dest.writeByte(isViewData ? (byte) 1 : (byte) 0);
    }

    protected RowDetailData(Parcel in) {
        // Typed lists need the element CREATOR. A list written as null comes back null, and an
        // empty one comes back as an empty ArrayList.
        this.receiveControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.createTime = in.readString();
        this.updateTime = in.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can locate
        // its CREATOR.
        this.ownerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.shareRange = in.readInt();
        this.titleName = in.readString();
        this.entityName = in.readString();
        this.allowEdit = in.readByte() != 0;
        this.discussUnreads = in.readByte() != 0;
        this.allowShare = in.readByte() != 0;
        this.allowPrint = in.readByte() != 0;
        this.allowDelete = in.readByte() != 0;
        this.resultCode = in.readInt();
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
        this.groupId = in.readString();
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
        // Read at the same position where writeStringList wrote it, after the view and before
        // status.
        this.mHideControlIds = in.createStringArrayList();
        this.status = in.readInt();
        this.mProjectId = in.readString();
        this.rowId = in.readString();
        this.worksheetId = in.readString();
        this.isViewData = in.readByte() != 0;
    }

    public static final Creator<RowDetailData> CREATOR = new Creator<RowDetailData>() {
        @Override
        public RowDetailData createFromParcel(Parcel source) {
            return new RowDetailData(source);
        }

        @Override
        public RowDetailData[] newArray(int size) {
            return new RowDetailData[size];
        }
    };
}
