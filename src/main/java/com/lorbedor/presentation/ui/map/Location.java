package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A place picked on the map or found by a POI search. Like WorkSheetLocation, x is the longitude
 * and y the latitude; address is the street address shown under the title.
 */
public class Location implements Parcelable {
    @SerializedName("address")
    public String address;
    @SerializedName("title")
    public String title;
    @SerializedName("x")
    public double x;
    @SerializedName("y")
    public double y;
    public String district;
    public String city;
    public String cityCode;
    /** True for the entry that stands for the city the phone is in, rather than a single place. */
    public boolean currentCity;

    public Location() {
    }

    /**
     * One Location per POI, in the order of the search result; a POI without a point keeps 0, 0.
     */
    public static List<Location> transformPoiItemList2LocationList(List<PoiItem> poiItems) {
        List<Location> locations = new ArrayList<>();
        if (poiItems == null) {
            return locations;
        }
        for (PoiItem poiItem : poiItems) {
            Location location = new Location();
            location.title = poiItem.getTitle();
            location.address = poiItem.getSnippet();
            location.district = poiItem.getAdName();
            location.city = poiItem.getCityName();
            location.cityCode = poiItem.getCityCode();
            LatLonPoint point = poiItem.getLatLonPoint();
            if (point != null) {
                location.y = point.getLatitude();
                location.x = point.getLongitude();
            }
            locations.add(location);
        }
        return locations;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosition() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return y;
    }

    public void setLatitude(double latitude) {
        this.y = latitude;
    }

    public double getLongitude() {
        return x;
    }

    public void setLongitude(double longitude) {
        this.x = longitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * The name shown for the place: the title alone for the current city entry, otherwise the city
     * and the title joined by a dot.
     */
    public String getLocationShow() {
        if (currentCity || city == null || city.isEmpty()) {
            return title;
        }
        return city + "·" + title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.title);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeByte(this.currentCity ? (byte) 1 : (byte) 0);
    }

    protected Location(Parcel in) {
        this.address = in.readString();
        this.title = in.readString();
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.district = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.currentCity = in.readByte() != 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
