/*
 * Holds a numeric code with zh and en name strings. Gson reads it from JSON, CountryCode_Table
 * stores it as a database row, it travels in Parcels, and it sorts by en. Its id field doubles as
 * part of the table key, and the Parcel methods carry that id along with the data fields.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.UUID;

public class CountryCode extends BaseDbModel implements Parcelable, Comparable<CountryCode> {
    @SerializedName("code")
    public int code;
    @SerializedName("zh")
    public String zh;
    @SerializedName("en")
    public String en;

    /**
     * Each new instance gets a fresh random UUID, which together with curUserId forms the table's
     * primary key. The Parcel constructor and loadFromCursor overwrite it with the stored value,
     * so the id keeps its value when read back from a Parcel or the database.
     */
    String id = UUID.randomUUID().toString();

    @Override
    public boolean equals(Object o) {
        // Equality requires zh and en to be non-empty on this object, and code, zh and en to match
        // the other object. The id is not compared, so two rows with different ids can still be
        // equal.
        if (o instanceof CountryCode) {
            return (!TextUtils.isEmpty(zh) && !TextUtils.isEmpty(en) && code == ((CountryCode) o).code &&
                    zh.equals(((CountryCode) o).zh) && en.equals(((CountryCode) o).en));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using multiplier 31, with a null
        // name counting as 0. This keeps equal objects at equal hashes.
        int result = code;
        result = 31 * result + (zh != null ? zh.hashCode() : 0);
        result = 31 * result + (en != null ? en.hashCode() : 0);
        return result;
    }

    public CountryCode() {

    }

    protected CountryCode(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.zh = in.readString();
        this.en = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeString(this.zh);
        dest.writeString(this.en);
        dest.writeString(this.id);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };


    @Override
    public int compareTo(@NonNull CountryCode countryCode) {
        // Ordering uses case-sensitive String.compareTo on en. A null en on either side throws
        // NullPointerException.
        return en.compareTo(countryCode.en);
    }
}
