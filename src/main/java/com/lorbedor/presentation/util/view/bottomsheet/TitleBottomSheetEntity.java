/*
 * Holds one bottom sheet row: its id, label, icon resource, text color, and the show and enable
 * flags. The Builder clones these entities to keep its own copies. Each entity can also be written
 * to and read back from a Parcel in a fixed field order.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalteza.assist.L;

public class TitleBottomSheetEntity implements Parcelable, Cloneable {

    /**
     * Fields that a constructor does not take keep their declared defaults: show and enable are
     * true, and valueColor is the parsed default color.
     */
    public TitleBottomSheetEntity(int id, String value, int iconId) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int valueColor) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.valueColor = valueColor;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int valueColor, boolean enable) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.valueColor = valueColor;
        this.enable = enable;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, boolean enable) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.enable = enable;
    }

    public String value;
    public int iconId;
    /**
     * A negative id makes the adapter draw a separator line, and click callbacks report this id.
     */
    public int id;
    /**
     * Entities set to false are removed by Builder.show() before the dialog is built.
     */
    public boolean show = true;
	public int valueColor = Color.parseColor("#333333");
	/**
	 * When false, the row is drawn disabled and its clicks are not passed on.
	 */
	public boolean enable = true;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

	@Override
	protected TitleBottomSheetEntity clone() {
    	TitleBottomSheetEntity temp = null;
		try {
			// The copy is shallow, but value is an immutable String, so replacing it on the copy
			// leaves the original untouched. The class implements Cloneable, so Object.clone does
			// not throw here.
			temp = (TitleBottomSheetEntity) super.clone();
			temp.value = value;
			temp.iconId = iconId;
			temp.id = id;
			temp.show = show;
			temp.valueColor = valueColor;
		} catch (CloneNotSupportedException e) {
			L.e(e);
		}
		return temp;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Booleans go as one
        // byte, with 1 for true.
        dest.writeString(this.value);
        dest.writeInt(this.iconId);
        dest.writeInt(this.id);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeInt(this.valueColor);
		dest.writeByte(!enable ? (byte) 0 : (byte) 1);
	}

    protected TitleBottomSheetEntity(Parcel in) {
        this.value = in.readString();
        this.iconId = in.readInt();
        this.id = in.readInt();
        this.show = in.readByte() != 0;
        this.valueColor = in.readInt();
        // Reads fields in the order writeToParcel wrote them; any byte other than 0 means true.
        this.enable = in.readByte() != 0;
	}

    /**
     * The creator Parcelable requires to rebuild single entities and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<TitleBottomSheetEntity> CREATOR = new Parcelable.Creator<TitleBottomSheetEntity>
            () {
        @Override
        public TitleBottomSheetEntity createFromParcel(Parcel source) {
            return new TitleBottomSheetEntity(source);
        }

        @Override
        public TitleBottomSheetEntity[] newArray(int size) {
            return new TitleBottomSheetEntity[size];
        }
    };
}
