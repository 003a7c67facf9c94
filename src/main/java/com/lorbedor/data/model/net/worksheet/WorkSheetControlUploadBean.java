package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.StringReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Value of one control prepared for upload, with toString emitting a JSON object.
 */
public class WorkSheetControlUploadBean implements Parcelable {

    public String controlid;

    public String controlname;

    public int type;

    public String value;

    /**
     * editType is not written to the Parcel, so it comes back as 0 (EditRow) after parcelling.
     */
    public int editType; // 编辑类型 0 表格-编辑行 1-表格添加新行 2-删除行

    @Override
    public String toString() {
        // A value that is a whole JSON array or object is inserted raw as JSON; other values are
        // written as escaped JSON strings, and an empty or null value becomes "". For example,
        // value abc gives "value":"abc", while [1] gives "value":[1] and [abc gives
        // "value":"[abc". controlname and editType are left out.
        return "{" +
                "\"controlid\":\"" + controlid + '\"' +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : isJson(value) ? value : new JsonPrimitive(value).toString()) +
                '}';
    }

    /**
     * Whether value, starting with "[" or "{", reads strictly as one whole JSON array or object.
     */
    static boolean isJson(String value) {
        if (!value.startsWith("[") && !value.startsWith("{")) {
            return false;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(value));
            new Gson().getAdapter(JsonElement.class).read(reader);
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (Exception e) {
            return false;
        }
    }

    public WorkSheetControlUploadBean() {
    }

    protected WorkSheetControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<WorkSheetControlUploadBean> CREATOR = new Parcelable.Creator<WorkSheetControlUploadBean>() {
        @Override
        public WorkSheetControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetControlUploadBean(source);
        }

        @Override
        public WorkSheetControlUploadBean[] newArray(int size) {
            return new WorkSheetControlUploadBean[size];
        }
    };

    /**
     * Source-only constants for editType; AllSave is 9, not the next number after DeleteRow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        int EditRow = 0;
        int AddRow = 1;
        int DeleteRow = 2;
        int AllSave = 9;
    }
}
