/*
 * Describes a field type the UI can offer: a name, a control type code, an icon id, an icon
 * background and a category. The constructor derives the category mFiledType from the control type
 * through getFiledTypeByControlType. After that it is carried through Parcel, not recomputed.
 * There are no Gson annotations, so any JSON mapping would use the field names.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetField implements Parcelable {

    @FiledType
    public int mFiledType;

    public String name;
    public int type;
    public int icon_id;
    public String icon_bg;

    public WorkSheetField(int type, String name, int icon_id) {
        this.name = name;
        this.type = type;
        this.icon_id = icon_id;
        mFiledType = getFiledTypeByControlType(type);
    }

    /**
     * Maps control type codes to a category: the seven listed codes give Advanced, the four listed
     * codes give Special, and every other code stays Common. For example, 27 gives 1, 21 gives 2
     * and 2 gives 0.
     */
    @FiledType
    private int getFiledTypeByControlType(int type) {
        @FiledType int filedType = FiledType.Common;
        switch (type) {
            case 7:
            case 27:
            case 28:
            case 33:
            case 36:
            case 41:
            case 42:
                filedType = FiledType.Advanced;
                break;
            case 21:
            case 22:
            case 25:
            case 10010:
                filedType = FiledType.Special;
                break;
        }
        return filedType;
    }

    /**
     * Leaves mFiledType at 0, which equals FiledType.Common, and both strings null.
     */
    public WorkSheetField() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order (name, type, icon_id, icon_bg, mFiledType) differs from the field declaration
     * order, and the Parcel constructor reads in this same write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.icon_id);
        dest.writeString(this.icon_bg);
        dest.writeInt(this.mFiledType);
    }

    protected WorkSheetField(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.icon_id = in.readInt();
        this.icon_bg = in.readString();
        this.mFiledType = in.readInt();
    }

    /**
     * Source-only constants for mFiledType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FiledType {
        int Common = 0;
        int Advanced = 1;
        int Special = 2;
    }

    public static final Creator<WorkSheetField> CREATOR = new Creator<WorkSheetField>() {
        @Override
        public WorkSheetField createFromParcel(Parcel source) {
            return new WorkSheetField(source);
        }

        @Override
        public WorkSheetField[] newArray(int size) {
            return new WorkSheetField[size];
        }
    };
}
