/*
 * Holds a worksheet template's id, name, source id, version and control list. Gson fills it under
 * either lower- or upper-case-initial JSON keys, and it is carried through a Parcel in a fixed
 * order: three strings, the version int, then the controls as a typed list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorksheetTemplateEntity implements Parcelable {

    /**
     * Gson accepts either key; if a JSON object holds both, the value read last is kept.
     */
    @SerializedName(value = "templateId", alternate = "TemplateId")
    public String mTemplateId;
    @SerializedName(value = "templateName", alternate = "TemplateName")
    public String mTemplateName;
    @SerializedName(value = "sourceId", alternate = "SourceId")
    public String mSourceId;
    @SerializedName(value = "version", alternate = "Version")
    public int mVersion;
    /**
     * Nullable because the Parcel constructor and the list constructor can leave it null, even
     * though the initializer sets an empty list.
     */
    @Nullable
    @SerializedName(value = "controls", alternate = "Controls")
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    /**
     * Gson uses this constructor, so a JSON object without a controls key yields an empty list
     * rather than null.
     */
    public WorksheetTemplateEntity() {
        mControls = new ArrayList<>();
    }

    protected WorksheetTemplateEntity(Parcel in) {
        mTemplateId = in.readString();
        mTemplateName = in.readString();
        mSourceId = in.readString();
        mVersion = in.readInt();
        mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here; the other
     * fields stay null or 0.
     */
    public WorksheetTemplateEntity(ArrayList<WorksheetTemplateControl> controls) {
        mControls = controls;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setTemplateName(String templateName) {
        this.mTemplateName = templateName;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public ArrayList<WorksheetTemplateControl> getControls() {
        return mControls;
    }

    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        mControls = controls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mTemplateName);
        dest.writeString(this.mSourceId);
        dest.writeInt(this.mVersion);
        // writeTypedList writes a count followed by each control, or a null marker, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.mControls);
    }

    public static final Creator<WorksheetTemplateEntity> CREATOR = new Creator<WorksheetTemplateEntity>() {
        @Override
        public WorksheetTemplateEntity createFromParcel(Parcel source) {
            return new WorksheetTemplateEntity(source);
        }

        @Override
        public WorksheetTemplateEntity[] newArray(int size) {
            return new WorksheetTemplateEntity[size];
        }
    };
}
