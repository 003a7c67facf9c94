/*
 * Groups a row's detail data with its list of row buttons, and optionally the worksheet detail and
 * app detail, so they can be handed between Android components. The three constructors set two,
 * three or four of the fields, and fields not passed stay null. Only the row detail and the button
 * list go into a Parcel, so a copy rebuilt through CREATOR has null worksheet detail and app
 * detail, whatever the sender held.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;

import java.util.ArrayList;

public class RowDetailBtns implements Parcelable {

    public RowDetailData mRowDetailData;
    public WorkSheetDetail mWorkSheetDetail;
    public ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns;
    public AppDetailData mAppDetailData;

    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns, AppDetailData appDetailData) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
        mAppDetailData = appDetailData;
    }


    public RowDetailBtns(RowDetailData rowDetailData, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    public RowDetailBtns(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        mRowDetailData = rowDetailData;
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the row detail first, then the button list; the Parcel constructor reads them
        // back in that order.
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeTypedList(this.mWorkSheetRowBtns);
    }

    protected RowDetailBtns(Parcel in) {
        // The class loader of RowDetailData is needed so readParcelable can find that class's
        // CREATOR.
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        // A list written as null comes back null rather than empty.
        this.mWorkSheetRowBtns = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
    }

    public static final Creator<RowDetailBtns> CREATOR = new Creator<RowDetailBtns>() {
        @Override
        public RowDetailBtns createFromParcel(Parcel source) {
            return new RowDetailBtns(source);
        }

        @Override
        public RowDetailBtns[] newArray(int size) {
            return new RowDetailBtns[size];
        }
    };
}
