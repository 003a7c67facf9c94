/*
 * Maps one related-row entry from JSON via Gson: type, ids, account, display strings, link,
 * project id and source value. It also holds flags for new, deleted and edited entries and lists
 * of template controls. Parcelable support writes the JSON fields, both non-transient control
 * lists and the three flags. lastValue, mEntity and mShowControls are transient, so they are
 * dropped by Gson and by the Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRelevanceRowData implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sidext")
    public String sidext;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    @SerializedName("ext1")
    public String ext1;
    @SerializedName("ext2")
    public String ext2;
    @SerializedName("link")
    public String link;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("sourcevalue")
    public String sourcevalue;
    public boolean isNewAdd; // 新增
    public boolean isDelete; // 有没有被删除

    /**
     * Gson skips these transient fields and writeToParcel never writes them. After unparceling,
     * lastValue and mEntity are null and mShowControls is an empty list.
     */
    public transient String lastValue;
    public transient WorksheetRecordListEntity mEntity;
    public transient ArrayList<WorksheetTemplateControl> mShowControls;

    /**
     * The JSON key equals the field name. mSunRowControls, below, has no annotation and no
     * transient marker, so Gson also handles it by its field name.
     */
    @SerializedName("mRowDetailControls")
    public ArrayList<WorksheetTemplateControl> mRowDetailControls;
    public ArrayList<WorksheetTemplateControl> mSunRowControls;


    public boolean isEdit;

    /**
     * All three lists are created empty, so callers can add items without null checks. Gson uses
     * this constructor when building instances, but a JSON value for mRowDetailControls replaces
     * the empty list.
     */
    public WorkSheetRelevanceRowData() {
        mShowControls = new ArrayList<>();
        mRowDetailControls = new ArrayList<>();
        mSunRowControls = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        dest.writeString(this.projectId);
        dest.writeString(this.sourcevalue);
        // The control lists are written before the three flags, which differs from the order of
        // the field declarations. The constructor reads them in this written order.
        dest.writeTypedList(this.mRowDetailControls);
        dest.writeTypedList(this.mSunRowControls);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetRelevanceRowData(Parcel in) {
        // The three lists are created first. The two typed-list reads below then replace
        // mRowDetailControls and mSunRowControls, and those become null if null was written. Only
        // mShowControls is sure to stay a fresh empty list.
        mShowControls = new ArrayList<>();
        mRowDetailControls = new ArrayList<>();
        mSunRowControls = new ArrayList<>();
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
        this.sourcevalue = in.readString();
        this.mRowDetailControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mSunRowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.isNewAdd = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRelevanceRowData> CREATOR = new Creator<WorkSheetRelevanceRowData>() {
        @Override
        public WorkSheetRelevanceRowData createFromParcel(Parcel source) {
            return new WorkSheetRelevanceRowData(source);
        }

        @Override
        public WorkSheetRelevanceRowData[] newArray(int size) {
            return new WorkSheetRelevanceRowData[size];
        }
    };
}
