/*
 * Describes one project template as read from the server's JSON and passed through Android
 * parcels. isAdd has no @SerializedName, so Gson maps it by its field name. It is not written to
 * the parcel, so a rebuilt instance always has isAdd false. color is parcelled but cannot be set
 * by the five-argument constructor.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectTemplate implements Parcelable {

    @SerializedName("template_id")
    public String templateId;
    @SerializedName("template_name")
    public String templateName;
    @SerializedName("title")
    public String title;
    @SerializedName("color")
    public String color;
    @SerializedName("icon")
    public String icon;

    /**
     * Not part of the parcel: an instance rebuilt by CREATOR always has isAdd false.
     */
    public boolean isAdd;

    public ProjectTemplate() {
    }

    /**
     * Leaves color null. Only JSON parsing, the parcel or direct assignment fills it.
     */
    public ProjectTemplate(String templateId, String templateName, String title, String icon, boolean isAdd) {
        this.templateId = templateId;
        this.templateName = templateName;
        this.title = title;
        this.icon = icon;
        this.isAdd = isAdd;
    }

    public static final Creator<ProjectTemplate> CREATOR = new Creator<ProjectTemplate>() {
        @Override
        public ProjectTemplate createFromParcel(Parcel source) {
            return new ProjectTemplate(source);
        }

        @Override
        public ProjectTemplate[] newArray(int size) {
            return new ProjectTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings in a fixed order, and the Parcel constructor reads them back in the
        // same order. Any of them may be null.
        dest.writeString(this.templateId);
        dest.writeString(this.templateName);
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeString(this.icon);
    }

    protected ProjectTemplate(Parcel in) {
        this.templateId = in.readString();
        this.templateName = in.readString();
        this.title = in.readString();
        this.color = in.readString();
        this.icon = in.readString();
    }
}
