/*
 * Maps a group of rows from JSON via Gson: key, name, total count, type, sort order and row ids.
 * It also holds client-side paging state: the loaded rowDatas, hasMoreData and pageIndex.
 * compareTo orders groups ascending by the sort value. The Parcel carries every field except
 * pageIndex, which resets to 1 after unparceling.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRowStage implements Parcelable, Comparable<WorkSheetRowStage> {

    /**
     * 分页之前的数据
     */
    public ArrayList<WorksheetRecordListEntity> rowDatas  = new ArrayList<>();

    @SerializedName("key")
    public String kanBanKey;
    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("name")
    public String stageName;
    //区分单选， 多选
    @SerializedName("type")
    public int groupControlType;
    /**
     * 是否还有更多数据
     */
    public boolean hasMoreData;
    //分页加载当前需要加载的页码
    public int pageIndex = 1;

    /**
     * This is the sort key used by compareTo. A lower value is shown first.
     */
    @SerializedName("sort")
    public int stageShowSort;

    @SerializedName("rows")
    public  ArrayList<String> rows;

    @Override
    public int compareTo(@NonNull WorkSheetRowStage entity) {
        // The difference gives ascending order. For example, sort 2 compared with sort 5 returns
        // -3, so the group with sort 2 comes first.
        return this.stageShowSort - entity.stageShowSort;
    }

    public WorkSheetRowStage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kanBanKey);
        dest.writeInt(this.totalNum);
        dest.writeString(this.stageName);
        dest.writeInt(this.groupControlType);
        dest.writeInt(this.stageShowSort);
        dest.writeStringList(this.rows);
        // rowDatas is written after the row ids and before hasMoreData. pageIndex is not written.
        dest.writeTypedList(this.rowDatas);
        dest.writeByte(this.hasMoreData ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetRowStage(Parcel in) {
        this.kanBanKey = in.readString();
        this.totalNum = in.readInt();
        this.stageName = in.readString();
        this.groupControlType = in.readInt();
        this.stageShowSort = in.readInt();
        this.rows = in.createStringArrayList();
        // This replaces the initial empty list. It is null if null was written.
        this.rowDatas = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.hasMoreData = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRowStage> CREATOR = new Creator<WorkSheetRowStage>() {
        @Override
        public WorkSheetRowStage createFromParcel(Parcel source) {
            return new WorkSheetRowStage(source);
        }

        @Override
        public WorkSheetRowStage[] newArray(int size) {
            return new WorkSheetRowStage[size];
        }
    };
}
