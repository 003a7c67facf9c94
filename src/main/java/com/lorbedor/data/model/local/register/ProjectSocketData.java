/*
 * Carries one task or worksheet change event in a form that Gson fills from JSON and that can be
 * passed as a Parcelable. The event field is meant to hold one of the EventType strings, and the
 * remaining fields carry task timing, status, charge, ancestry and worksheet row data.
 * writeToParcel and the Parcel constructor walk the same fifteen fields in the same order,
 * including the nested charge object and the two id lists.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.FolderGanttCharge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ProjectSocketData implements Parcelable {

    /**
     * Gson fills this field from either "eventType" or "event". The field carries no EventType
     * annotation, so any string is accepted.
     */
    @SerializedName(value = "eventType", alternate = "event")
    public String event;
    @SerializedName("taskId")
    public String taskId;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("deadline")
    public String deadline;
    @SerializedName("charge")
    public FolderGanttCharge charge;
    @SerializedName("status")
    public int status;
    @SerializedName("completeTime")
    public String completeTime;
    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;
    @SerializedName("subtaskIds")
    public ArrayList<String> subtaskIds;
    @SerializedName("parentId")
    public String parentId;
    /**
     * The JSON key is the lowercase "rowid", and the field name differs from it.
     */
    @SerializedName("rowid")
    public String rowId;
    @SerializedName("controlid")
    public String controlid;
    @SerializedName("title")
    public String title;
    @SerializedName("accountId")
    public String mAccountId;

    public static final Creator<ProjectSocketData> CREATOR = new Creator<ProjectSocketData>() {
        @Override
        public ProjectSocketData createFromParcel(Parcel source) {
            return new ProjectSocketData(source);
        }

        @Override
        public ProjectSocketData[] newArray(int size) {
            return new ProjectSocketData[size];
        }
    };

    public ProjectSocketData() {
    }

    protected ProjectSocketData(Parcel in) {
        this.event = in.readString();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.startTime = in.readString();
        this.deadline = in.readString();
        // charge is read with FolderGanttCharge's class loader so its creator resolves. A null
        // written earlier reads back as null.
        this.charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        this.status = in.readInt();
        this.completeTime = in.readString();
        // writeStringList and createStringArrayList keep a null list as null and an empty list as
        // empty. Each list's position must stay between completeTime and parentId on both sides.
        this.ancestorIds = in.createStringArrayList();
        this.subtaskIds = in.createStringArrayList();
        this.parentId = in.readString();
        this.rowId = in.readString();
        this.controlid = in.readString();
        this.title = in.readString();
        this.mAccountId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the read order in the Parcel constructor field for
        // field. Any mismatch misreads every later value.
        dest.writeString(this.event);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.startTime);
        dest.writeString(this.deadline);
        dest.writeParcelable(this.charge, flags);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        dest.writeStringList(this.ancestorIds);
        dest.writeStringList(this.subtaskIds);
        dest.writeString(this.parentId);
        dest.writeString(this.rowId);
        dest.writeString(this.controlid);
        dest.writeString(this.title);
        dest.writeString(this.mAccountId);
    }

    /**
     * SOURCE retention keeps this annotation only for compile-time lint checks. It does not appear
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            EventType.A_task,
            EventType.D_task,
            EventType.U_status,
            EventType.U_name,
            EventType.U_time,
            EventType.U_parents,
            EventType.U_subtaskIds,
            EventType.Push_subtaskIds,
            EventType.Pull_subtaskIds,
            EventType.WORKSHEET_ADD_ROWS,
            EventType.WORKSHEET_CLEAR_ROWS,
            EventType.WORKSHEET_DEL_ROWS,
            EventType.WORKSHEET_EDIT,
            EventType.WORKSHEET_REM_ROWS,
            EventType.WORKSHEET_RES_ROWS,
            EventType.WORKSHEET_UPDATE_DATA,
            EventType.WORKSHEET_UPDATE_OWNER,
    })
    public @interface EventType {
        // The task event values are the same as their constant names, for example "A_task".
        String A_task = "A_task";
        String D_task = "D_task";
        String U_status = "U_status";
        String U_name = "U_name";
        String U_time = "U_time";
        String U_parents = "U_parents";
        String U_subtaskIds = "U_subtaskIds";
        String Push_subtaskIds = "Push_subtaskIds";
        String Pull_subtaskIds = "Pull_subtaskIds";
        // The worksheet constants map to short wire strings, so WORKSHEET_UPDATE_DATA is sent as
        // "upt_data". Incoming events must be compared against the constant values, not the
        // constant names.
        String WORKSHEET_UPDATE_DATA = "upt_data";
        String WORKSHEET_ADD_ROWS = "add_rows";
        String WORKSHEET_REM_ROWS = "rem_rows";
        String WORKSHEET_DEL_ROWS = "del_rows";
        String WORKSHEET_RES_ROWS = "res_rows";
        String WORKSHEET_CLEAR_ROWS = "clear_rows";
        String WORKSHEET_UPDATE_OWNER = "upt_owner";
        String WORKSHEET_EDIT = "edit_wd";

    }

}
