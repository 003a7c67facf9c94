/*
 * Maps an entity record from JSON, with keys given by @SerializedName, into public fields, and
 * copies all eighteen fields through a Parcel. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order, with the two string lists last, so the two methods must always
 * change together.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApkEntity implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a write is added, dropped or reordered without the same change in the constructor,
        // the reads fall out of line. For example, readString would then consume an int slot, and
        // each field after it would take another field's value.
        dest.writeString(this.id);
        dest.writeString(this.apkId);
        dest.writeString(this.apkName);
        dest.writeString(this.apkNamePinyin);
        dest.writeInt(this.apkStatus);
        dest.writeString(this.avatar);
        dest.writeString(this.bimFishExtensionInfo);
        dest.writeString(this.createAccountId);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        // isTemplate is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.isTemplate ? (byte) 1 : (byte) 0);
        dest.writeString(this.modifyAccountId);
        dest.writeString(this.projectId);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.templateType);
        dest.writeString(this.updateTime);
        // writeStringList stores a null list as a length of -1, and createStringArrayList then
        // returns null. A null list from JSON therefore stays null after the round trip instead of
        // becoming empty.
        dest.writeStringList(this.appEntities);
        dest.writeStringList(this.applicationIds);
    }

    public ApkEntity() {
    }

    protected ApkEntity(Parcel in) {
        this.id = in.readString();
        this.apkId = in.readString();
        this.apkName = in.readString();
        this.apkNamePinyin = in.readString();
        this.apkStatus = in.readInt();
        this.avatar = in.readString();
        this.bimFishExtensionInfo = in.readString();
        this.createAccountId = in.readString();
        this.createTime = in.readString();
        this.description = in.readString();
        this.isTemplate = in.readByte() != 0;
        this.modifyAccountId = in.readString();
        this.projectId = in.readString();
        this.shortDescription = in.readString();
        this.templateType = in.readInt();
        this.updateTime = in.readString();
        this.appEntities = in.createStringArrayList();
        this.applicationIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ApkEntity> CREATOR = new Parcelable.Creator<ApkEntity>() {
        @Override
        public ApkEntity createFromParcel(Parcel source) {
            return new ApkEntity(source);
        }

        @Override
        public ApkEntity[] newArray(int size) {
            return new ApkEntity[size];
        }
    };

    /**
     * The JSON key is "_id" while the Java field is named id, so the field name and the JSON key
     * differ.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("apkNamePinyin")
    public String apkNamePinyin;
    @SerializedName("apkStatus")
    public int apkStatus;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bimFishExtensionInfo")
    public String bimFishExtensionInfo;
    @SerializedName("createAccountId")
    public String createAccountId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("description")
    public String description;
    @SerializedName("isTemplate")
    public boolean isTemplate;
    @SerializedName("modifyAccountId")
    public String modifyAccountId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("templateType")
    public int templateType;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("appEntities")
    public List<String> appEntities;
    @SerializedName("applicationIds")
    public List<String> applicationIds;
}
