/*
 * Plain holder of a source id, an extra source id, an int type and a link. It is parceled in that
 * field order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetRelation implements Parcelable {

    public String sourceId;
    public String sourceIdExt;
    public int type;
    public String link;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceIdExt);
        dest.writeInt(this.type);
        dest.writeString(this.link);
    }

    public WorkSheetRelation() {
    }

    /**
     * The reads mirror writeToParcel one to one: three strings with the int type in the middle.
     */
    protected WorkSheetRelation(Parcel in) {
        this.sourceId = in.readString();
        this.sourceIdExt = in.readString();
        this.type = in.readInt();
        this.link = in.readString();
    }

    public static final Creator<WorkSheetRelation> CREATOR = new Creator<WorkSheetRelation>() {
        @Override
        public WorkSheetRelation createFromParcel(Parcel source) {
            return new WorkSheetRelation(source);
        }

        @Override
        public WorkSheetRelation[] newArray(int size) {
            return new WorkSheetRelation[size];
        }
    };
}
