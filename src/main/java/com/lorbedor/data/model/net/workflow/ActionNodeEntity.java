/*
 * Describes one field assignment on a workflow action node: the field with its value, value id,
 * value name and value type, plus the node's app id, app type, id, name and an int type. Gson maps
 * the camelCase JSON keys onto the m-prefixed fields. The Parcel constructor reads back the nine
 * strings and then the int in the same order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActionNodeEntity implements Parcelable {

    @SerializedName("fieldId")
    public String mFieldId;
    @SerializedName("fieldValue")
    public String mFieldValue;
    @SerializedName("fieldValueId")
    public String mFieldValueId;
    @SerializedName("fieldValueName")
    public String mFieldValueName;
    @SerializedName("fieldValueType")
    public String mFieldValueType;
    @SerializedName("nodeAppId")
    public String mNodeAppId;
    @SerializedName("nodeAppType")
    public String mNodeAppType;
    @SerializedName("nodeId")
    public String mNodeId;
    @SerializedName("nodeName")
    public String mNodeName;
    /**
     * This is the only non-string field and the last value on the parcel, so the constructor and
     * writeToParcel both keep it at the end.
     */
    @SerializedName("type")
    public int mType;

    public ActionNodeEntity() {
    }

    /**
     * Nine consecutive string reads mean nothing but this list's match with writeToParcel keeps
     * the order correct. A new field needs the same position in both.
     */
    protected ActionNodeEntity(Parcel in) {
        mFieldId = in.readString();
        mFieldValue = in.readString();
        mFieldValueId = in.readString();
        mFieldValueName = in.readString();
        mFieldValueType = in.readString();
        mNodeAppId = in.readString();
        mNodeAppType = in.readString();
        mNodeId = in.readString();
        mNodeName = in.readString();
        mType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFieldId);
        dest.writeString(mFieldValue);
        dest.writeString(mFieldValueId);
        dest.writeString(mFieldValueName);
        dest.writeString(mFieldValueType);
        dest.writeString(mNodeAppId);
        dest.writeString(mNodeAppType);
        dest.writeString(mNodeId);
        dest.writeString(mNodeName);
        dest.writeInt(mType);
    }

    public static final Creator<ActionNodeEntity> CREATOR = new Creator<ActionNodeEntity>() {
        @Override
        public ActionNodeEntity createFromParcel(Parcel source) {
            return new ActionNodeEntity(source);
        }

        @Override
        public ActionNodeEntity[] newArray(int size) {
            return new ActionNodeEntity[size];
        }
    };
}
