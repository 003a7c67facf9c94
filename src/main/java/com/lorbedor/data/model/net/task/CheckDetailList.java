/*
 * Models one named checklist with its items, parsed by Gson and passed between components as a
 * Parcelable. It derives two views of progress from each item's status flag: a "checked/total"
 * text and a rounded percent. Both walk the same items list, so they stay in step with each other.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CheckDetailList implements Parcelable {
    @SerializedName("checklist_id")
    public String checkListId;
    @SerializedName("name")
    public String name;
    @SerializedName("items")
    public ArrayList<CheckItemList> items = new ArrayList<>();
    public boolean isNewCheckDetail;
    public boolean isExpend;
    public boolean isAddItemSuccess;

    public CheckDetailList() {
    }

    protected CheckDetailList(Parcel in) {
        this.checkListId = in.readString();
        this.name = in.readString();
        this.items = new ArrayList<>();
        // The list is created first because readList adds into an existing list; it uses the given
        // class loader to rebuild the items that writeList stored.
        in.readList(this.items, CheckItemList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkListId);
        dest.writeString(this.name);
        dest.writeList(this.items);
    }

    /**
     * Counts items whose status is true and puts the count over the total, so 2 checked of 5 gives
     * "2/5" and an empty list gives "0/0".
     */
    public String getCheckedNum() {
        int checkedSize = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).status) {
                checkedSize++;
            }
        }
        return checkedSize + "/" + items.size();
    }

    /**
     * Percent of checked items, rounded to an int; for example 2 of 3 gives 0.67, so 67. An
     * empty list gives 0.
     */
    public int getProgress() {
        int checkedSize = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).status) {
                checkedSize++;
            }
        }

        int percent = 0;
        if (items != null && items.size() != 0) {
            double checkedDouble = checkedSize * 1.0;
            double totalDouble = items.size() * 1.0;
            // Fixed locale so the formatted ratio can be parsed back as a double
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setMaximumFractionDigits(2);
            // The ratio is cut to two decimals before scaling, so 1 of 3 gives "0.33" and then 33,
            // and 5 of 6 gives "0.83" and then 83.
            String result = numberFormat.format(checkedDouble / totalDouble);
            double percentDouble = Double.parseDouble(result);
            percent = (int) Math.round(percentDouble * 100);
        }
        return percent;
    }

    public static final Creator<CheckDetailList> CREATOR = new Creator<CheckDetailList>() {
        @Override
        public CheckDetailList createFromParcel(Parcel source) {
            return new CheckDetailList(source);
        }

        @Override
        public CheckDetailList[] newArray(int size) {
            return new CheckDetailList[size];
        }
    };
}
