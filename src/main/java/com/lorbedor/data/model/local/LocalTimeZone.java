/*
 * Holds one time zone entry read from JSON through Gson, with names in several scripts and a GMT
 * offset. It supports sorting, keyword search and passing between Android components as a
 * Parcelable. compareTo orders entries by compareToChar with "#" entries placed last,
 * searchContains matches a keyword against the name fields, and equality and hashing rest on
 * zoneName alone. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocalTimeZone implements Parcelable, Comparable<LocalTimeZone> {

    public String hourMinute;

    @SerializedName("county_hans")
    public String countyHans;

    @SerializedName("GMTOffset")
    public String GMTOffset;

    @SerializedName("hantName")
    public String hantName;

    @SerializedName("hansPY")
    public String hansPY;

    @SerializedName("county_hant")
    public String countyHant;

    @SerializedName("zoneName_Hans")
    public String zoneNameHans;

    @SerializedName("county_en")
    public String countyEn;

    @SerializedName("secondsFromGMT")
    public long secondsFromGMT;

    @SerializedName("zoneName_Hant")
    public String zoneNameHant;

    @SerializedName("enName")
    public String enName;

    @SerializedName("hansName")
    public String hansName;

    @SerializedName("zoneName")
    public String zoneName;

    @SerializedName("countryPY")
    public String countryPY;

    public String firstChineseChar;

    public String firstEnChar;

    public String compareToChar;

    public boolean mIsSelected;

    /**
     * The sub-zone lists and the isSub and isSubSelected flags are not written to the Parcel, so a
     * copy read back holds null lists and false flags.
     */
    public ArrayList<String> mSubZoneNmaes;

    public ArrayList<LocalTimeZone> mSubTimeZone;

    public boolean isSub;

    /** 控制子城市选中*/
    public boolean isSubSelected;

    @Override
    public int compareTo(@NonNull LocalTimeZone localTimeZone) {
        // Entries keyed "#" always sort last; two "#" entries compare as equal, so their relative
        // order is kept. compareToChar must be non-null otherwise.
        if ("#".equals(compareToChar)) {
            return "#".equals(localTimeZone.compareToChar) ? 0 : 1;
        } else if ("#".equals(localTimeZone.compareToChar)) {
            return -1;
        } else {
            // Ordinary keys compare as strings; for example, "A" against "B" gives a negative
            // result, so "A" sorts first.
            return this.compareToChar.compareTo(localTimeZone.compareToChar);
        }
    }

    public boolean searchContains(String keyword) {
        // The keyword is lowercased once, and the Latin-script fields are lowercased before
        // matching, so "tokyo" finds "Tokyo". The other fields are matched as stored. The first
        // field that contains the keyword ends the check.
        keyword = keyword.toLowerCase();
        return countyHans.contains(keyword)
                || countyHant.contains(keyword)
                || countyEn.toLowerCase().contains(keyword)
                || hantName.contains(keyword)
                || hansName.contains(keyword)
                || enName.toLowerCase().contains(keyword)
                || zoneName.toLowerCase().contains(keyword)
                || zoneNameHans.contains(keyword)
                || zoneNameHant.contains(keyword)
                || hansPY.toLowerCase().contains(keyword)
                || countryPY.toLowerCase().contains(keyword);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalTimeZone)) return false;

        LocalTimeZone that = (LocalTimeZone) o;

        // Two entries with the same zoneName are equal even if other fields differ, so a set keeps
        // only one of them; two null zoneNames are also equal.
        return zoneName != null ? zoneName.equals(that.zoneName) : that.zoneName == null;

    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal entries land in the same hash
        // bucket; a null zoneName hashes to 0.
        return zoneName != null ? zoneName.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countyHans);
        dest.writeString(this.GMTOffset);
        dest.writeString(this.hantName);
        dest.writeString(this.hansPY);
        dest.writeString(this.countyHant);
        dest.writeString(this.zoneNameHans);
        dest.writeString(this.countyEn);
        dest.writeLong(this.secondsFromGMT);
        dest.writeString(this.zoneNameHant);
        dest.writeString(this.enName);
        dest.writeString(this.hansName);
        dest.writeString(this.zoneName);
        dest.writeString(this.countryPY);
        dest.writeString(this.hourMinute);
        dest.writeString(this.firstChineseChar);
        dest.writeString(this.firstEnChar);
        dest.writeString(this.compareToChar);
        // The boolean goes out as one byte, 1 or 0, and the constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    public LocalTimeZone() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a change to either side must be
     * made to both.
     */
    protected LocalTimeZone(Parcel in) {
        this.countyHans = in.readString();
        this.GMTOffset = in.readString();
        this.hantName = in.readString();
        this.hansPY = in.readString();
        this.countyHant = in.readString();
        this.zoneNameHans = in.readString();
        this.countyEn = in.readString();
        this.secondsFromGMT = in.readLong();
        this.zoneNameHant = in.readString();
        this.enName = in.readString();
        this.hansName = in.readString();
        this.zoneName = in.readString();
        this.countryPY = in.readString();
        this.hourMinute = in.readString();
        this.firstChineseChar = in.readString();
        this.firstEnChar = in.readString();
        this.compareToChar = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LocalTimeZone> CREATOR = new Parcelable.Creator<LocalTimeZone>() {
        @Override
        public LocalTimeZone createFromParcel(Parcel source) {
            return new LocalTimeZone(source);
        }

        @Override
        public LocalTimeZone[] newArray(int size) {
            return new LocalTimeZone[size];
        }
    };
}
