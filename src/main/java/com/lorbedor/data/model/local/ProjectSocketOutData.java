/*
 * Describes an outgoing socket message with a type, an id, a time and a list of ProjectSocketData
 * items. It is mapped to JSON keys through Gson and passed between Android components as a
 * Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.register.ProjectSocketData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 向服务器发送的socket数据
 */

public class ProjectSocketOutData implements Parcelable {

    /**
     * type类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

        /**
         * 工作表
         */
        String WORKSHEET = "worksheet";
    }
    /**
     * type
     */
    @SerializedName("type")
    public String type;
    /**
     * id
     */
    @SerializedName("id")
    public String id;
    /**
     * time
     */
    @SerializedName("time")
    public Long time;
    /**
     * data
     */
    @SerializedName("data")
    public ArrayList<ProjectSocketData> data;

    public ProjectSocketOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order type, id, time, data must match the reads in the Parcel constructor.
        dest.writeString(this.type);
        dest.writeString(this.id);
        // time is a boxed Long, so writeValue records its type along with the value, and a null
        // time reads back as null.
        dest.writeValue(this.time);
        dest.writeList(this.data);
    }

    protected ProjectSocketOutData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created before readList fills it, so data is never null after unparcelling.
        this.data = new ArrayList<>();
        in.readList(this.data, ProjectSocketData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectSocketOutData> CREATOR = new Parcelable.Creator<ProjectSocketOutData>() {
        @Override
        public ProjectSocketOutData createFromParcel(Parcel source) {
            return new ProjectSocketOutData(source);
        }

        @Override
        public ProjectSocketOutData[] newArray(int size) {
            return new ProjectSocketOutData[size];
        }
    };
}
