/*
 * Holds a list of AppEntityData decoded from the JSON key source, a totalCount and several task
 * template fields, and copies all eight fields through a Parcel. The list goes first, then the
 * count and the four strings, and the two booleans go last as single bytes. The constructor reads
 * them back in that same sequence.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppEntitiesOutData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataList);
        dest.writeInt(this.totalCount);
        dest.writeString(this.taskTemplateId);
        dest.writeString(this.taskTemplateName);
        dest.writeString(this.taskIcon);
        dest.writeString(this.taskTitle);
        // isAdd is written before isKcAdd, and the constructor must read them in the same order.
        // Since both are single bytes, swapping only one side would exchange the two flags
        // silently, with no error raised.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKcAdd ? (byte) 1 : (byte) 0);
    }

    public AppEntitiesOutData() {
    }

    protected AppEntitiesOutData(Parcel in) {
        this.dataList = in.createTypedArrayList(AppEntityData.CREATOR);
        this.totalCount = in.readInt();
        this.taskTemplateId = in.readString();
        this.taskTemplateName = in.readString();
        this.taskIcon = in.readString();
        this.taskTitle = in.readString();
        this.isAdd = in.readByte() != 0;
        this.isKcAdd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AppEntitiesOutData> CREATOR = new Parcelable.Creator<AppEntitiesOutData>() {
        @Override
        public AppEntitiesOutData createFromParcel(Parcel source) {
            return new AppEntitiesOutData(source);
        }

        @Override
        public AppEntitiesOutData[] newArray(int size) {
            return new AppEntitiesOutData[size];
        }
    };

    /**
     * Decoded from the key source, so the field name does not match the JSON. Its elements are
     * rebuilt from a Parcel through AppEntityData.CREATOR.
     */
    @SerializedName("source")
    public ArrayList<AppEntityData> dataList;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("taskTemplateId")
    public String taskTemplateId;
    @SerializedName("taskTemplateName")
    public String taskTemplateName;
    @SerializedName("taskIcon")
    public String taskIcon;
    @SerializedName("taskTitle")
    public String taskTitle;
    @SerializedName("isAdd")
    public boolean isAdd;
    @SerializedName("isKcAdd")
    public boolean isKcAdd;
}
