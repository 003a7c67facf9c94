/*
 * Pairs a field id with a selected option id and carries the pair through parcels. toString
 * renders the pair as a quoted key-value fragment rather than as a full JSON object.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCustomOptions implements Parcelable {

    public SelectCustomOptions() {
    }

    public String controlId;// 字段ID
    public String selectedOptionsId;// 选项ID

    public static final Creator<SelectCustomOptions> CREATOR = new Creator<SelectCustomOptions>() {
        @Override
        public SelectCustomOptions createFromParcel(Parcel source) {
            return new SelectCustomOptions(source);
        }

        @Override
        public SelectCustomOptions[] newArray(int size) {
            return new SelectCustomOptions[size];
        }
    };

    @Override
    public String toString() {
        // Builds "controlId":"selectedOptionsId", so ids c1 and o2 give "c1":"o2". The values are
        // not escaped, and a null id prints as the text null inside the quotes.
        StringBuilder jsonStr = new StringBuilder();
        jsonStr.append("\"");
        jsonStr.append(controlId);
        jsonStr.append("\"");
        jsonStr.append(":");
        jsonStr.append("\"");
        jsonStr.append(selectedOptionsId);
        jsonStr.append("\"");
        return jsonStr.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are read back in this same order by the Parcel constructor.
        dest.writeString(this.controlId);
        dest.writeString(this.selectedOptionsId);
    }

    protected SelectCustomOptions(Parcel in) {
        this.controlId = in.readString();
        this.selectedOptionsId = in.readString();
    }
}
