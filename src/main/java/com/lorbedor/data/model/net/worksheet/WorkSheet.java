/*
 * Describes a worksheet entry by name, id, project, top flag, count, images, button label,
 * description and a charge contact, as Gson parses them. It can be copied with clone and passed
 * between components as a Parcel. Object.clone already copies every field shallowly, so a clone
 * shares the large-image array and the contact object with the original, and a change made through
 * one is seen through the other.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class WorkSheet implements Parcelable, Cloneable {

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("projectName")
    public String projectName;

    @SerializedName("isTop")
    public boolean isTop;

    @SerializedName("count")
    public int count;

    @SerializedName("imgUrl")
    public String mImageUrl;

    @SerializedName("btnName")
    public String mBtnName;

    @SerializedName("largeImgUrls")
    public String[] mLargeImageUrls;

    @SerializedName("desc")
    public String mDesc;

    @SerializedName("chargeAccount")
    public Contact mChargeAccount;

    public WorkSheet() {
    }

    @Override
    public WorkSheet clone() {
        // Stays null only if super.clone throws. Because the class implements Cloneable,
        // Object.clone does not throw here, so the result is normally a full shallow copy.
        WorkSheet workSheet = null;
        try {
            workSheet = (WorkSheet) super.clone();
            workSheet.name = name;
            workSheet.id = id;
            workSheet.projectId = projectId;
            workSheet.projectName = projectName;
            workSheet.isTop = isTop;
            workSheet.count = count;
            workSheet.mImageUrl = mImageUrl;
            workSheet.mBtnName = mBtnName;
            workSheet.mDesc = mDesc;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return workSheet;
    }

    /**
     * Sets only the five listed fields: count is 0, and the image, button, large-image,
     * description and contact fields stay null.
     */
    public WorkSheet(String name, String id, String projectId, String projectName, boolean isTop) {
        this.name = name;
        this.id = id;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isTop = isTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mBtnName);
        // writeStringArray writes the length first, or a null marker, and createStringArray reads
        // it back the same way.
        dest.writeStringArray(this.mLargeImageUrls);
        dest.writeString(this.mDesc);
        dest.writeParcelable(this.mChargeAccount, flags);
    }

    /**
     * Reads the eleven fields in the order writeToParcel writes them.
     */
    protected WorkSheet(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.isTop = in.readByte() != 0;
        this.count = in.readInt();
        this.mImageUrl = in.readString();
        this.mBtnName = in.readString();
        this.mLargeImageUrls = in.createStringArray();
        this.mDesc = in.readString();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<WorkSheet> CREATOR = new Creator<WorkSheet>() {
        @Override
        public WorkSheet createFromParcel(Parcel source) {
            return new WorkSheet(source);
        }

        @Override
        public WorkSheet[] newArray(int size) {
            return new WorkSheet[size];
        }
    };
}
