/*
 * Describes one app entity item: its task template id and name, config id, display name and order
 * number, icon fields and entity id. Gson fills it from the @SerializedName keys, and it is copied
 * through a Parcel field by field in a fixed order that the Parcel constructor mirrors.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppEntityData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskTemplateId);
        dest.writeString(this.taskTemplateName);
        dest.writeString(this.appConfigId);
        dest.writeString(this.displayName);
        // displayNo is the only int among the eight fields; every other field is a string. Moving
        // this write without moving the matching readInt in the constructor would throw every
        // later read out of line.
        dest.writeInt(this.displayNo);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.appEntityId);
    }

    public AppEntityData() {
    }

    protected AppEntityData(Parcel in) {
        this.taskTemplateId = in.readString();
        this.taskTemplateName = in.readString();
        this.appConfigId = in.readString();
        this.displayName = in.readString();
        this.displayNo = in.readInt();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.appEntityId = in.readString();
    }

    public static final Parcelable.Creator<AppEntityData> CREATOR = new Parcelable.Creator<AppEntityData>() {
        @Override
        public AppEntityData createFromParcel(Parcel source) {
            return new AppEntityData(source);
        }

        @Override
        public AppEntityData[] newArray(int size) {
            return new AppEntityData[size];
        }
    };

    @SerializedName("taskTemplateId")
    public String taskTemplateId;
    @SerializedName("taskTemplateName")
    public String taskTemplateName;
    @SerializedName("appConfigId")
    public String appConfigId;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("displayNo")
    public int displayNo;
    /**
     * The field icon is filled from the JSON key iconUrl, not from a key named icon.
     */
    @SerializedName("iconUrl")
    public String icon;
    @SerializedName("iconColor")
    public String iconColor;
    @SerializedName("appEntityId")
    public String appEntityId;
}
