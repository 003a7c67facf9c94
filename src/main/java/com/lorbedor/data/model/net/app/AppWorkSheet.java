/*
 * Describes one worksheet or custom page entry that Gson fills from the JSON keys on its fields.
 * The entry can also cross Android Parcels, be dragged between lists through the ItemDrag hooks,
 * and be copied with clone. The Parcel constructor and writeToParcel must keep one field order:
 * id, name, icon, iconUrl, iconColor, status, type. That order differs from the declaration order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppWorkSheet extends BaseItemData implements Parcelable, ItemDrag,Cloneable {

    @SerializedName("workSheetName")
    public String workSheetName;

    @SerializedName("workSheetId")
    public String workSheetId;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("icon")
    public String icon;

    @SerializedName("iconColor")
    public String iconColor;

    /**
     * Takes a WorkSheetShowStatus value, 1 for Show or 2 for Hide, and stays Show when the JSON
     * has no status key.
     */
    @SerializedName("status")
    public int status = WorkSheetShowStatus.Show;
    /**
     * Holds a PageType value: 0 for a worksheet, 1 for a custom page.
     */
    @SerializedName("type")
    public int mPageType;

    public AppWorkSheet() {

    }

    protected AppWorkSheet(Parcel in) {
        workSheetId = in.readString();
        workSheetName = in.readString();
        icon = in.readString();
        iconUrl = in.readString();
        iconColor = in.readString();
        status = in.readInt();
        mPageType = in.readInt();
    }

    public AppWorkSheet(String id) {
        workSheetId = id;
    }
    public AppWorkSheet(String id,String name) {
        workSheetId = id;
        workSheetName = name;
    }

    /**
     * All three drag hooks return true, so any entry can be moved, dragged and dropped into
     * another list.
     */
    @Override
    public boolean isCanMove() {
        return true;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return true;
    }

    @Override
    public boolean isCanDrag() {
        return true;
    }

    @Override
    public AppWorkSheet clone() {
        AppWorkSheet appWorkSheet = null;
        try {
            appWorkSheet = (AppWorkSheet) super.clone();
            appWorkSheet.workSheetName = this.workSheetName;
            appWorkSheet.workSheetId = this.workSheetId;
            appWorkSheet.iconUrl = this.iconUrl;
            appWorkSheet.icon = this.icon;
            appWorkSheet.iconColor = this.iconColor;
        } catch (Exception e) {
            L.e(e);
        }
        return appWorkSheet;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int WorkSheet = 0;
        int CustomPage = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetShowStatus {
        int Show = 1;
        int Hide = 2;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, so a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workSheetId);
        dest.writeString(workSheetName);
        dest.writeString(icon);
        dest.writeString(iconUrl);
        dest.writeString(iconColor);
        dest.writeInt(status);
        dest.writeInt(mPageType);
    }

    public static final Creator<AppWorkSheet> CREATOR = new Creator<AppWorkSheet>() {
        @Override
        public AppWorkSheet createFromParcel(Parcel in) {
            return new AppWorkSheet(in);
        }

        @Override
        public AppWorkSheet[] newArray(int size) {
            return new AppWorkSheet[size];
        }
    };
}
