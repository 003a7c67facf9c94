/*
 * Carries one control's cell data: its id, an int data type, a string value, the knowledgeAtts
 * string, and nested lists of option items and relations, all copied through a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkSheetControlCell implements Parcelable {

    public String controlid;

    public int datatype;

    public String value;

    public String knowledgeAtts;

    public ArrayList<WorkSheetControlItem> controlItems;

    public ArrayList<WorkSheetRelation> relations;

    public WorkSheetControlCell() {
    }

    /**
     * Reads the four scalar fields first and then the two typed lists, mirroring writeToParcel.
     * Each list is rebuilt with its element class's own CREATOR, so those classes must write
     * themselves in a matching way.
     */
    protected WorkSheetControlCell(Parcel in) {
        this.controlid = in.readString();
        this.datatype = in.readInt();
        this.value = in.readString();
        this.knowledgeAtts = in.readString();
        this.controlItems = in.createTypedArrayList(WorkSheetControlItem.CREATOR);
        this.relations = in.createTypedArrayList(WorkSheetRelation.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the constructor above; moving a line in one method
        // without the other shifts every later read.
        dest.writeString(this.controlid);
        dest.writeInt(this.datatype);
        dest.writeString(this.value);
        dest.writeString(this.knowledgeAtts);
        dest.writeTypedList(this.controlItems);
        dest.writeTypedList(this.relations);
    }

    public static final Parcelable.Creator<WorkSheetControlCell> CREATOR = new Parcelable.Creator<WorkSheetControlCell>() {
        @Override
        public WorkSheetControlCell createFromParcel(Parcel source) {
            return new WorkSheetControlCell(source);
        }

        @Override
        public WorkSheetControlCell[] newArray(int size) {
            return new WorkSheetControlCell[size];
        }
    };
}
