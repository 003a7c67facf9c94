/*
 * Holds one template type, with its id and name taken from the snake_case JSON keys
 * template_type_id and template_type_name, plus its list of ProjectTemplate entries. It copies the
 * id, then the name, then the list through a Parcel, and the constructor reads them back in the
 * same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.ProjectTemplate;

import java.util.ArrayList;

public class AppFolderTemplateOutData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateTypeId);
        dest.writeString(this.mTemplateTypeName);
        dest.writeTypedList(this.mTemplates);
    }

    public AppFolderTemplateOutData() {
    }

    protected AppFolderTemplateOutData(Parcel in) {
        this.mTemplateTypeId = in.readString();
        this.mTemplateTypeName = in.readString();
        // Each template is rebuilt by ProjectTemplate.CREATOR, so the list's contents depend on
        // that class reading its fields in the order it writes them. A list written as null reads
        // back as null.
        this.mTemplates = in.createTypedArrayList(ProjectTemplate.CREATOR);
    }

    public static final Parcelable.Creator<AppFolderTemplateOutData> CREATOR = new Parcelable.Creator<AppFolderTemplateOutData>() {
        @Override
        public AppFolderTemplateOutData createFromParcel(Parcel source) {
            return new AppFolderTemplateOutData(source);
        }

        @Override
        public AppFolderTemplateOutData[] newArray(int size) {
            return new AppFolderTemplateOutData[size];
        }
    };

    @SerializedName("template_type_id")
    public String mTemplateTypeId;
    @SerializedName("template_type_name")
    public String mTemplateTypeName;
    @SerializedName("templates")
    public ArrayList<ProjectTemplate> mTemplates;
}
