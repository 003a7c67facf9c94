/*
 * Bundles a worksheet's detail, its control permissions and, optionally, the owning app's details
 * into one Parcelable so they travel together. The two-argument constructor leaves mAppDetailData
 * null. writeParcelable records that null and readParcelable returns it as null.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

import java.util.ArrayList;

public class AppDetailDataWorksheetData implements Parcelable {

    public WorkSheetDetail mWorkSheetDetail;

    public ArrayList<WorkSheetControlPermission> controlPermissions;

    public AppDetailData mAppDetailData;

    public AppDetailDataWorksheetData(WorkSheetDetail workSheetDetail, ArrayList<WorkSheetControlPermission> controlPermissions) {
        this.mWorkSheetDetail = workSheetDetail;
        this.controlPermissions = controlPermissions;
    }

    public AppDetailDataWorksheetData(WorkSheetDetail workSheetDetail,
                                      ArrayList<WorkSheetControlPermission> controlPermissions,
                                      AppDetailData appDetailData) {
        this.mWorkSheetDetail = workSheetDetail;
        this.controlPermissions = controlPermissions;
        this.mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order (app detail, worksheet detail, permissions) differs from the field order.
     * The Parcel constructor reads in this same order, so any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeTypedList(this.controlPermissions);
    }

    protected AppDetailDataWorksheetData(Parcel in) {
        // Each nested Parcelable gets its own class loader so its CREATOR can be found.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
    }

    public static final Parcelable.Creator<AppDetailDataWorksheetData> CREATOR = new Parcelable.Creator<AppDetailDataWorksheetData>() {
        @Override
        public AppDetailDataWorksheetData createFromParcel(Parcel source) {
            return new AppDetailDataWorksheetData(source);
        }

        @Override
        public AppDetailDataWorksheetData[] newArray(int size) {
            return new AppDetailDataWorksheetData[size];
        }
    };
}
