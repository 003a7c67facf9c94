/*
 * Bundles a template control with a list of relevance rows to add, and flattens both into a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order, control first and
 * then the typed list, or each field would be read from the wrong bytes.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventAddRelevanceRow implements Parcelable {

    public WorksheetTemplateControl mControl;
    public ArrayList<WorkSheetRelevanceRowData> mAddList;

    public EventAddRelevanceRow(WorksheetTemplateControl control, ArrayList<WorkSheetRelevanceRowData> addList) {
        mControl = control;
        mAddList = addList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of the value, which lets readValue rebuild it with
        // the supplied class loader.
        dest.writeValue(this.mControl);
        dest.writeTypedList(this.mAddList);
    }

    protected EventAddRelevanceRow(Parcel in) {
        this.mControl = (WorksheetTemplateControl) in.readValue(WorksheetTemplateControl.class.getClassLoader());
        // Typed lists carry no class names, so the list is rebuilt through the row data's own
        // CREATOR and the element type must match what was written.
        this.mAddList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
    }

    public static final Creator<EventAddRelevanceRow> CREATOR = new Creator<EventAddRelevanceRow>() {
        @Override
        public EventAddRelevanceRow createFromParcel(Parcel source) {
            return new EventAddRelevanceRow(source);
        }

        @Override
        public EventAddRelevanceRow[] newArray(int size) {
            return new EventAddRelevanceRow[size];
        }
    };
}
