/*
 * Groups project templates under one template type, with its id, name and icon, as read from JSON.
 * It passes the whole group, template list included, through parcels.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectTemplateTypeData implements Parcelable {
    @SerializedName("template_type_id")
    public String templateTypeId;
    @SerializedName("template_type_name")
    public String templateTypeName;
    @SerializedName("template_type_icon")
    public String templateTypeIcon;
    @SerializedName("templates")
    public List<ProjectTemplate> templates;

    public ProjectTemplateTypeData() {
    }

    public static final Creator<ProjectTemplateTypeData> CREATOR = new Creator<ProjectTemplateTypeData>() {
        @Override
        public ProjectTemplateTypeData createFromParcel(Parcel source) {
            return new ProjectTemplateTypeData(source);
        }

        @Override
        public ProjectTemplateTypeData[] newArray(int size) {
            return new ProjectTemplateTypeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, icon, then id, an order that differs from the field declarations. The
        // Parcel constructor reads in this same order, and changing one side without the other
        // swaps the strings.
        dest.writeString(this.templateTypeName);
        dest.writeString(this.templateTypeIcon);
        dest.writeString(this.templateTypeId);
        // writeTypedList writes a length, or -1 for a null list, then lets each template write
        // itself through its own writeToParcel.
        dest.writeTypedList(this.templates);
    }

    protected ProjectTemplateTypeData(Parcel in) {
        this.templateTypeName = in.readString();
        this.templateTypeIcon = in.readString();
        this.templateTypeId = in.readString();
        // Rebuilds each template with ProjectTemplate.CREATOR. A null list written as -1 comes
        // back as null, not as an empty list.
        this.templates = in.createTypedArrayList(ProjectTemplate.CREATOR);
    }
}
