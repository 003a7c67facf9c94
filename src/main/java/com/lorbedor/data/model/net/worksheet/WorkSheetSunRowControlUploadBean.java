package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class WorkSheetSunRowControlUploadBean implements Parcelable {
    public String controlid;
    public String controlname;
    public int type;
    public String value;

    public WorkSheetSunRowControlUploadBean() {
    }

    /**
     * Builds a JSON object by hand, leaving out controlname. A value starting with "[" or "{" is
     * embedded raw as nested JSON; any other value is quoted, and null or empty gives "". Quotes
     * inside value are not escaped.
     */
    @Override
    public String toString() {
        return "{" +
                "\"controlid\":" + "\"" + controlid + '\"' +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : ((value.startsWith("[") || value.startsWith("{")) ? "" : "\"") + value + (value.startsWith("[") || value.startsWith("{") ? "" : "\"")) +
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
