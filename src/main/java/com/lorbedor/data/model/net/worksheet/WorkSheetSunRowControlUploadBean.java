package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;

public class WorkSheetSunRowControlUploadBean implements Parcelable {
    public String controlid;
    public String controlname;
    public int type;
    public String value;

    public WorkSheetSunRowControlUploadBean() {
    }

    /**
     * Builds a JSON object by hand, leaving out controlname. A value that is a whole JSON array or
     * object is embedded raw as nested JSON; any other value is written as an escaped JSON string,
     * and null or empty gives "".
     */
    @Override
    public String toString() {
        return "{" +
                "\"controlid\":" + "\"" + controlid + '\"' +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : WorkSheetControlUploadBean.isJson(value) ? value : new JsonPrimitive(value).toString()) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: controlid, controlname, type, value.
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected WorkSheetSunRowControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetSunRowControlUploadBean> CREATOR = new Parcelable.Creator<WorkSheetSunRowControlUploadBean>() {
        @Override
        public WorkSheetSunRowControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowControlUploadBean(source);
        }

        @Override
        public WorkSheetSunRowControlUploadBean[] newArray(int size) {
            return new WorkSheetSunRowControlUploadBean[size];
        }
    };
}
