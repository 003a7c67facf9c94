/*
 * Represents one checklist entry with its id, name and checked status, used as a Gson and
 * Parcelable model and also as a draggable row for the multi-item list library. The three drag
 * flags start true, the setters can switch them off, and the ItemDrag getters report whatever the
 * setters last stored.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;

public class CheckItemList extends BaseItemData implements Parcelable, ItemDrag {
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public boolean status;

    /**
     * These flags are not part of the parcel, so a copy rebuilt from a Parcel starts with all
     * three set to true.
     */
    private boolean isCanMove = true;
    private boolean isCanChangeRecycler = true;
    private boolean isCanDrag = true;

    public CheckItemList() {
    }

    protected CheckItemList(Parcel in) {
        this.itemId = in.readString();
        this.name = in.readString();
        this.status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }

    public void setCanChangeRecycler(boolean canChangeRecycler) {
        isCanChangeRecycler = canChangeRecycler;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go in the order the Parcel constructor reads them, with status as one byte, 1 for
        // checked and 0 otherwise.
        dest.writeString(this.itemId);
        dest.writeString(this.name);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean isCanMove() {
        return isCanMove;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return isCanChangeRecycler;
    }

    @Override
    public boolean isCanDrag() {
        return isCanDrag;
    }

    public static final Creator<CheckItemList> CREATOR = new Creator<CheckItemList>() {
        @Override
        public CheckItemList createFromParcel(Parcel source) {
            return new CheckItemList(source);
        }

        @Override
        public CheckItemList[] newArray(int size) {
            return new CheckItemList[size];
        }
    };
}
