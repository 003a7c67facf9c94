/*
 * Carries the data for starting a workflow process: an app id, row ids sent under the JSON key
 * sources, a trigger id held in btnId, and a push unique id. The Parcelable pair uses its own
 * order (appId, rowIds, btnId, then mPushUniqueId), which differs from declaration order and must
 * match on both sides.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StartWorkFlowProcessBody implements Parcelable {
    @SerializedName("pushUniqueId")
    public String mPushUniqueId;
    @SerializedName("appId")
    public String appId;
    /**
     * Callers fill rowIds while the JSON carries sources. The field starts as an empty list so
     * items can be added directly.
     */
    @SerializedName("sources")
    public ArrayList<String> rowIds = new ArrayList<>();
    /**
     * 工作流标识
     */
    @SerializedName("triggerId")
    public String btnId;

    public StartWorkFlowProcessBody() {
    }

    protected StartWorkFlowProcessBody(Parcel in) {
        appId = in.readString();
        rowIds = in.createStringArrayList();
        btnId = in.readString();
        mPushUniqueId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeStringList(this.rowIds);
        dest.writeString(this.btnId);
        dest.writeString(this.mPushUniqueId);
    }

    public static final Creator<StartWorkFlowProcessBody> CREATOR = new Creator<StartWorkFlowProcessBody>() {
        @Override
        public StartWorkFlowProcessBody createFromParcel(Parcel in) {
            return new StartWorkFlowProcessBody(in);
        }

        @Override
        public StartWorkFlowProcessBody[] newArray(int size) {
            return new StartWorkFlowProcessBody[size];
        }
    };
}
