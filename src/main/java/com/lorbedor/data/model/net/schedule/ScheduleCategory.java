/*
 * Holds one schedule category as Gson maps it from JSON, and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four fields in
 * one order: int, string, int, string. That order is the only link between them. Identity comes
 * from categoryId alone, so two categories with different names or colors but one id are equal and
 * collapse to one entry in a HashSet.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCategory implements Parcelable {
    /**
     * 提醒颜色
     */
    @SerializedName("color")
    public int color;

    /**
     * 分类名称
     */
    @SerializedName("category_name")
    public String categoryName;

    /**
     * 展示顺序号
     */
    @SerializedName("display_order")
    public int displayOrder;

    /**
     * 分组Id
     */
    @SerializedName("category_id")
    public String categoryId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes color, categoryName, displayOrder and categoryId in that order, and the Parcel
        // constructor reads them back in exactly this order. A change here must be mirrored there,
        // or values land in the wrong fields.
        dest.writeInt(this.color);
        dest.writeString(this.categoryName);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.categoryId);
    }

    public ScheduleCategory() {
    }

    protected ScheduleCategory(Parcel in) {
        this.color = in.readInt();
        this.categoryName = in.readString();
        this.displayOrder = in.readInt();
        this.categoryId = in.readString();
    }

    public static final Parcelable.Creator<ScheduleCategory> CREATOR = new Parcelable.Creator<ScheduleCategory>() {
        @Override
        public ScheduleCategory createFromParcel(Parcel source) {
            return new ScheduleCategory(source);
        }

        @Override
        public ScheduleCategory[] newArray(int size) {
            return new ScheduleCategory[size];
        }
    };

    /**
     * Compares categoryId only; a null categoryId equals only another null categoryId. hashCode
     * is derived from categoryId as well, so hash-based collections treat equal categories as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ScheduleCategory) {
            String otherId = ((ScheduleCategory) o).categoryId;
            return categoryId == null ? otherId == null : categoryId.equals(otherId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return categoryId == null ? 0 : categoryId.hashCode();
    }
}
