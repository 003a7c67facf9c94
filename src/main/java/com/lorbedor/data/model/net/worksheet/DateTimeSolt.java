/*
 * Pairs an int type with a string id, which Gson reads from JSON; the pair can pass through a
 * Parcel and be printed with toString. TimeType names the codes 8 and 9 for lint, though the type
 * field itself carries no annotation.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateTimeSolt implements Parcelable {
    /**
     * type : 0
     * id : string
     */

    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;

    public DateTimeSolt() {
    }

    protected DateTimeSolt(Parcel in) {
        type = in.readInt();
        id = in.readString();
    }

    @Override
    public String toString() {
        // For type 8 and id "abc" this gives {type=8, id=abc}. A null id prints as id=null.
        return "{type=" + type + ", id=" + id + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written before id, and the Parcel constructor reads them in that same order.
        dest.writeInt(type);
        dest.writeString(id);
    }

    public static final Creator<DateTimeSolt> CREATOR = new Creator<DateTimeSolt>() {
        @Override
        public DateTimeSolt createFromParcel(Parcel in) {
            return new DateTimeSolt(in);
        }

        @Override
        public DateTimeSolt[] newArray(int size) {
            return new DateTimeSolt[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TimeType.StartTime,TimeType.EndTime})
    public @interface TimeType{
        int StartTime =8;//开始时间
        int EndTime= 9;// 结束时间
    }

}
