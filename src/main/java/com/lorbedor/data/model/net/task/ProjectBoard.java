/*
 * Models one stage of a project board, holding the stage's tasks page by page plus its charge
 * user, and moves it through Parcel. The no-arg constructor seeds paging state (page 1, more to
 * load). Gson calls a no-arg constructor when one exists, so those defaults survive when the JSON
 * leaves pageIndex or hasMore out.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;

import java.util.List;

public class ProjectBoard implements Parcelable{
    @SerializedName("stage_id")
    public String stage_id;
    @SerializedName("stage_name")
    public String stage_name;
    @SerializedName("order")
    public int order;
    @SerializedName("tasks")
    public List<Task> tasks;//stageDetail时用到
    @SerializedName("task_count")
    public int taskCount;//所有未完成任务的总数
    @SerializedName("charge_user_account_id")
    public String chargeUserAccountId;
    @SerializedName("charge_user")
    public Contact chargerUser;

    /**
     * Paging cursor for loading this stage's tasks. It is serialized under its own camel-case key
     * and carried through Parcel alongside stage_id.
     */
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("hasMore")
    public boolean hasMore;

    public ProjectBoard() {
        pageIndex = 1;
        hasMore = true;
    }

    /**
     * Reads in writeToParcel's order, which puts pageIndex right after stage_id and hasMore after
     * order rather than in declaration order. tasks is rebuilt with Task.CREATOR, so a null list
     * written by writeTypedList comes back null.
     */
    protected ProjectBoard(Parcel in) {
        this.stage_id = in.readString();
        this.pageIndex = in.readInt();
        this.stage_name = in.readString();
        this.order = in.readInt();
        this.hasMore = in.readByte() != 0;
        this.tasks = in.createTypedArrayList(Task.CREATOR);
        this.taskCount = in.readInt();
        this.chargeUserAccountId = in.readString();
        this.chargerUser = in.readParcelable(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stage_id);
        dest.writeInt(this.pageIndex);
        dest.writeString(this.stage_name);
        dest.writeInt(this.order);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.tasks);
        dest.writeInt(this.taskCount);
        dest.writeString(this.chargeUserAccountId);
        dest.writeParcelable(this.chargerUser, flags);
    }

    public static final Creator<ProjectBoard> CREATOR = new Creator<ProjectBoard>() {
        @Override
        public ProjectBoard createFromParcel(Parcel source) {
            return new ProjectBoard(source);
        }

        @Override
        public ProjectBoard[] newArray(int size) {
            return new ProjectBoard[size];
        }
    };
}
